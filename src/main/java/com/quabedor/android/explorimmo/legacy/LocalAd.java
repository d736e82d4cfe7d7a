/*
 * Holds one classified ad as a flat set of public fields (location, contact, budget, rooms, works,
 * nearby transport, energy ratings) and passes it between Android components as a Parcelable.
 * writeToParcel and readFromParcel handle the fields in one fixed sequence, and that sequence must
 * match on both sides. Null boxed numbers and null dates are written as 0, so they come back as 0
 * or the epoch instead of null. The contact getters use the ad's own phone or email first and fall
 * back to an attached LocalAgency when those values are blank.
 */
package com.quabedor.android.explorimmo.legacy;

import android.os.Parcel;
import android.os.Parcelable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

@SuppressWarnings("all")
public class LocalAd implements Parcelable {
	/**
	 * No file descriptors are parceled, so no content flags are reported.
	 */
	public int describeContents() {
		return 0;
	}

	public String customerID;
	public String id;
	public String idstr;
	/**
	 * Internal status flags with no getters; each is parceled as a single byte near the end of the
	 * stream.
	 */
	private boolean isCompleted = false;
	public Date creationdate;
	public ArrayList<OptionTag> optionsdata;
	/**
	 * Boxed so that null can differ from false; it is not written to the parcel, so an ad rebuilt
	 * from a Parcel has it null.
	 */
	private Boolean isAdMemorized = null;
	public String price;
	private boolean isUpToDateWithServer = false;

	public Date modificationdate;
	/**
	 * Read through isDeprecated, which counts only the value 1 as deprecated.
	 */
	public Integer deprecated;
	public String addesc;
	public String goodtype;
	public Integer photoCount;
	public ArrayList<String> photosdata;
	public ArrayList<String> thumbnailsdata;
	public boolean newClassified;
	public Integer visit;
	public String loc_postalcode;
	public String loc_citylabel;
	public String loc_departmentcode;
	public String loc_departmentlabel;
	public String loc_countrylabel;
	public Float loc_latitudecity;
	public Float loc_longitudecity;
	public String contact_tel;
	public String contact_customerid;
	public String contact_rcs;
	public String contact_surname;
	public String contact_city;
	public String contact_postalcode;
	public String contact_corporatename;
	public String contact_mail;
	public String contact_mobile;
	public String contact_name;
	public String contact_address;
	public String contact_logo;
	public Float budget_realestatetax;
	public Float budget_electricity;
	public Float budget_water;
	public Float budget_deposit;
	public Float budget_fees;
	public Float budget_price;
	public Float budget_gaz;
	public Float budget_charges;
	public Float budget_dwellingtax;
	public boolean budget_chargesincluded;
	public Float nbrooms;
	public Integer nbbedrooms;
	public Float surface;
	public Float livingroomsurface;
	public Float kitchensurface;
	public Integer buildyear;
	public String exposition;
	public Integer chimney;
	public String floor;
	public Integer cellar;
	public Integer box;
	public Integer swimmingpool;
	public Integer garage;
	public String proximity_bus;
	public String proximity_metro;
	public String proximity_misc;
	public String proximity_rer;
	public String proximity_schools;
	public String proximity_shops;
	public String landsurface;
	public String works_electricity;
	public String works_embellishment;
	public String works_heavyworks;
	public String works_misc;
	public String works_plumbing;
	public String transaction;
	public String gesLabel;
	/**
	 * Unlike most numeric fields these are primitive ints, so they are parceled without a null
	 * check.
	 */
	public int gesValue;
	public String consoLabel;
	public int consoValue;
	public Integer surfacecertification;
	public String surfaceunit;
	public String thermoisolation;
	public Integer insidecarpark;
	public Integer outsidecarpark;
	public String thumbnaildata;
	public String noiseisolation;
	public String heating;
	public Integer joint_nbfloors;
	public Float joint_loads;
	public Integer joint_lift;
	public Integer joint_caretaker;
	public Integer joint_digicode;
	/**
	 * Fallback source for the contact phone and email; it is not parceled, so an ad rebuilt from a
	 * Parcel has it null and the agency fallback never applies.
	 */
	private LocalAgency mAgency;

