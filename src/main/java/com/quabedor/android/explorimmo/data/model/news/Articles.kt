/*
 * Wraps a list of Article values so they travel as one object.
 */
package com.quabedor.android.explorimmo.data.model.news

data class Articles(
    val articles: List<Article>
)
