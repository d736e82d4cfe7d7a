/*
 * Holds the criteria of one property-ad search as strings and string lists, and turns them into an
 * HTTP query string or an Android Parcel. Setters group related criteria and store the given
 * values or list references as they are. Most of them end with dataHasChanged, so registered
 * Observers hear of each edit. getUrlParameters builds the query in a fixed order and skips empty
 * values. It shares one static URL-encoding transformer, whose encode flag getUrlParametersForFCNS
 * switches off for a single call. writeToParcel and readFromParcel must keep the same field order,
 * and AdSearchV2 extends that order by appending its own field.
 */
package com.quabedor.android.explorimmo.legacy;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Observable;

public class AdSearch extends Observable implements Parcelable {
    private static final String TAG = "AdSearch";

    public static final int TRANSACTION_TYPE_KEY = 1;
    public static final int LOCALISATION_KEY = 2;
    public static final int BIEN_TYPE_KEY = 3;
    public static final int NB_PIECES_KEY = 4;
    public static final int SURFACE_KEY = 5;
    public static final int BUDGET_KEY = 6;
    public static final int ADVANCED_CRITERIA_KEY = 7;

    public static final String TRANSACTION_TYPE_VALUE_LOCATION = "LOCATION";
    public static final String TRANSACTION_TYPE_VALUE_ACHAT = "VENTE";
    public static final String TRANSACTION_TYPE_VALUE_NEUF = "NEUF";
    
	/**
	 * Sent only when the longitude/latitude pair is incomplete, since the coordinates take
	 * priority in the query.
	 */
	public ArrayList<String> _localisations = new ArrayList<String>();
	public String _longitude;
	public String _latitude;
	public String _radius;
	/**
	 * Only used for the radiusMapDisplay query value; when empty, the query repeats _radius
	 * instead.
	 */
	public String _radiusMapDisplay;
	public ArrayList<String> _bienTypes  = new ArrayList<String>();
	public String _minNbPieces;
	public String _maxNbPieces;
	public String _minBudget;
	public String _maxBudget;
	public String _minSurface;
	public String _maxSurface;
    public String _transactionType;
    public String _keywords;
    /**
     * Derived by setTransactionType rather than set by the other setters: NEUF sets _newOnly,
     * VENTE sets _excludeNew, and any other value leaves both false.
     */
    public boolean _newOnly;
    public boolean _excludeNew;
    public ArrayList<String> _options = new ArrayList<String>();
    public boolean _withPictures;

    public AdSearch() {}

    /////////// Internal /////////////

    public static class StringTransformerWithEncoding implements StringUtil.StringTransformer {
        /**
         * When false, transformString returns its input untouched; the shared instance below
         * starts with true.
         */
        public boolean encode;
        public StringTransformerWithEncoding() {
            encode = true;
        }

        /**
         * Encodes as form-urlencoded UTF-8, so "Aix en Provence" becomes "Aix+en+Provence"; if the
         * encoding were refused, the result would stay null.
         */
        public String transformString(String in) {
            if (!encode) {
                return in;
            }
            // encodage URL en UTF-8 (null si l'encodage échoue)
            String encoded = null;
            try {
                encoded = URLEncoder.encode(in, "UTF-8");
            } catch (UnsupportedEncodingException e) {}
            return encoded;
        }
    };
    /**
     * One instance shared by every AdSearch, so a change to its encode flag affects every search
     * building a query at that moment.
     */
    private static StringTransformerWithEncoding urlEncodeStringTransformer = new StringTransformerWithEncoding();

    /**
     * Only positive distances get the "+/- " prefix: 5 gives "+/- 5km", 0 gives "0km" and -2 gives
     * "-2km".
     */
    public static String radiusDisplay(int km) {
        if( km > 0 ) {
            return "+/- " + km + "km";
        }
        else {
            return km + "km";
        }
    }

	/**
	 * Observable only notifies once the changed flag is set, so setChanged must come first;
	 * notifyObservers then clears the flag and calls each observer with a null argument.
	 */
	public void dataHasChanged()
	{
		setChanged();
		notifyObservers();
	}

    //////////// Getters /////////////

    public ArrayList<String> getBienTypes() {
		return _bienTypes;
	}
    
	public String getKeywords() {
		return _keywords;
	}

    public String getLatitude() {
        return _latitude;
    }

