/*
 * Holds an image count and a list of image links, packed into a Parcel as the count, the list
 * length, then each link.
 */
package com.quabedor.android.explorimmo.data.model.ad

import android.os.Parcel
import android.os.Parcelable

data class ClientImage(
    val imagesCount: Int,
    val links: ArrayList<String>
):Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        ArrayList<String>().apply {
            // The length written just before the strings drives this loop; an empty list writes 0
            // and reads back as an empty list.
            repeat(parcel.readInt()){
                add(parcel.readString()!!)
            }
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(imagesCount)
        parcel.writeInt(links.size)
        links.forEach {
            parcel.writeString(it)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ClientImage> {
        override fun createFromParcel(parcel: Parcel): ClientImage {
            return ClientImage(parcel)
        }

        override fun newArray(size: Int): Array<ClientImage?> {
            return arrayOfNulls(size)
        }
    }

}
