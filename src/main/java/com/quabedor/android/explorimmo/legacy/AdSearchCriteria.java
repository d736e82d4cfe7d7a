/*
 * Describes one saved search: its name, id and request id, last execution date, ad counts, a
 * notification flag, and the AdSearchV2 that holds the criteria. The criteria can be exported and
 * imported as protobuf bytes through getParametersdata and setParametersdata. The whole object
 * travels through a Parcel, with the nested search written by writeParcelable. Fields are public,
 * so the null-tolerant count getters and the constructor defaults are the only guards on those
 * values.
 */
package com.quabedor.android.explorimmo.legacy;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Date;

public class AdSearchCriteria implements Parcelable {
    private static final String TAG = "AdSearchCriteria";

    public String name;
    public Date mExecdate;
    public Integer nbads;
    public Integer nbupdatedads;
    public String requestid;
    public String id;
    public AdSearchV2 localAdSearch;
    public Boolean notified;

    /**
     * Defaults are an execution date at epoch 0, both counts at 0 and notified true; name,
     * requestid and localAdSearch start as null.
     */
    public AdSearchCriteria() {
        id = null;
        mExecdate = new Date(0);
        nbads = 0;
        nbupdatedads = 0;
        notified = true;
    }

    //////////// Getters //////////////

    public Date getExecDate() {
        return mExecdate;
    }

    public String getId() {
        return id;
    }

    public AdSearch getLocalAdSearch() {
        return localAdSearch;
    }

    public String getName() {
        return name;
    }

    public int getNbAds() {
        // Returns 0 when the public field has been set to null directly.
        return nbads != null ? nbads : 0;
    }

    public int getNbupdatedads() {
        return nbupdatedads != null ? nbupdatedads : 0;
    }

    public byte[] getParametersdata() {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // localAdSearch must be non-null, or a NullPointerException escapes. Encoding errors are
        // swallowed, and whatever bytes were written before the failure are returned.
        try {
            localAdSearch.writeProtobuf(stream);
        } catch (UnsupportedOperationException e) {
        } catch (IOException e) {
        }
        return stream.toByteArray();
    }

    public boolean isNotified() {
        // Unboxes notified, so a null put into the public field throws here.
        return notified;
    }

    //////////// Setters //////////////

    public void setExecDate(Date execdate) {
        mExecdate = execdate;
    }

    public void setExecDate(long date) {
        mExecdate = new Date(date);
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setId(int id) {
        this.id = String.valueOf(id);
    }

    public void setIsNotified(boolean notifiedByPush) {
        notified = notifiedByPush;
    }

    public void setLocalAdSearch(AdSearch localAdSearch) {

        // The cast throws ClassCastException unless the argument is an AdSearchV2 or null.
        this.localAdSearch = (AdSearchV2)localAdSearch;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNbAds(int nbads) {
        this.nbads = nbads;
    }

    public void setNbUpdatedAds(int nbupdatedads) {
        this.nbupdatedads = nbupdatedads;
    }

    public void setParametersdata(byte[] data) {
        // Null data keeps the current search. Otherwise a fresh AdSearchV2 replaces it even if
        // decoding then fails, and it keeps whatever fields were read so far.
        if (data != null) {
            try {
                localAdSearch = new AdSearchV2();
                localAdSearch.readProtobuf(new ByteArrayInputStream(data));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    //////////////// Parcelable /////////////////

    public static final Parcelable.Creator<AdSearchCriteria> CREATOR
            = new Parcelable.Creator<AdSearchCriteria>() {
        public AdSearchCriteria createFromParcel(Parcel in) {
            return new AdSearchCriteria(in);
        }

        public AdSearchCriteria[] newArray(int size) {
            return new AdSearchCriteria[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    private void readFromParcel(Parcel in) {
        id = in.readString();
        mExecdate = new Date(in.readLong());
        name = in.readString();
        nbads = in.readInt();
        nbupdatedads = in.readInt();
        // writeParcelable stored the class name first; this loader resolves it so the class's
        // CREATOR can rebuild the nested search, or the result is null if null was written.
        localAdSearch = in.readParcelable(AdSearchV2.class.getClassLoader());
        requestid = in.readString();
        notified = in.readByte() == 1;
    }

    public void writeToParcel(Parcel out, int flags) {
        // The order must match readFromParcel. nbads, nbupdatedads and notified are unboxed, so a
        // null in any of those public fields throws.
        out.writeString(id);
        out.writeLong(mExecdate.getTime());
        out.writeString(name);
        out.writeInt(nbads);
        out.writeInt(nbupdatedads);
        out.writeParcelable(localAdSearch, flags);
        out.writeString(requestid);
        out.writeByte((byte) (notified ? 1 : 0));
    }

    private AdSearchCriteria(Parcel in) {
        readFromParcel(in);
    }
}
