/*
 * Supplies one shared, eagerly built object holding the consent library's fixed endpoints, version
 * values, debug flag, clock and user agent. The three collector endpoints go through collector(),
 * which reads the appconsent.collector system property on every call, so setting it at runtime
 * redirects later requests without rebuilding anything. The reducer URL never goes through
 * collector(), so the property leaves it unchanged.
 */
package com.fenmelio.appconsent.core.provider;

public final class ResourceProvider {
    private final static boolean DEBUG = false;

    private final static String REDUCER_URL = "https://cdn.cmp-vendor.example/tcf2/16/store.js";

    private final static String SEND_CONSENTS_SET_URL = "https://collector.cmp-vendor.example/save";

    private final static String SHIP_SET_URL = "https://collector.cmp-vendor.example/ship2";

    private final static String HELLO_SET_URL = "https://collector.cmp-vendor.example/hello";

    public final static String COLLECTOR_PROPERTY = "appconsent.collector";

    private final static Integer VERSION_CODE = 7;
    private final static String VERSION_NAME = "1.1.7";

    public final static ResourceProvider INSTANCE;

    static {
        // Built in the static initializer, so the instance exists as soon as the class loads and
        // the private constructor stops any other copy.
        INSTANCE = new ResourceProvider();
    }

    private ResourceProvider() {

    }

    public final String getSendConsentsUrl() {
        return collector(SEND_CONSENTS_SET_URL);
    }

    public final String getReducerUrl() {
        return REDUCER_URL;
    }

    public final boolean isDebug() {
        return DEBUG;
    }

    public final String getShipUrl() {
        return collector(SHIP_SET_URL);
    }

    /**
     * Callers read the time through the provider instead of calling the system clock themselves.
     */
    public final long getTimeInMillis() {
        return System.currentTimeMillis();
    }

    public final int getVersionCode() {
        return VERSION_CODE;
    }

    public final String getVersionName() {
        return VERSION_NAME;
    }

    public final String getHelloUrl() {
        return collector(HELLO_SET_URL);
    }

    /**
     * The collector's address is a setting: the system property appconsent.collector (such as
     * "http://127.0.0.1:8089/consent") takes the place of the default one in each call's URL.
     */
    private static String collector(String url) {
        String base = System.getProperty(COLLECTOR_PROPERTY);
        // lastIndexOf('/') keeps the slash with the last segment, so a property value P turns the
        // ship URL into P + "/ship2"; without the property the built-in URL comes back untouched.
        return base == null ? url : base + url.substring(url.lastIndexOf('/'));
    }

    public final String getUserAgent() {
        String format = "%s/%s (Android %s; %s %s)";
        // Fills the format with the version name, then the Android release, brand and model read
        // from android.os.Build.
        return String.format(format, "cmp-premium", getVersionName(), android.os.Build.VERSION.RELEASE, android.os.Build.BRAND, android.os.Build.MODEL);
    }
}
