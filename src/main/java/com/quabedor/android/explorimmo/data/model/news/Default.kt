/*
 * Holds an image's width, height and url, and is one of the three entries in Thumbnails.
 */
package com.quabedor.android.explorimmo.data.model.news

data class Default(
    val height: Int,
    val url: String,
    val width: Int
)
