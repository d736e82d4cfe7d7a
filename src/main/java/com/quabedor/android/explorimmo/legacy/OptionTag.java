/*
 * A name and quantity pair, both strings, that can be parceled inside a LocalAd's option list or
 * saved with Java serialization.
 */
package com.quabedor.android.explorimmo.legacy;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

@SuppressWarnings("all")
public class OptionTag implements Serializable,Parcelable{

	public String mName;
	public String mQuantity;

	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(mName);
		dest.writeString(mQuantity);
	}

	public static final Creator<OptionTag> CREATOR = new Creator<OptionTag>() {

		@Override
		public OptionTag createFromParcel(Parcel source) {
			return new OptionTag(source);
		}

		@Override
		public OptionTag[] newArray(int size) {
			return new OptionTag[size];
		}
	};

	public OptionTag() {
	}


	/**
	 * Reads in the same order that writeToParcel writes: name, then quantity.
	 */
	private void readFromParcel(Parcel in) {
		mName = in.readString();
		mQuantity = in.readString();
	}

	private OptionTag(Parcel in) {
		readFromParcel(in);
	}
}
