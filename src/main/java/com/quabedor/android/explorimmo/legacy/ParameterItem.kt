/*
 * Parcelable title/value pair tagged with a parentType int. Equality and hashing use only value,
 * so items with the same value but different titles or types count as duplicates in sets and list
 * lookups.
 */
package com.quabedor.android.explorimmo.legacy

import android.os.Parcel
import android.os.Parcelable

data class ParameterItem(
    var title: String,
    var value: String,
    var parentType: Int
) : Parcelable {

    override fun equals(other: Any?): Boolean {
        return if (other is com.quabedor.android.explorimmo.legacy.ParameterItem) {
            this.value == other.value
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        // The hash depends only on value, like equals, so equal items always hash alike.
        return value.hashCode() * 31
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(title)
            writeString(value)
            writeInt(parentType)
        }
    }

    companion object CREATOR : Parcelable.Creator<com.quabedor.android.explorimmo.legacy.ParameterItem> {
        override fun createFromParcel(parcel: Parcel): com.quabedor.android.explorimmo.legacy.ParameterItem {
            // Fields are read back in the order writeToParcel wrote them: title, value,
            // parentType. A null string fails the !! check.
            return com.quabedor.android.explorimmo.legacy.ParameterItem(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<com.quabedor.android.explorimmo.legacy.ParameterItem?> {
            return arrayOfNulls(size)
        }
    }
}
