/*
 * Describes the advertiser behind a listing, filled from JSON by Gson and passed between Android
 * components as a Parcel. Fields are written and read in the same fixed order, with the nested
 * Location written inline between clientId and logoUrl.
 */
package com.quabedor.android.explorimmo.data.model.ad

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Client(
    val brandName: String,
    val email: String,
    @SerializedName("id")
    val clientId: Int,
    val location: Location,
    val logoUrl: String,
    val name: String,
    val phoneNumber: String,
    val url: String
) : Parcelable {
    /**
     * Each !! throws if a string comes back null, so every string field must have been written
     * non-null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        kotlinx.parcelize.parcelableCreator<Location>().createFromParcel(parcel),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(brandName)
        parcel.writeString(email)
        parcel.writeInt(clientId)
        location.writeToParcel(parcel, 0)
        parcel.writeString(logoUrl)
        parcel.writeString(name)
        parcel.writeString(phoneNumber)
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Client> {
        override fun createFromParcel(parcel: Parcel): Client {
            return Client(parcel)
        }

        override fun newArray(size: Int): Array<Client?> {
            return arrayOfNulls(size)
        }
    }

}
