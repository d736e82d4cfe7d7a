/*
 * Parcelable pair of a client id and name, either of which may be null.
 */
package com.quabedor.android.explorimmo.data.model.adSearch

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Client(
    val clientID: Int?,
    val clientName: String?
) : Parcelable
