/*
 * Extends the ad search with a furnished flag. The flag goes into the query only for rentals, is
 * appended after the base fields in the Parcel, and is stored with the other criteria in a
 * ProtobufAnnounceSearchV2.AnnounceSearchV2 message. writeProtobuf copies each field into a
 * builder and skips null strings. readProtobuf reverses that, turning absent fields back into null
 * and refilling the existing lists in place. This is the type AdSearchCriteria stores and
 * serialises.
 */
package com.quabedor.android.explorimmo.legacy;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.quabedor.android.explorimmo.legacy.protobuf.ProtobufAnnounceSearchV2;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class AdSearchV2 extends AdSearch {
    private static final String TAG = "AdSearchV2";

    private boolean _furnished;

    public AdSearchV2() {
    }

    /**
     * Paramètres au format HTTP query
     */
    public String getUrlParameters() {
        // The base query always ends with excludeNew, so the leading "&" below is always valid.
        // Example: LOCATION with furnished true adds "&furnished=true", while VENTE or NEUF adds
        // nothing.
        StringBuilder ret = new StringBuilder(super.getUrlParameters());

        if( _transactionType != null && _transactionType.equals(TRANSACTION_TYPE_VALUE_LOCATION) ) {
            ret.append("&");
            ret.append("furnished=");
            ret.append(_furnished ? "true" : "false");
        }

        // Logs the full query, keywords included, at debug level.
        Log.d(TAG, "getUrlParameters: " + ret.toString());
        return ret.toString();
    }

    //////////////// Getters ////////////////

    public boolean isFurnished() {
        return _furnished;
    }

    //////////////// Parcelable ///////////////////////////

    public static final Parcelable.Creator<AdSearchV2> CREATOR
            = new Parcelable.Creator<AdSearchV2>() {
        public AdSearchV2 createFromParcel(Parcel in) {
            return new AdSearchV2(in);
        }

        public AdSearchV2[] newArray(int size) {
            return new AdSearchV2[size];
        }
    };

    public void readFromParcel(Parcel in) {
        super.readFromParcel(in);
        // Reads the byte that writeToParcel appends after every base field, so both methods must
        // call super first.
        _furnished = in.readByte() == 1;
    }

    /**
     * Overloads the base three-argument setter, which stays callable and leaves _furnished as it
     * was.
     */
    public void setAdvancesCriteria(String keywords, boolean withPictures, boolean furnished, ArrayList<String> options) {
        _keywords = keywords;
        _withPictures = withPictures;
        _furnished = furnished;
        _options = options;
        dataHasChanged();
    }

    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeByte((byte) (_furnished ? 1 : 0));
    }

    private AdSearchV2(Parcel in) {
        // Dispatches to the overridden readFromParcel, so the furnished byte is consumed too.
        readFromParcel(in);
    }

    //////////////// Protobuf //////////////////

    public void writeProtobuf(OutputStream oStrm) throws IOException {
        ProtobufAnnounceSearchV2.AnnounceSearchV2.Builder builder = ProtobufAnnounceSearchV2.AnnounceSearchV2.newBuilder();

        // Null strings are left unset because protobuf setters reject null; readProtobuf then sees
        // has...() as false and restores null.
        if (_transactionType != null) builder.setTransactionType(_transactionType);

        builder.addAllLocalisations(_localisations);

        if( _longitude != null ) builder.setLongitude(_longitude);
        if( _latitude != null ) builder.setLatitude(_latitude);
        if( _radius != null ) builder.setRadius(_radius);

        builder.addAllBienTypes(_bienTypes);

        if (_minNbPieces != null) builder.setMinNbPieces(_minNbPieces);
        if (_maxNbPieces != null) builder.setMaxNbPieces(_maxNbPieces);

        if (_minBudget != null) builder.setMinBudget(_minBudget);
        if (_maxBudget != null) builder.setMaxBudget(_maxBudget);

        if (_minSurface != null) builder.setMinSurface(_minSurface);
        if (_maxSurface != null) builder.setMaxSurface(_maxSurface);

        if (_keywords != null) builder.setKeywords(_keywords);

        builder.setWithPictures(_withPictures);

        builder.addAllOptions(_options);

        builder.setFurnished(_furnished);

        ProtobufAnnounceSearchV2.AnnounceSearchV2 announceSearchV2 = builder.build();

        // Writes the message without a length prefix, so the reader must consume the whole stream,
        // as readProtobuf does with mergeFrom.
        announceSearchV2.writeTo(oStrm);
    }

    public void readProtobuf(InputStream iStrm) throws IOException {
        ProtobufAnnounceSearchV2.AnnounceSearchV2.Builder builder = ProtobufAnnounceSearchV2.AnnounceSearchV2.newBuilder();
        builder.mergeFrom(iStrm);
        ProtobufAnnounceSearchV2.AnnounceSearchV2 announceSearchV2 = builder.build();

        // The transaction type goes through the setter, so the new/exclude flags are recomputed
        // and observers notified. When the message has no transaction type, the current one and
        // its flags are kept. The other fields below are assigned directly, without notification.
        if( announceSearchV2.hasTransactionType() )
            setTransactionType(announceSearchV2.getTransactionType());

        // Clears and refills the current list object rather than replacing it, so a list shared
        // with a caller also sees the decoded values.
        _localisations.clear();
        _localisations.addAll(announceSearchV2.getLocalisationsList());

        // Reset to null first so that a field absent from the message does not keep its previous
        // value; the same pattern follows for each optional string.
        _longitude = null;
        if (announceSearchV2.hasLongitude())
            _longitude = announceSearchV2.getLongitude();

        _latitude = null;
        if (announceSearchV2.hasLatitude())
            _latitude = announceSearchV2.getLatitude();

        _radius = null;
        if (announceSearchV2.hasRadius())
            _radius = announceSearchV2.getRadius();

        _bienTypes.clear();
        _bienTypes.addAll(announceSearchV2.getBienTypesList());

        _minNbPieces = null;
        if (announceSearchV2.hasMinNbPieces())
            _minNbPieces = announceSearchV2.getMinNbPieces();

        _maxNbPieces = null;
        if (announceSearchV2.hasMaxNbPieces())
            _maxNbPieces = announceSearchV2.getMaxNbPieces();

        _minBudget = null;
        if (announceSearchV2.hasMinBudget())
            _minBudget = announceSearchV2.getMinBudget();

        _maxBudget = null;
        if (announceSearchV2.hasMaxBudget())
            _maxBudget = announceSearchV2.getMaxBudget();

        _minSurface = null;
        if (announceSearchV2.hasMinSurface())
            _minSurface = announceSearchV2.getMinSurface();

        _maxSurface = null;
        if (announceSearchV2.hasMaxSurface())
            _maxSurface = announceSearchV2.getMaxSurface();

        _keywords = null;
        if (announceSearchV2.hasKeywords())
            _keywords = announceSearchV2.getKeywords();

        // Booleans have no presence check, so an absent value reads as the field's protobuf
        // default.
        _withPictures = announceSearchV2.getWithPictures();

        _options.clear();
        _options.addAll(announceSearchV2.getOptionsList());

        _furnished = announceSearchV2.getFurnished();
    }
}
