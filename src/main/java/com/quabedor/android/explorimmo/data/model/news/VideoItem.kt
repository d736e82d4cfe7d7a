/*
 * Joins etag and kind strings with an Id and a Snippet into one video record.
 */
package com.quabedor.android.explorimmo.data.model.news

data class VideoItem(
    val etag: String,
    val id: Id,
    val kind: String,
    val snippet: Snippet
)
