/*
 * POST form of DksRequest that turns the wrapped Dks into a map of request properties.
 */
package com.quabedor.android.explorimmo.fcns;

import java.util.HashMap;
import java.util.Map;

public class DksPostRequest extends DksRequest {

    public DksPostRequest(Dks dks) {
        super(dks);
    }

    @Override
    public String getRequestMethod() {
        // Returns the fixed label REQUEST_METHOD_POST, not the bare HTTP verb.
        return "REQUEST_METHOD_POST";
    }

    @Override
    public Map<String, String> getRequestProperty() {
        // Returns null when no Dks was given. Otherwise each field is added under its Dks key only
        // when it is non-null and non-empty, so an empty Dks yields an empty map. The custom map
        // is sent as a single JSON string from getJSONCustomKey.
        Map<String, String> postRequestProperties = null;

        if (mDks != null) {
            postRequestProperties = new HashMap<>();

            // Checking required fields for POST method:
            if (mDks.getApplicationReleaseId() != null && !mDks.getApplicationReleaseId().isEmpty()) {
                postRequestProperties.put(Dks.APPLICATION_RELEASE_ID_KEY, mDks.getApplicationReleaseId());
            }
            if (mDks.getDkId() != null && !mDks.getDkId().isEmpty()) {
                postRequestProperties.put(Dks.DK_ID_KEY, mDks.getDkId());
            }
            if (mDks.getCustomKey() != null && !mDks.getCustomKey().isEmpty()) {
                postRequestProperties.put(Dks.CUSTOM_KEY_KEY, mDks.getJSONCustomKey());
            }
            if (mDks.getLongValue() != null && !mDks.getLongValue().isEmpty()) {
                postRequestProperties.put(Dks.LONG_VALUE_KEY, mDks.getLongValue());
            }
        }

        return postRequestProperties;
    }
}