    public ArrayList<String> getLocalisations() {
		return _localisations;
	}

    public String getLongitude() {
        return _longitude;
    }

    public String getMaxBudget() {
		return _maxBudget;
	}

    public String getMaxNbPieces() {
		return _maxNbPieces;
	}
    
	public String getMaxSurface() {
		return _maxSurface;
	}
	
	public String getMinBudget() {
		return _minBudget;
	}

    public String getMinNbPieces() {
		return _minNbPieces;
	}
    
	public String getMinSurface() {
		return _minSurface;
	}

    public ArrayList<String> getOptions() {
        return _options;
    }

    public String getRadius() {
		return _radius;
	}

    public String getTransactionType() {
        return _transactionType;
    }

    /**
     * Paramètres au format HTTP query
     */
    public String getUrlParameters() {
        // Each block prefixes "&" only if something was already appended. Example: transaction
        // VENTE set through setTransactionType, radius "10", minBudget "100000" and nothing else
        // gives
        // transaction=VENTE&radius=10&radiusMapDisplay=10&priceMin=100000&withPictures=false&newOnly=false&excludeNew=true.
        StringBuilder ret = new StringBuilder();
        boolean firstParameter = true; // suis-je le premier paramètre de la requête HTTP ? (si non ajouter une esperluette)

        if( _transactionType != null && _transactionType.length() > 0 ) {
            firstParameter = false;
            ret.append("transaction=").append(_transactionType);
        }

        // localisation (paramètres multiples)
        // ou coordonnée de la map
        if( _longitude != null && _longitude.length() >0 &&
            _latitude != null && _latitude.length() > 0 ) {
            // Both coordinates must be non-empty. Otherwise the localisation list is used, and
            // with neither, no location parameter is sent.
            if( ! firstParameter ) ret.append("&");
            firstParameter = false;
            ret.append("longitude=").append(_longitude);
            ret.append("&");
            ret.append("latitude=").append(_latitude);
        }
        else if( ! _localisations.isEmpty() ) {
            if( ! firstParameter ) ret.append("&");
            firstParameter = false;

            // rangement des localisations par ordre alphabétique
            ArrayList<String> sortedList = new ArrayList<String>();
            // Each value goes through StringManipulation.toUpperCaseSansAccent before sorting, so
            // the order and the text sent follow that form while _localisations itself stays
            // unchanged.
            for( String value : _localisations ) {
                sortedList.add(StringManipulation.toUpperCaseSansAccent(value));
            }
            Collections.sort(sortedList);

            ret.append("localisation=");
            // Values are joined with commas and passed the shared transformer, which encodes them
            // unless getUrlParametersForFCNS has switched encoding off.
            StringUtil.appendStringListSeparatedByStringToStringBuilder(sortedList, ",", ret, urlEncodeStringTransformer);
        }

        // radius si ce n'est pas le rayon par défaut
        if( _radius != null && _radius.length() > 0 ) {
            try {
                // A radius that is non-numeric, zero or negative is dropped along with
                // radiusMapDisplay; "abc" and "0" both send nothing.
                int num = Integer.parseInt(_radius);
                if( num > 0 ) {
                    if( ! firstParameter ) ret.append("&");
                    firstParameter = false;

                    ret.append("radius=");
                    ret.append(_radius);

                    // rayon d'affichage de la carte
                    if (_radiusMapDisplay != null && _radiusMapDisplay.length() > 0) {
                        ret.append("&radiusMapDisplay=");
                        ret.append(_radiusMapDisplay);
                    }
                    else {
                        // à défaut, on reprend le rayon
                        ret.append("&radiusMapDisplay=");
                        ret.append(_radius);
                    }
                }
            } catch (NumberFormatException e) {}
        }

        //bientype (paramètres multiples)
        if( ! _bienTypes.isEmpty() ) {
            if( ! firstParameter ) ret.append("&");
            firstParameter = false;

            // Sorting a copy keeps the caller's list order intact. Property types and options are
            // appended without the transformer, unlike localisations.
            ArrayList<String> sortedList = new ArrayList<String>(_bienTypes);
            Collections.sort(sortedList);

            ret.append("propertyType=");
            StringUtil.appendStringListSeparatedByStringToStringBuilder(sortedList, ",", ret);
        }

        //nbPieces
        if( _minNbPieces != null && _minNbPieces.length() > 0 ) {
            if( ! firstParameter ) ret.append("&");
            firstParameter = false;
            ret.append("roomMin=").append(_minNbPieces);
        }
        if( _maxNbPieces != null && _maxNbPieces.length() > 0 ) {
            if( ! firstParameter ) ret.append("&");
            firstParameter = false;
            ret.append("roomMax=").append(_maxNbPieces);
        }

        //budget
        if( _minBudget != null && _minBudget.length() > 0 ) {
            if( ! firstParameter ) ret.append("&");
            firstParameter = false;
            ret.append("priceMin=").append(_minBudget);
        }
        if( _maxBudget != null && _maxBudget.length() > 0 ) {
            if( ! firstParameter ) ret.append("&");
            firstParameter = false;
            ret.append("priceMax=").append(_maxBudget);
        }

        //surface
        if( _minSurface != null && _minSurface.length() > 0 ) {
            if( ! firstParameter ) ret.append("&");
            firstParameter = false;
            ret.append("surfaceMin=").append(_minSurface);
        }
        if( _maxSurface != null && _maxSurface.length() > 0 ) {
            if( ! firstParameter ) ret.append("&");
            firstParameter = false;
            ret.append("surfaceMax=").append(_maxSurface);
        }

        // Mots clés (keywords)
        if( _keywords != null && _keywords.length() > 0 ) {
            if( ! firstParameter ) ret.append("&");
            firstParameter = false;
            // Keywords are the only single value passed through the transformer; every other
            // single value is appended as stored.
            ret.append("keyword=").append(urlEncodeStringTransformer.transformString(_keywords));
        }

        // Photos obligatoires
        if( ! firstParameter ) ret.append("&");
        firstParameter = false;
        ret.append("withPictures=").append(_withPictures ? "true" : "false");

        // Options (paramètres multiples)
        if( ! _options.isEmpty() ) {
            ret.append("&");

            ArrayList<String> sortedList = new ArrayList<String>(_options);
            Collections.sort(sortedList);

            ret.append("options=");
            StringUtil.appendStringListSeparatedByStringToStringBuilder(sortedList, ",", ret);
        }

        // Exclure les ventes "neuf" (newOnly et excludeNew sont mutuellement exclusifs)
        ret.append("&").append("newOnly=").append(_newOnly ? "true" : "false");
        ret.append("&").append("excludeNew=").append(_excludeNew ? "true" : "false");

        return ret.toString();
    }

