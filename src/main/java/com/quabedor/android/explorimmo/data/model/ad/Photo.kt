/*
 * Parcelable ad photo with its order and a nullable, reassignable Url.
 */
package com.quabedor.android.explorimmo.data.model.ad

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class Photo(val order: Int,
                 var url: Url?) : Parcelable
