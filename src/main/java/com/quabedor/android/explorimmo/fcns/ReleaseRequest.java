/*
 * Flattens a Release into a string map of request parameters, one entry for each key constant
 * Release defines. Calling the getters here also triggers Release's lazy detection of locale, time
 * zone and device values, so those are fixed the first time a request is built.
 */
package com.quabedor.android.explorimmo.fcns;

import java.util.HashMap;
import java.util.Map;

public class ReleaseRequest {
    private static final String FCNS_PATH_URL = "/release.php";
    // nécessaires
    private final Release mRelease;

    public ReleaseRequest(Release release)
    {
        mRelease = release;
    }


    /**
     * Returns null when the request was built with a null Release. Email and release id are added
     * only when non-empty, so a missing key means the field is unset. App code, device URI,
     * identifier and key are put even when null, so the HashMap can hold null values. Sandbox
     * becomes decimal text: 1 gives "1".
     */
    public Map<String, String> getRequestProperty()
    {
        Map<String, String> requestProperty = null;

        if (mRelease != null)
        {
            requestProperty = new HashMap<>();

            requestProperty.put(Release.KEY, mRelease.getKey());
            requestProperty.put(Release.APP_CODE_KEY, mRelease.getAppCode());
            requestProperty.put(Release.COUNTRY_ID_KEY, mRelease.getCountryId());
            requestProperty.put(Release.DEVICE_MODEL_ID_KEY, mRelease.getDeviceModelId());
            requestProperty.put(Release.DEVICE_URI_KEY, mRelease.getDeviceUri());

            if (mRelease.getEmail() != null && !mRelease.getEmail().isEmpty())
                requestProperty.put(Release.EMAIL_KEY, mRelease.getEmail());

            requestProperty.put(Release.IDENTIFIER_KEY, mRelease.getIdentifier());
            requestProperty.put(Release.LANGUAGE_ID_KEY, mRelease.getLanguageId());
            requestProperty.put(Release.OS_RELEASE_KEY, mRelease.getOsRelease());
            requestProperty.put(Release.PLATFORM_KEY, mRelease.getPlatform());
            requestProperty.put(Release.SANDBOX_KEY, "" + mRelease.getSandbox());

            if (mRelease.getReleaseId() != null && !mRelease.getReleaseId().isEmpty())
                requestProperty.put(Release.RELEASE_ID_KEY, mRelease.getReleaseId());

            requestProperty.put(Release.TIME_ZONE_KEY, mRelease.getTimeZone());
            requestProperty.put(Release.VERSION_KEY, mRelease.getVersion());

        }
        return requestProperty;
    }



}