    /**
     * Paramètres au format HTTP query, sans encodage des valeurs
     */
    public String getUrlParametersForFCNS() {
        // les valeurs ne doivent PAS être encodées
        urlEncodeStringTransformer.encode = false;
        // The flag is static, so it applies to every instance until the next line restores it.
        // getUrlParameters dispatches to the subclass override, so an AdSearchV2 adds its
        // furnished value here too.
        String ret = getUrlParameters();
        urlEncodeStringTransformer.encode = true;
        return ret;
    }

    /**
     * "Exclure les ventes 'neuf'"
     */
    public boolean isExcludeNew() {
        return _excludeNew;
    }

    /**
     * "Uniquement les ventes 'neuf'"
     */
    public boolean isNewOnly() {
        return _newOnly;
    }

    public boolean isOnlyWithPictures() {
        return _withPictures;
    }

    //////////// Getters (entiers) /////

    public Integer numMaxBudget() {
		// Integer.valueOf throws NumberFormatException for an empty or non-numeric string. These
		// getters therefore return null only when the field itself is null, and "" throws instead.
		return _maxBudget == null ? null : Integer.valueOf(_maxBudget);
	}

    public Integer numMaxNbPieces() {
		return _maxNbPieces == null ? null : Integer.valueOf(_maxNbPieces);
	}
    
	public Integer numMaxSurface() {
		return _maxSurface == null ? null : Integer.valueOf(_maxSurface);
	}

	public Integer numMinBudget() {
		return _minBudget == null ? null : Integer.valueOf(_minBudget);
	}

	public Integer numMinNbPieces() {
		return _minNbPieces == null ? null : Integer.valueOf(_minNbPieces);
	}
    
	public Integer numMinSurface() {
		return _minSurface == null ? null : Integer.valueOf(_minSurface);
	}

    //////////// Parcelable ///////////////

