/*
 * Uppercases text after StringNormalizer.toAscii. The French locale is fixed, so the result does
 * not depend on the device's locale.
 */
package com.quabedor.android.explorimmo.legacy;

import java.util.Locale;

import shared.text.util.StringNormalizer;

public final class StringManipulation {
    private StringManipulation() {
    }

    /**
     * "Île-de-France" gives "ILE-DE-FRANCE".
     */
    public static String toUpperCaseSansAccent(String value) {
        return StringNormalizer.toAscii(value).toUpperCase(Locale.FRANCE);
    }
}
