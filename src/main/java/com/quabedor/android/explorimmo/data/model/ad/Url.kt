/*
 * Holds an image's addresses at four sizes, each nullable, with the JSON key "extra-large" mapped
 * onto extra_large.
 */
package com.quabedor.android.explorimmo.data.model.ad

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Url(
		 @SerializedName("extra-large")var extra_large: String?,
		var large: String?,
		var medium: String?,
		var small: String?
):Parcelable