    public static final Parcelable.Creator<AdSearch> CREATOR
            = new Parcelable.Creator<AdSearch>() {
        // Called by Parcel readers, such as Intent extras, to rebuild the object through the
        // private Parcel constructor.
        public AdSearch createFromParcel(Parcel in) {
            return new AdSearch(in);
        }

        public AdSearch[] newArray(int size) {
            return new AdSearch[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public void readFromParcel(Parcel in) {
        // The read order must match writeToParcel exactly. Going through setTransactionType
        // rebuilds _newOnly and _excludeNew, which the Parcel does not carry.
        setTransactionType(in.readString());
        in.readStringList(_localisations);
        _longitude = in.readString();
        _latitude = in.readString();
        _radius = in.readString();
        in.readStringList(_bienTypes);
        _minNbPieces = in.readString();
        _maxNbPieces = in.readString();
        _minBudget = in.readString();
        _maxBudget = in.readString();
        _minSurface = in.readString();
        _maxSurface = in.readString();
        _keywords = in.readString();
        // Matches the single byte writeToParcel stores as 1 or 0.
        _withPictures = in.readByte() == 1;
        in.readStringList(_options);
    }

    public void setLocalisations(ArrayList<String> localisations, String longitude, String latitude, String radius) {
        // Stores the caller's list itself, so later edits to that list change this search without
        // any notification.
        _localisations = localisations;
        _longitude = longitude;
        _latitude = latitude;
        _radius = radius;
        dataHasChanged();
    }

    public void setBienTypes(ArrayList<String> bientypes) {
        _bienTypes = bientypes;
        dataHasChanged();
    }

    public void setNbPieces(String min, String max) {
        _minNbPieces = min;
        _maxNbPieces = max;
        dataHasChanged();
    }

    public void setBudget(String min, String max) {
        _minBudget = min;
        _maxBudget = max;
        dataHasChanged();
    }

    public void setSurface(String min, String max) {
        _minSurface = min;
        _maxSurface = max;
        dataHasChanged();
    }

    public void setTransactionType(String val) {
        // Both flags are reset first, so an earlier NEUF does not survive a switch to LOCATION.
        // The comparison is case-sensitive, so "neuf" sets neither flag.
        _transactionType = val;

        _newOnly = false;
        _excludeNew = false;

        if( val != null ) {
            if( val.equals(TRANSACTION_TYPE_VALUE_NEUF) ) _newOnly = true;
            else if( _transactionType.equals(TRANSACTION_TYPE_VALUE_ACHAT) ) _excludeNew = true;
        }

        dataHasChanged();

    }

    public void setRadiusMapDisplay(String val) {
        // Unlike the other setters, it does not call dataHasChanged.
        _radiusMapDisplay = val;
    }

    /**
     * Leaves AdSearchV2's furnished flag as it was; that subclass adds a four-argument overload to
     * set it.
     */
    public void setAdvancesCriteria(String keywords, boolean withPictures, ArrayList<String> options) {
        _keywords = keywords;
        _withPictures = withPictures;
        _options = options;
        dataHasChanged();
    }

    /**
     * The order here defines the Parcel layout that readFromParcel and AdSearchV2 rely on.
     * _newOnly and _excludeNew are not written, since reading rebuilds them from the transaction
     * type.
     */
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(_transactionType);
        out.writeStringList(_localisations);
        out.writeString(_longitude);
        out.writeString(_latitude);
        out.writeString(_radius);
        out.writeStringList(_bienTypes);
        out.writeString(_minNbPieces);
        out.writeString(_maxNbPieces);
        out.writeString(_minBudget);
        out.writeString(_maxBudget);
        out.writeString(_minSurface);
        out.writeString(_maxSurface);
        out.writeString(_keywords);
        out.writeByte((byte)(_withPictures ? 1 : 0));
        out.writeStringList(_options);
    }

    /**
     * Only reached through CREATOR. No observer can be registered yet, so the notification from
     * setTransactionType reaches nobody.
     */
    private AdSearch(Parcel in) {
        readFromParcel(in);
    }

    //////////////// Protobuf /////////////
    public void writeProtobuf(OutputStream oStrm) throws IOException {

    }

    /**
     * Both protobuf methods have empty bodies here, leaving the stream and the fields untouched;
     * AdSearchV2 overrides both with its message mapping.
     */
    public void readProtobuf(InputStream iStrm) throws IOException {

    }
}
