/*
 * Holds an image's width, height and url, and fills the medium field of Thumbnails.
 */
package com.quabedor.android.explorimmo.data.model.news

data class Medium(
    val height: Int,
    val url: String,
    val width: Int
)
