/*
 * Groups the Default, High and Medium image entries that a Snippet refers to.
 */
package com.quabedor.android.explorimmo.data.model.news

data class Thumbnails(
    val default: Default,
    val high: High,
    val medium: Medium
)
