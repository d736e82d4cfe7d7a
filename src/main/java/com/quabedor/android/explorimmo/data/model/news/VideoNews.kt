/*
 * Holds one page of video results: the items plus paging, region and page info.
 */
package com.quabedor.android.explorimmo.data.model.news

data class VideoNews(
    val etag: String,
    val items: List<VideoItem>,
    val kind: String,
    val nextPageToken: String,
    val pageInfo: PageInfo,
    val regionCode: String
)
