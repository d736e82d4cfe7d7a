/*
 * Holds an image's width, height and url, in the same shape as Default and Medium.
 */
package com.quabedor.android.explorimmo.data.model.news

data class High(
    val height: Int,
    val url: String,
    val width: Int
)
