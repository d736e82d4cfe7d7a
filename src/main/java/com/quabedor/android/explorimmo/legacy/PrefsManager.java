package com.quabedor.android.explorimmo.legacy;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's preferences file. Its "User" key holds the contact form's User as JSON.
 */
public final class PrefsManager {
    private PrefsManager() {
    }

    public static SharedPreferences getSharedPreferences(Context context) {
        return context.getSharedPreferences("PREFERENCES_FIGARO", Context.MODE_PRIVATE);
    }
}
