/*
 * Holds an agency's identity, listing counts, coordinates and contact details, and passes them
 * between components as a Parcelable. It can also be built from the contact fields of a LocalAd.
 * The Parcel constructor reads the fields in exactly the order writeToParcel writes them, and null
 * numbers are flattened to 0 on the way. where() joins the postal code and the city into one
 * display string.
 */
package com.quabedor.android.explorimmo.legacy;

import android.os.Parcel;
import android.os.Parcelable;

public class LocalAgency implements Parcelable {

	public int describeContents() {
		return 0;
	}

	public String id;
	public Integer classifiedcount;
	public Integer salecount;
	public Integer rentcount;
	public Float latitude;
	public Float longitude;
	public String address;
	public String rcs;
	public String email;
	public Integer customerid;
	public String zipcode;
	public String phonenumber;
	public String city;
	public String corporatename;
	public String info;

	/**
	 * Status flags changed only through the setters below; each is parceled as one byte.
	 */
	private boolean isComplete;
	private boolean isUpToDateWithServer;

	public String logo;

	public LocalAgency() {
		super();
	}

	public void setId(int identifier) {
		this.id = String.valueOf(identifier);
	}

	/**
	 * Copies only the ad's contact fields, and only the landline (not the mobile) as phonenumber;
	 * id, counts, coordinates, info and both flags stay at their defaults.
	 */
	public LocalAgency(LocalAd ad) {

		this.address = ad.contact_address();

		this.rcs = ad.contact_rcs();

		this.email = ad.contact_mail();

		// Integer.parseInt also throws NumberFormatException for null or padded input such as "
		// 42", so those cases leave customerid null as well.
		try {
			this.customerid = Integer.parseInt(ad.contact_customerid());
		} catch (NumberFormatException e) {
			// non-numeric customer id leaves customerid unset
		}

		this.zipcode = ad.contact_postalcode();

		this.phonenumber = ad.contact_tel();

		this.city = ad.contact_city();

		this.corporatename = ad.contact_corporatename();
		this.logo = ad.contact_logo();
	}

	public static final Creator<LocalAgency> CREATOR = new Creator<LocalAgency>() {

		@Override
		public LocalAgency createFromParcel(Parcel source) {
			return new LocalAgency(source);
		}

		@Override
		public LocalAgency[] newArray(int size) {
			return new LocalAgency[size];
		}
	};

	/**
	 * For example, zipcode "75001" with city "Paris" gives "75001 Paris". A null zipcode gives "
	 * Paris" with a leading space, and if both are null the result is an empty string.
	 */
	public String where() {
		final StringBuffer buffer = new StringBuffer();
		if (this.zipcode != null) {
			buffer.append(this.zipcode);
		}
		if (this.city != null) {
			buffer.append(" ").append(this.city);
		}
		return buffer.toString();
	}

	/**
	 * Must stay in step with the Parcel constructor; null counts, coordinates and customerid are
	 * written as 0.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(id);
		dest.writeInt(classifiedcount != null ? classifiedcount.intValue() : 0);
		dest.writeInt(salecount != null ? salecount.intValue() : 0);
		dest.writeInt(rentcount != null ? rentcount.intValue() : 0);
		dest.writeFloat(latitude != null ? latitude.floatValue() : 0);
		dest.writeFloat(longitude != null ? longitude.floatValue() : 0);
		dest.writeString(address);
		dest.writeString(rcs);
		dest.writeString(email);
		dest.writeInt(customerid != null ? customerid.intValue() : 0);
		dest.writeString(zipcode);
		dest.writeString(phonenumber);
		dest.writeString(city);
		dest.writeString(corporatename);
		dest.writeString(info);
		dest.writeString(logo);
		dest.writeByte((byte) (isComplete ? 1 : 0));
		dest.writeByte((byte) (isUpToDateWithServer ? 1 : 0));
	}

	public boolean isComplete() {
		return this.isComplete;
	}

	public boolean isUpToDateWithServer() {
		return this.isUpToDateWithServer;
	}

	public void setComplete(boolean isComplete) {
		this.isComplete = isComplete;
	}

	public void setUpToDateWithServer(boolean isUpToDateWithServer) {
		this.isUpToDateWithServer = isUpToDateWithServer;
	}

	/**
	 * Each read value is auto-boxed, so every numeric field is non-null afterwards, and a
	 * customerid that was null comes back as 0.
	 */
	private LocalAgency(Parcel in) {
		id = in.readString();
		classifiedcount = in.readInt();
		salecount = in.readInt();
		rentcount = in.readInt();
		latitude = in.readFloat();
		longitude = in.readFloat();
		address = in.readString();
		rcs = in.readString();
		email = in.readString();
		customerid = in.readInt();
		zipcode = in.readString();
		phonenumber = in.readString();
		city = in.readString();
		corporatename = in.readString();
		info = in.readString();
		logo = in.readString();
		isComplete = in.readByte() == 1 ? true : false;
		isUpToDateWithServer = in.readByte() == 1 ? true : false;
	}
}
