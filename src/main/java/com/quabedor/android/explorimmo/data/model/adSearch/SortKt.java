/*
 * Integer sort codes 0 through 7, each name with its own value; the sorts field of SearchParams
 * starts at 0, matching SORT_DEFAULT.
 */
package com.quabedor.android.explorimmo.data.model.adSearch;

public final class SortKt {

    public static final int SORT_DEFAULT = 0;
    public static final int SURFACE_ASC = 1;
    public static final int SURFACE = 2;
    public static final int ROOM_ASC = 3;
    public static final int ROOM = 4;
    public static final int DATE = 5;
    public static final int PRICE_ASC = 6;
    public static final int PRICE = 7;
}