	/**
	 * Null-safe: a missing value or any value other than 1, such as 0 or 2, yields false.
	 */
	public boolean isDeprecated() {
		return deprecated != null && deprecated == 1;
	}

	/**
	 * The field-named accessors return the public fields themselves, so a caller that changes a
	 * returned list changes this ad's list.
	 */
	public String id() {
		return id;
	}

	/**
	 * Both setId overloads fill the same field: this one stores the string as given, and the int
	 * overload below converts it, so 42 becomes "42".
	 */
	public void setId(String id) { this.id = id; }

	public String idstr() {
		return idstr;
	}

	public Date creationdate() {
		return creationdate;
	}

	public String goodtype() {
		return goodtype;
	}

	public Float nbrooms() {
		return nbrooms;
	}

	public ArrayList<OptionTag> optionsdata() {
		return optionsdata;
	}

	public String price() {
		return price;
	}

	public Date modificationdate() {
		return modificationdate;
	}

	public String thumbnaildata() {
		return thumbnaildata;
	}

	public ArrayList<String> photosdata() {
		return photosdata;
	}

	public Integer photoCount() {
		return photoCount;
	}

	public String loc_postalcode() {
		return loc_postalcode;
	}

	public String loc_citylabel() {
		return loc_citylabel;
	}

	public String loc_departmentcode() {
		return loc_departmentcode;
	}

	public boolean newClassified() {
		return newClassified;
	}

	public Float surface() {
		return surface;
	}

	public int gesValue() {
		return gesValue;
	}

	public String contact_name() {
		return contact_name;
	}

	public String contact_surname() {
		return contact_surname;
	}

	public String contact_mobile() {
		return contact_mobile;
	}

	public String contact_tel() {
		return contact_tel;
	}

	public String contact_mail() {
		return contact_mail;
	}

	public String contact_corporatename() {
		return contact_corporatename;
	}

	public String contact_customerid() {
		return contact_customerid;
	}

	public String contact_rcs() {
		return contact_rcs;
	}

	public String contact_address() {
		return contact_address;
	}

	public String contact_city() {
		return contact_city;
	}

	public String contact_postalcode() {
		return contact_postalcode;
	}

	public String contact_logo() {
		return contact_logo;
	}

