/*
 * Holds one property search's criteria as mutable fields and turns them into a readable label in
 * getName, a key=value query string in getQuery, and a Gson JSON string that carries the whole
 * object through a Parcel. Identity rests on id alone, so equals and hashCode ignore every other
 * criterion. Numeric bounds of zero and null lists count as unset and are left out of the label
 * and the query. getName also reads string resources through ExplorimmoApp, so it needs the
 * running application.
 */
package com.quabedor.android.explorimmo.data.model.adSearch;

import android.content.res.Resources;
import android.os.Parcel;
import android.os.Parcelable;

import com.quabedor.android.explorimmo.R;
import com.quabedor.android.explorimmo.config.ExplorimmoApp;
import com.quabedor.android.explorimmo.legacy.ParameterItem;

import kotlin.text.StringsKt;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Locale;

public final class SearchParams implements Parcelable {

    /**
     * Parcel entry point that rebuilds instances from the JSON string that writeToParcel writes.
     */
    public static final Parcelable.Creator<SearchParams> CREATOR = new Creator();

    /**
     * Area bounds; getQuery sends them only when above zero, so 0 means no bound.
     */
    private float areaMax;

    private float areaMin;

    private Client client;

    /**
     * Paging state kept with the criteria; it starts at page 1, and neither it nor pageSize goes
     * into getQuery.
     */
    private int currentPage = 1;

    private ArrayList<String> deliveryDate;

    private String discriminatorId;

    /**
     * Each instance gets its own copy of the default list, so adding or removing types here leaves
     * the shared defaults alone. Because it is non-empty by default, types appear in both getName
     * and getQuery unless it is set to null or empty.
     */
    private ArrayList<ParameterItem> estateType = SearchParamsKt.getDefaultEstateTypes();

    /**
     * Three states: null leaves furnished out of the query, and true or false is sent as
     * furnished=true or furnished=false.
     */
    private Boolean furnished;

    private boolean handicapAcessible;

    /**
     * Sole basis of equals and hashCode; it stays 0 until setId, so all instances without an id
     * compare equal.
     */
    private int id;

    /**
     * Starts as an empty list; deliveryDate, options and originSite start as null, which getQuery
     * skips.
     */
    private ArrayList<String> locations = new ArrayList<>();

    /**
     * Room and bedroom bounds; zero or negative values are left out of the query, and room bounds
     * are also left out of the label.
     */
    private int maxBedRoom;

    private int maxRoom;

    private int minBedRoom;

    private int minRoom;

    private Integer newAdsCount;

    private ArrayList<String> options;

    private ArrayList<String> originSite;

    private int pageSize = 25;

    private float priceMax;

    private float priceMin;

    /**
     * Epoch milliseconds, as getUpdateDate passes it to SimpleDateFormat; 0 means not set.
     */
    private long searchUpdateTime;

    /**
     * Starts at 0, the value of SortKt.SORT_DEFAULT; getQuery does not send it.
     */
    private int sorts;

    private boolean threeD;

    /**
     * Defaults to the same string as SearchParamsKt.SALE; it always opens the label and is always
     * put into the query map.
     */
    private String transaction = "vente";

    @Override
    public int describeContents() {
        // Zero because the parcel holds only a string and no file descriptors.
        return 0;
    }

    public boolean equals(Object object) {
        // Two searches with the same id but different prices or locations are equal.
        return (object instanceof SearchParams) && ((SearchParams) object).id == this.id;
    }

    public final float getAreaMax() {
        return this.areaMax;
    }

    public final float getAreaMin() {
        return this.areaMin;
    }

    public final Client getClient() {
        return this.client;
    }

    public final int getCurrentPage() {
        return this.currentPage;
    }

    public final ArrayList<String> getDeliveryDate() {
        return this.deliveryDate;
    }

    public final String getDiscriminatorId() {
        return this.discriminatorId;
    }

    public final ArrayList<ParameterItem> getEstateType() {
        return this.estateType;
    }

