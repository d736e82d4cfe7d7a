/*
 * Holds the int codes 0, 1 and 2, named APPARTMENT, HOUSE and OTHER.
 */
package com.quabedor.android.explorimmo.legacy;

public final class ParameterItemKt {
    public static final int APPARTMENT     = 0;
    public static final int HOUSE          = 1;
    public static final int OTHER          = 2;
}