	/**
	 * One static formatter shared by every instance, giving two-digit day, two-digit month and
	 * four-digit year, with US locale symbols.
	 */
	public static SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.US);

	/**
	 * Returns an empty string rather than failing when no date is set; a date that was null before
	 * parceling comes back as the epoch, so after a round trip it formats as the epoch's day in
	 * the default time zone.
	 */
	public String getCreationDate() {
		return creationdate != null ? dateFormat.format(creationdate) : "";
	}

	public String getModificationDate() {
		return modificationdate != null ? dateFormat.format(modificationdate) : "";
	}

	public boolean getChargesIncluded() {
		return budget_chargesincluded;
	}

	/**
	 * Takes milliseconds since the epoch, the same unit writeToParcel stores.
	 */
	public void setCreationDate(long time) {
		this.creationdate = new Date(time);
	}

	public void setModificationDate(long time) {
		this.modificationdate = new Date(time);
	}

	public void setId(int identifier) {
		id = String.valueOf(identifier);
	}

	/**
	 * Picks the first non-blank value in this order: landline, mobile, agency phone;
	 * whitespace-only strings count as blank. For example, tel "  " with mobile "123" returns
	 * "123". The chosen string is returned untrimmed, and null is returned when all three are
	 * blank or missing.
	 */
	public String getContactPhone() {
		String phoneNumber = null;
		if (this.contact_tel != null && this.contact_tel.trim().length() > 0) {
			phoneNumber = this.contact_tel;
		} else if (this.contact_mobile != null && this.contact_mobile.trim().length() > 0) {
			phoneNumber = this.contact_mobile;
		} else if (mAgency != null) {
			if (mAgency.phonenumber != null && mAgency.phonenumber.trim().length() > 0) {
				phoneNumber = mAgency.phonenumber;
			}
		}
		return (phoneNumber);
	}

	/**
	 * Same precedence idea with two sources: the ad's own non-blank mail first, then the agency
	 * email, otherwise null.
	 */
	public String getContactEmail() {
		String email = null;
		if (this.contact_mail != null && this.contact_mail.trim().length() > 0) {
			email = this.contact_mail;
		} else if (mAgency != null) {
			if (mAgency.email != null && mAgency.email.trim().length() > 0) {
				email = mAgency.email;
			}
		}
		return (email);
	}

	/**
	 * Required by the Parcelable contract; it rebuilds an ad through the private Parcel
	 * constructor.
	 */
	public static final Creator<LocalAd> CREATOR = new Creator<LocalAd>() {

		@Override
		public LocalAd createFromParcel(Parcel source) {
			return new LocalAd(source);
		}

		@Override
		public LocalAd[] newArray(int size) {
			return new LocalAd[size];
		}
	};

	/**
	 * The write order below is the wire format. readFromParcel reads the same fields in the same
	 * order, so adding, removing or moving a field on one side only shifts every later value. Null
	 * boxed numbers and dates become 0, booleans become one byte, and the lists use the Parcel
	 * list helpers.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(id);
		dest.writeString(idstr);
		dest.writeString(customerID);
		// A null date is written as 0 ms, which reads back as the epoch.
		dest.writeLong(modificationdate != null ? modificationdate.getTime() : 0);
		dest.writeInt(deprecated != null ? deprecated.intValue() : 0);
		dest.writeString(addesc);
		dest.writeString(goodtype);
		dest.writeString(thumbnaildata);
		dest.writeInt(photoCount != null ? photoCount.intValue() : 0);
		dest.writeStringList(photosdata);
		dest.writeStringList(thumbnailsdata);
		dest.writeInt(visit != null ? visit.intValue() : 0);
		dest.writeString(loc_postalcode);
		dest.writeString(loc_citylabel);
		dest.writeString(loc_departmentcode);
		dest.writeString(loc_departmentlabel);
		dest.writeString(loc_countrylabel);
		dest.writeFloat(loc_latitudecity != null ? loc_latitudecity.floatValue() : 0);
		dest.writeFloat(loc_longitudecity != null ? loc_longitudecity.floatValue() : 0);
		dest.writeString(contact_tel);
		dest.writeString(contact_customerid);
		dest.writeString(contact_rcs);
		dest.writeString(contact_surname);
		dest.writeString(contact_city);
		dest.writeString(contact_postalcode);
		dest.writeString(contact_corporatename);
		dest.writeString(contact_mail);
		dest.writeString(contact_mobile);
		dest.writeString(contact_name);
		dest.writeString(contact_address);
		dest.writeString(contact_logo);
		dest.writeFloat(budget_realestatetax != null ? budget_realestatetax.floatValue() : 0);
		dest.writeFloat(budget_electricity != null ? budget_electricity.floatValue() : 0);
		dest.writeFloat(budget_water != null ? budget_water.floatValue() : 0);
		dest.writeFloat(budget_deposit != null ? budget_deposit.floatValue() : 0);
		dest.writeFloat(budget_fees != null ? budget_fees.floatValue() : 0);
		dest.writeFloat(budget_price != null ? budget_price.floatValue() : 0);
		dest.writeFloat(budget_gaz != null ? budget_gaz.floatValue() : 0);
		dest.writeFloat(budget_charges != null ? budget_charges.floatValue() : 0);
		dest.writeFloat(budget_dwellingtax != null ? budget_dwellingtax.floatValue() : 0);
		// Booleans take one byte, 1 for true and 0 for false.
		dest.writeByte((byte) (budget_chargesincluded ? 1 : 0));
		dest.writeFloat(nbrooms != null ? nbrooms.floatValue() : 0);
		dest.writeInt(nbbedrooms != null ? nbbedrooms.intValue() : 0);
		dest.writeFloat(surface != null ? surface.floatValue() : 0);
		dest.writeInt(surfacecertification != null ? surfacecertification.intValue() : 0);
		dest.writeFloat(kitchensurface != null ? kitchensurface.floatValue() : 0);
		dest.writeString(surfaceunit);
		dest.writeString(landsurface);
		dest.writeString(exposition);
		dest.writeInt(cellar != null ? cellar.intValue() : 0);
		dest.writeInt(box != null ? box.intValue() : 0);
		dest.writeInt(joint_nbfloors != null ? joint_nbfloors.intValue() : 0);
		dest.writeInt(swimmingpool != null ? swimmingpool.intValue() : 0);
		dest.writeInt(garage != null ? garage.intValue() : 0);
		dest.writeInt(joint_digicode != null ? joint_digicode.intValue() : 0);
		dest.writeInt(insidecarpark != null ? insidecarpark.intValue() : 0);
		dest.writeInt(joint_caretaker != null ? joint_caretaker.intValue() : 0);
		dest.writeInt(buildyear != null ? buildyear.intValue() : 0);
		dest.writeInt(chimney != null ? chimney.intValue() : 0);
		dest.writeInt(joint_lift != null ? joint_lift.intValue() : 0);
		dest.writeInt(outsidecarpark != null ? outsidecarpark.intValue() : 0);
		dest.writeFloat(livingroomsurface != null ? livingroomsurface.floatValue() : 0);
		dest.writeFloat(joint_loads != null ? joint_loads.floatValue() : 0);
		// creationdate sits here rather than next to modificationdate; readFromParcel reads it at
		// the matching position, and both sides must move together.
		dest.writeLong(creationdate != null ? creationdate.getTime() : 0);
		dest.writeString(floor);
		dest.writeString(transaction);
		dest.writeString(thermoisolation);
		dest.writeString(works_heavyworks);
		dest.writeString(proximity_misc);
		dest.writeString(proximity_schools);
		dest.writeString(proximity_rer);
		dest.writeString(proximity_metro);
		dest.writeString(proximity_shops);
		dest.writeString(proximity_bus);
		dest.writeString(works_plumbing);
		dest.writeString(works_embellishment);
		dest.writeString(works_electricity);
		dest.writeString(works_misc);
		dest.writeString(noiseisolation);
		dest.writeString(heating);
		// Each element is written by OptionTag.writeToParcel and read back through
		// OptionTag.CREATOR.
		dest.writeTypedList(optionsdata);
		dest.writeByte((byte) (newClassified ? 1 : 0));
		dest.writeInt(gesValue);
		dest.writeString(gesLabel);
		dest.writeInt(consoValue);
		dest.writeString(consoLabel);
		dest.writeByte((byte) (isUpToDateWithServer ? 1 : 0));
		dest.writeByte((byte) (isCompleted ? 1 : 0));
		dest.writeString(price);
	}
	
	/**
	 * Empty ad for callers that fill the public fields directly.
	 */
	public LocalAd() {
	}

	/**
	 * Mirrors writeToParcel field by field. Every boxed field comes back non-null, so a field that
	 * was null before writing now holds 0, 0.0 or a Date at the epoch.
	 */
	private void readFromParcel(Parcel in) {
		id = in.readString();
		idstr = in.readString();
		customerID = in.readString();
		modificationdate = new Date(in.readLong());
		deprecated = Integer.valueOf(in.readInt());
		addesc = in.readString();
		goodtype = in.readString();
		thumbnaildata = in.readString();
		photoCount = Integer.valueOf(in.readInt());
		// The lists must exist before readStringList fills them; new lists are made so that none
		// is shared with a previous instance.
		photosdata = new ArrayList<>();
		in.readStringList(photosdata);
		thumbnailsdata = new ArrayList<>();
		in.readStringList(thumbnailsdata);
		visit = Integer.valueOf(in.readInt());
		loc_postalcode = in.readString();
		loc_citylabel = in.readString();
		loc_departmentcode = in.readString();
		loc_departmentlabel = in.readString();
		loc_countrylabel = in.readString();
		loc_latitudecity = Float.valueOf(in.readFloat());
		loc_longitudecity = Float.valueOf(in.readFloat());
		contact_tel = in.readString();
		contact_customerid = in.readString();
		contact_rcs = in.readString();
		contact_surname = in.readString();
		contact_city = in.readString();
		contact_postalcode = in.readString();
		contact_corporatename = in.readString();
		contact_mail = in.readString();
		contact_mobile = in.readString();
		contact_name = in.readString();
		contact_address = in.readString();
		contact_logo = in.readString();
		budget_realestatetax = Float.valueOf(in.readFloat());
		budget_electricity = Float.valueOf(in.readFloat());
		budget_water = Float.valueOf(in.readFloat());
		budget_deposit = Float.valueOf(in.readFloat());
		budget_fees = Float.valueOf(in.readFloat());
		budget_price = Float.valueOf(in.readFloat());
		budget_gaz = Float.valueOf(in.readFloat());
		budget_charges = Float.valueOf(in.readFloat());
		budget_dwellingtax = Float.valueOf(in.readFloat());
		// Written as 1 or 0, so this != 0 test and the == 1 tests below give the same results.
		budget_chargesincluded = in.readByte() != 0;
		nbrooms = Float.valueOf(in.readFloat());
		nbbedrooms = Integer.valueOf(in.readInt());
		surface = Float.valueOf(in.readFloat());
		surfacecertification = Integer.valueOf(in.readInt());
		kitchensurface = Float.valueOf(in.readFloat());
		surfaceunit = in.readString();
		landsurface = in.readString();
		exposition = in.readString();
		cellar = Integer.valueOf(in.readInt());
		box = Integer.valueOf(in.readInt());
		joint_nbfloors = Integer.valueOf(in.readInt());
		swimmingpool = Integer.valueOf(in.readInt());
		garage = Integer.valueOf(in.readInt());
		joint_digicode = Integer.valueOf(in.readInt());
		insidecarpark = Integer.valueOf(in.readInt());
		joint_caretaker = Integer.valueOf(in.readInt());
		buildyear = Integer.valueOf(in.readInt());
		chimney = Integer.valueOf(in.readInt());
		joint_lift = Integer.valueOf(in.readInt());
		outsidecarpark = Integer.valueOf(in.readInt());
		livingroomsurface = Float.valueOf(in.readFloat());
		joint_loads = Float.valueOf(in.readFloat());
		creationdate = new Date(in.readLong());
		floor = in.readString();
		transaction = in.readString();
		thermoisolation = in.readString();
		works_heavyworks = in.readString();
		proximity_misc = in.readString();
		proximity_schools = in.readString();
		proximity_rer = in.readString();
		proximity_metro = in.readString();
		proximity_shops = in.readString();
		proximity_bus = in.readString();
		works_plumbing = in.readString();
		works_embellishment = in.readString();
		works_electricity = in.readString();
		works_misc = in.readString();
		noiseisolation = in.readString();
		heating = in.readString();
		optionsdata = new ArrayList<OptionTag>();
		// OptionTag.CREATOR must match the element type written by writeTypedList.
		in.readTypedList(optionsdata, OptionTag.CREATOR);
		newClassified = in.readByte() == 1 ? true : false;
		gesValue = in.readInt();
		gesLabel = in.readString();
		consoValue = in.readInt();
		consoLabel = in.readString();
		isUpToDateWithServer = in.readByte() == 1 ? true : false;
		isCompleted = in.readByte() == 1 ? true : false;
		// price is the last value in the stream, matching the last write in writeToParcel.
		price = in.readString();
	}

	/**
	 * Used only by CREATOR.
	 */
	private LocalAd(Parcel in) {
		readFromParcel(in);
	}
}