    public final Boolean getFurnished() {
        return this.furnished;
    }

    public final boolean getHandicapAcessible() {
        return this.handicapAcessible;
    }

    public final int getId() {
        return this.id;
    }

    public final ArrayList<String> getLocations() {
        return this.locations;
    }

    public final int getMaxBedRoom() {
        return this.maxBedRoom;
    }

    public final int getMaxRoom() {
        return this.maxRoom;
    }

    public final int getMinBedRoom() {
        return this.minBedRoom;
    }

    public final int getMinRoom() {
        return this.minRoom;
    }

    /**
     * Starts with transaction, then adds " | "-separated parts for types, locations, price bounds,
     * room bounds and client name, each only when set, and finally capitalizes the result.
     * Example: transaction vente, default types, locations [Paris], priceMax 300000 gives "Vente |
     * Appartement, Chambre, Atelier,... | Paris | 300,000 € max".
     */
    public final String getName() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(this.transaction);
        String str = " | ";
        String string;
        Collection<ParameterItem> collection = this.estateType;
        if (collection != null && !collection.isEmpty()) {
            ArrayList<String> titles = new ArrayList<>(collection.size());
            for (ParameterItem next : collection) {
                titles.add(next.getTitle());
            }
            string = String.join(", ", titles);
            // Long type lists are cut to 30 characters
            if (string.length() > 30) {
                // The default titles join to well over 30 characters and are cut to "Appartement,
                // Chambre, Atelier," before the dots.
                string = string.substring(0, 30) + "...";
            }
            stringBuilder.append(str);
            stringBuilder.append(string);
        }
        ArrayList<String> locations = this.locations;
        if (locations != null && !locations.isEmpty()) {
            stringBuilder.append(str);
            stringBuilder.append(String.join(", ", locations));
        }
        if (this.priceMin > 0) {
            stringBuilder.append(str);
            // The US format groups thousands with commas, so 250000 prints as 250,000, and it
            // keeps at most three fraction digits.
            stringBuilder.append(NumberFormat.getNumberInstance(Locale.US).format(Float.valueOf(this.priceMin)) + " \u20ac min");
        }
        if (this.priceMax > 0) {
            stringBuilder.append(str);
            stringBuilder.append(NumberFormat.getNumberInstance(Locale.US).format(Float.valueOf(this.priceMax)) + " \u20ac max");
        }
        if (this.minRoom > 0) {
            stringBuilder.append(str);
            // getQuantityString picks the plural form by minRoom and also uses it as the format
            // argument.
            Resources resources = ExplorimmoApp.Companion.getApplication().getResources();
            int minRoom = this.minRoom;
            stringBuilder.append(resources.getQuantityString(R.plurals.minNumberOfRooms, minRoom, Integer.valueOf(minRoom)));
        }
        if (this.maxRoom > 0) {
            stringBuilder.append(str);
            Resources resources2 = ExplorimmoApp.Companion.getApplication().getResources();
            int maxRoom = this.maxRoom;
            stringBuilder.append(resources2.getQuantityString(R.plurals.maxNumberOfRooms, maxRoom, Integer.valueOf(maxRoom)));
        }
        Client cl = this.client;
        // A client without a name adds nothing.
        if (cl != null && cl.getClientName() != null) {
            stringBuilder.append(str);
            stringBuilder.append(cl.getClientName());
        }
        string = stringBuilder.toString();
        // Uppercases only the first character, so "vente | ..." becomes "Vente | ...".
        return StringsKt.capitalize(string);
    }

    public final Integer getNewAdsCount() {
        return this.newAdsCount;
    }

    public final ArrayList<String> getOptions() {
        return this.options;
    }

    public final ArrayList<String> getOriginSite() {
        return this.originSite;
    }

    public final int getPageSize() {
        return this.pageSize;
    }

    public final float getPriceMax() {
        return this.priceMax;
    }

    public final float getPriceMin() {
        return this.priceMin;
    }

    /**
     * Builds key=value pairs joined by &. HashMap order is unspecified, so the scalar keys can
     * come in any order. Prices print without exponent, small floats with a decimal part: priceMin 200000 gives
     * priceMin=200000.0.
     */
    public final String getQuery() {
        // Scalar criteria go into a map first, and the lists are then appended as repeated pairs
        // in a fixed order: deliveryDate, location, types, option. Example: transaction vente,
        // priceMin 200000, locations [paris] and one type with value appartement give
        // transaction=vente&priceMin=200000.0 (those two in map order) followed by
        // &location=paris&types=appartement. Paging, sort, originSite, handicapAcessible and
        // client never reach the query.
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("transaction", this.transaction);
        if (this.furnished != null) {
            hashMap.put("furnished", String.valueOf(this.furnished));
        }
        if (this.threeD) {
            // Sent only when true; false is omitted.
            hashMap.put("vvi3d", "true");
        }
        if (this.minRoom > 0) {
            hashMap.put("roomCountMin", String.valueOf(this.minRoom));
        }
        if (this.maxRoom > 0) {
            hashMap.put("roomCountMax", String.valueOf(this.maxRoom));
        }
        if (this.minBedRoom > 0) {
            hashMap.put("minBedroom", String.valueOf(this.minBedRoom));
        }
        if (this.maxBedRoom > 0) {
            hashMap.put("maxBedroom", String.valueOf(this.maxBedRoom));
        }
        if (this.priceMin > 0) {
            hashMap.put("priceMin", new BigDecimal(String.valueOf(this.priceMin)).toPlainString());
        }
        if (this.priceMax > 0) {
            hashMap.put("priceMax", new BigDecimal(String.valueOf(this.priceMax)).toPlainString());
        }
        if (this.areaMin > 0) {
            // Areas use plain String.valueOf, so 45 is sent as 45.0.
            hashMap.put("areaMin", String.valueOf(this.areaMin));
        }
        if (this.areaMax > 0) {
            hashMap.put("areaMax", String.valueOf(this.areaMax));
        }
        String asString = hashMap.toString();
        // Turns the map's "{key=value, key=value}" form into "key=value&key=value"
        String query = asString.replace(" ", "").replace(",", "&").replace("{", "").replace("}", "");
        Iterable<String> deliveryDates = this.deliveryDate;
        if (deliveryDates != null) {
            for (String date : deliveryDates) {
                // The map always holds transaction, so the string is already non-empty here and
                // each list entry is joined with &.
                if (query.length() > 0) {
                    query = query + "&";
                }
                // Values are appended exactly as given, with no URL encoding.
                query = query + "deliveryDate=" + date;
            }
        }
        Iterable<String> locations = this.locations;
        if (locations != null) {
            for (String location : locations) {
                if (query.length() > 0) {
                    query = query + "&";
                }
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("location");
                stringBuilder.append("=");
                stringBuilder.append(location);
                query = query + stringBuilder.toString();
            }
        }
        Iterable<ParameterItem> estateTypes = this.estateType;
        if (estateTypes != null) {
            for (ParameterItem item : estateTypes) {
                if (query.length() > 0) {
                    query = query + "&";
                }
                StringBuilder stringBuilder2 = new StringBuilder();
                stringBuilder2.append("types");
                stringBuilder2.append("=");
                // Adds one types pair per item, so the default list alone contributes 17 pairs.
                stringBuilder2.append(item.getValue());
                query = query + stringBuilder2.toString();
            }
        }
        Iterable<String> options = this.options;
        if (options != null) {
            for (String option : options) {
                if (query.length() > 0) {
                    query = query + "&";
                }
                StringBuilder stringBuilder3 = new StringBuilder();
                stringBuilder3.append("option");
                stringBuilder3.append("=");
                stringBuilder3.append(option);
                query = query + stringBuilder3.toString();
            }
        }
        return query;
    }

    public final long getSearchUpdateTime() {
        return this.searchUpdateTime;
    }

    public final int getSorts() {
        return this.sorts;
    }

    public final boolean getThreeD() {
        return this.threeD;
    }

    public final String getTransaction() {
        return this.transaction;
    }

    public final String getUpdateDate() {
        // 0 means no update time, so this returns null instead of formatting the epoch itself.
        if (this.searchUpdateTime == 0) {
            return null;
        }
        // Formats the milliseconds in the default time zone as two-digit month, day, four-digit
        // year and 24-hour HH:mm.
        return new SimpleDateFormat("MM-dd-yyyy HH:mm", Locale.FRANCE).format(Long.valueOf(this.searchUpdateTime));
    }

    public int hashCode() {
        // Matches equals, since equal ids give equal hashes; changing id while the object is a
        // HashMap key or HashSet element leaves it filed under its old hash.
        return this.id;
    }

    public final void setAreaMax(float areaMax) {
        this.areaMax = areaMax;
    }

    public final void setAreaMin(float areaMin) {
        this.areaMin = areaMin;
    }

    public final void setClient(Client client) {
        this.client = client;
    }

    public final void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public final void setDeliveryDate(ArrayList<String> deliveryDate) {
        this.deliveryDate = deliveryDate;
    }

    public final void setDiscriminatorId(String discriminatorId) {
        this.discriminatorId = discriminatorId;
    }

    public final void setEstateType(ArrayList<ParameterItem> estateType) {
        this.estateType = estateType;
    }

    public final void setFurnished(Boolean furnished) {
        this.furnished = furnished;
    }

    public final void setHandicapAcessible(boolean handicapAcessible) {
        this.handicapAcessible = handicapAcessible;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final void setLocations(ArrayList<String> locations) {
        this.locations = locations;
    }

    public final void setMaxBedRoom(int maxBedRoom) {
        this.maxBedRoom = maxBedRoom;
    }

    public final void setMaxRoom(int maxRoom) {
        this.maxRoom = maxRoom;
    }

    public final void setMinBedRoom(int minBedRoom) {
        this.minBedRoom = minBedRoom;
    }

    public final void setMinRoom(int minRoom) {
        this.minRoom = minRoom;
    }

    public final void setNewAdsCount(Integer newAdsCount) {
        this.newAdsCount = newAdsCount;
    }

    public final void setOptions(ArrayList<String> options) {
        this.options = options;
    }

    public final void setOriginSite(ArrayList<String> originSite) {
        this.originSite = originSite;
    }

    public final void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public final void setPriceMax(float priceMax) {
        this.priceMax = priceMax;
    }

    public final void setPriceMin(float priceMin) {
        this.priceMin = priceMin;
    }

    public final void setSearchUpdateTime(long searchUpdateTime) {
        this.searchUpdateTime = searchUpdateTime;
    }

    public final void setSorts(int sorts) {
        this.sorts = sorts;
    }

    public final void setThreeD(boolean threeD) {
        this.threeD = threeD;
    }

    public final void setTransaction(String transaction) {
        this.transaction = transaction;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Writes the whole object as one JSON string; serializeNulls keeps null fields, so reading
        // it back sets them to null rather than to their initializer values. Gson leaves out the
        // static CREATOR.
        parcel.writeString(new GsonBuilder().serializeNulls().create().toJson(this));
    }

    public static final class Creator implements Parcelable.Creator<SearchParams> {
        @Override
        public final SearchParams createFromParcel(Parcel in) {
            // Gson uses the implicit no-arg constructor, so field initializers run first and the
            // JSON values then overwrite them; a null string from the parcel makes fromJson return
            // null.
            return new Gson().fromJson(in.readString(), SearchParams.class);
        }

        @Override
        public final SearchParams[] newArray(int size) {
            // Only allocates an array of nulls of the requested size.
            return new SearchParams[size];
        }
    }
}
