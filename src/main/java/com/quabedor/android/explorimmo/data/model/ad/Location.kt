/*
 * Holds an ad's place as an immutable value that Gson fills from JSON, and that @Parcelize makes
 * Parcelable so it can be passed between Android components.
 */
package com.quabedor.android.explorimmo.data.model.ad

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * The JSON key id is mapped to locationId; other properties take their keys from their own names.
 */
@Parcelize
data class Location(val address: String,
                    val city: String,
                    val country: String,
                    val countryCode: String,
                    val department: String,
                    val departmentCode: String,
                    @SerializedName("id")
                    val locationId: Int,
                    val labelOriginal: String,
                    val latitude: Double,
                    val longitude: Double,
                    val postalCode: String,
                    val typeId: Int) : Parcelable
