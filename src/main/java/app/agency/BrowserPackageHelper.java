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
    /** The reference custom tabs browser; binding to it fails where it isn't installed. */
    private static final String STABLE_PACKAGE = "com.android.chrome";

    /** The browser that can show web pages in a custom tab, else the reference one. */
    public static String customTabsPackageName() {
        String found = new BrowserPackageHelper().getPackageNameToUse(ExplorimmoApp.getApplication(), "http://");
        return found != null ? found : STABLE_PACKAGE;
    }

    /** The default browser of the url when it offers custom tabs, else the first other browser that does, else null. */
    public String getPackageNameToUse(Context context, String url) {
        List<String> browsers = new ArrayList<>();
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        for (ResolveInfo info : context.getPackageManager().queryIntentActivities(view, 0)) {
            browsers.add(info.activityInfo.packageName);
        }
        return CustomTabsClient.getPackageName(context, browsers);
    }
}
