/*
 * Holds a page of real-estate listings with optional pagination and a total, and writes it to an
 * Android Parcel by hand. writeToParcel and the Parcel constructor must keep the same order:
 * listing count, each listing, a pagination presence flag with its data, then total.
 */
package com.quabedor.android.explorimmo.data.model.ad

import android.os.Parcel
import android.os.Parcelable

data class Ads(
    val classifieds: List<RealEstate>,
    val pagination: Pagination?=null,
    val total: Int
):Parcelable {
    constructor(parcel: Parcel) : this(
        ArrayList<RealEstate>().apply {
            repeat(parcel.readInt()) {
                add(kotlinx.parcelize.parcelableCreator<RealEstate>().createFromParcel(parcel))
            }
        },
        if (parcel.readInt() != 0) kotlinx.parcelize.parcelableCreator<Pagination>().createFromParcel(parcel) else null,
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(classifieds.size)

        classifieds.forEach {
            it.writeToParcel(parcel, 0)
        }

        // A 0 or 1 flag comes before pagination so the reader knows whether to decode it; two
        // listings and no pagination give 2, listing, listing, 0, total.
        if (pagination != null) {
            parcel.writeInt(1)
            pagination.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }

        parcel.writeInt(total)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Ads> {
        override fun createFromParcel(parcel: Parcel): Ads {
            return Ads(parcel)
        }

        override fun newArray(size: Int): Array<Ads?> {
            return arrayOfNulls(size)
        }
    }

}
