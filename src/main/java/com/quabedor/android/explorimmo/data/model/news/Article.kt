/*
 * Immutable article record whose eight fields, including pubDate and image, are all non-null
 * strings.
 */
package com.quabedor.android.explorimmo.data.model.news

data class Article(
    val author: String,
    val content: String,
    val description: String,
    val id: String,
    val image: String,
    val link: String,
    val pubDate: String,
    val title: String
)
