/*
 * Base for requests built on a Dks. It fixes the shared path and the wrapped object, while
 * subclasses supply the method label and the properties.
 */
package com.quabedor.android.explorimmo.fcns;

import java.util.Map;

public abstract class DksRequest {

    private static final String FCNS_PATH_URL = "/dks.php";

    public final Dks mDks;

    public DksRequest(Dks dks) {
        mDks = dks;
    }

    public String getPath() {
        return FCNS_PATH_URL;
    }

    public abstract String getRequestMethod();

    public abstract Map<String, String> getRequestProperty();
}
