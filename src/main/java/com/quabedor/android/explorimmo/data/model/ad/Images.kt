/*
 * Groups a listing's media: an optional 3D view link, optional photos with a count, and an
 * optional virtual tour link, and writes them to a Parcel in that order.
 */
package com.quabedor.android.explorimmo.data.model.ad

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Images(
    @SerializedName("3dVisualizationUrl")
    var visualisation3d: String?=null,
    var photos: ArrayList<Photo>?,
    var photosCount: Int,
    var virtualTourUrl:String ?=null
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt()!=0) ArrayList<Photo>().apply {
            repeat(parcel.readInt()){
                add(kotlinx.parcelize.parcelableCreator<Photo>().createFromParcel(parcel))
            }
        } else null,
        parcel.readInt(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(visualisation3d)

        // A 1 or 0 flag tells the reader whether a count and photos follow; three photos give 1,
        // 3, then the three photos, while null gives just 0.
        if (photos != null) {
            parcel.writeInt(1)
            parcel.writeInt(photos!!.size)
            photos!!.forEach {
                it.writeToParcel(parcel,0)
            }
        } else {
            parcel.writeInt(0)
        }

        parcel.writeInt(photosCount)
        parcel.writeString(virtualTourUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Images> {
        override fun createFromParcel(parcel: Parcel): Images {
            return Images(parcel)
        }

        override fun newArray(size: Int): Array<Images?> {
            return arrayOfNulls(size)
        }
    }
}
