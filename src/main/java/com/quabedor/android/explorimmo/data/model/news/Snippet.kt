/*
 * Holds the title, description, channel fields and publishedAt time for a VideoItem, plus its
 * Thumbnails.
 */
package com.quabedor.android.explorimmo.data.model.news

data class Snippet(
    val channelId: String,
    val channelTitle: String,
    val description: String,
    val liveBroadcastContent: String,
    val publishedAt: String,
    val thumbnails: Thumbnails,
    val title: String
)
