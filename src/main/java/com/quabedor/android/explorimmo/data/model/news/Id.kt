/*
 * Pairs a kind string with a videoId string, and VideoItem holds one as its id.
 */
package com.quabedor.android.explorimmo.data.model.news

data class Id(
    val kind: String,
    val videoId: String
)
