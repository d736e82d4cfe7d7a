/*
 * Parcelable page state of a listing: the current page number and the total number of pages.
 */
package com.quabedor.android.explorimmo.data.model.ad

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class Pagination (val currentPage : Int,
                       val totalPage : Int) : Parcelable
