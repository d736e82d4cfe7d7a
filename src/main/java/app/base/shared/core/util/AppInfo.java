package app.base.shared.core.util;

import android.content.Context;

public final class AppInfo {
    private AppInfo() {
    }

    /**
     * The application's label, as the launcher shows it.
     */
    public static String getAppName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }
}
