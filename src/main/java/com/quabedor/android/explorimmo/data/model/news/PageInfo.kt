/*
 * Holds two plain Int counts: results per page and total results.
 */
package com.quabedor.android.explorimmo.data.model.news

data class PageInfo(
    val resultsPerPage: Int,
    val totalResults: Int
)
