package app.agency;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import androidx.browser.customtabs.CustomTabsClient;

import com.quabedor.android.explorimmo.config.ExplorimmoApp;

import java.util.ArrayList;
import java.util.List;

/**
 * Finds which installed browser, if any, can show a page in a custom tab.
 */
public class BrowserPackageHelper {
    private static String packageNameToUse;

    /** The browser last found, else the one found now for web pages; null when none offers custom tabs. */
    public static String customTabsPackageName() {
        if (packageNameToUse == null) {
            new BrowserPackageHelper().getPackageNameToUse(ExplorimmoApp.getApplication(), "http://");
        }
        return packageNameToUse;
    }

    /** The default browser of the url when it offers custom tabs, else the first other browser that does, else null. */
    public String getPackageNameToUse(Context context, String url) {
        List<String> browsers = new ArrayList<>();
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        for (ResolveInfo info : context.getPackageManager().queryIntentActivities(view, 0)) {
            browsers.add(info.activityInfo.packageName);
        }
        packageNameToUse = CustomTabsClient.getPackageName(context, browsers);
        return packageNameToUse;
    }
}
