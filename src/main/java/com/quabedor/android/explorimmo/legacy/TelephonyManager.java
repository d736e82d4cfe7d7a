/*
 * Returns true only when the system reports the telephony feature, the telephony service exists,
 * and its phone type is not PHONE_TYPE_NONE. A missing service gives false rather than an
 * exception.
 */
package com.quabedor.android.explorimmo.legacy;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Whether this device can place phone calls.
 */
public final class TelephonyManager {
    private TelephonyManager() {
    }

    public static boolean isPhoneEnabled(Context context) {
        // Fully qualified, because this class has the same simple name as the platform class.
        android.telephony.TelephonyManager telephony = (android.telephony.TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY)
                && telephony != null && telephony.getPhoneType() != android.telephony.TelephonyManager.PHONE_TYPE_NONE;
    }
}
