/*
 * Builds the payloads sent to the FCNS service and reads and writes its identifiers in
 * FCNSPreferences. getRelease assembles a registration Release from a release ID, a token, a
 * device identifier, a manufacturer-model string and the app version. getDks wraps a saved search
 * into a Dks alert tied to the stored release ID. INSTANCE keeps no fields of its own, so
 * persistent values live in FCNSPreferences; saveReleaseId also pushes the ID into the
 * FCNSClient's current Release.
 */
package com.quabedor.android.explorimmo.fcns;

import android.content.Context;
import android.os.Build;

import com.quabedor.android.explorimmo.config.ExplorimmoApp;
import com.quabedor.android.explorimmo.data.model.adSearch.SearchParams;

import app.util.AndroidUtilsKt;

import kotlin.jvm.internal.Ref;

import java.util.HashMap;

public final class FcnsHelper {
    public static final FcnsHelper INSTANCE = new FcnsHelper();

    private FcnsHelper() {
    }

    private final String getAppVersionName() {
        String appVersionName = AndroidUtilsKt.getAppVersionName(ExplorimmoApp.Companion.getApplication());
        return appVersionName;
    }

    /**
     * Joins manufacturer and model with a dash and uses empty text for a null part, so a null
     * model with manufacturer "MAKER" gives "MAKER-".
     */
    private final String getDeviceModelId() {
        StringBuilder sb = new StringBuilder();
        String manufacturer = Build.MANUFACTURER;
        if (manufacturer == null) {
            manufacturer = "";
        }
        sb.append(manufacturer);
        sb.append("-");
        String model = Build.MODEL;
        if (model == null) {
            model = "";
        }
        sb.append(model);
        String modelId = sb.toString();
        return modelId;
    }

    /**
     * A stored non-empty device ID is returned first; otherwise DeviceInfo is asked and the
     * listener fills deviceIdRef. The result is whatever the ref holds when getDeviceId returns,
     * so it stays "" unless the callback has run by then.
     */
    private final String getIdentifier() {
        Ref.ObjectRef deviceIdRef = new Ref.ObjectRef();
        deviceIdRef.element = "";
        String loadDeviceId = com.quabedor.android.explorimmo.fcns.FCNSPreferences.loadDeviceId(ExplorimmoApp.Companion.getApplication());
        if (loadDeviceId != null) {
            if (!(loadDeviceId.length() == 0)) {
                return loadDeviceId;
            }
        }
        DeviceInfo.getDeviceId(ExplorimmoApp.Companion.getApplication(), new DeviceIdListener(deviceIdRef));
        return (String) deviceIdRef.element;
    }

    /**
     * The search name goes under the "name" custom key and the query becomes the long value; the
     * release ID is null when none was stored.
     */
    public final Dks getDks(Context context, SearchParams searchParams) {
        Dks dks = new Dks();
        dks.setApplicationReleaseId(getReleaseId(context));
        HashMap hashMap = new HashMap();
        hashMap.put("name", searchParams.getName());
        dks.setCustomKey(hashMap);
        dks.setLongValue(searchParams.getQuery());
        return dks;
    }

    public final String getGcmToken(Context context) {
        return com.quabedor.android.explorimmo.fcns.FCNSPreferences.loadGcmToken(context);
    }

    public final Release getRelease(String releaseId, String gcmToken) {
        Release release = new Release();
        release.setReleaseId(releaseId);
        release.setDeviceUri(gcmToken);
        release.setIdentifier(getIdentifier());
        release.setDeviceModelId(getDeviceModelId());
        release.setVersion(getAppVersionName());
        release.setAppCode("fcnsExplorimmo");
        release.setSandbox(0);
        return release;
    }

    public final String getReleaseId(Context context) {
        return com.quabedor.android.explorimmo.fcns.FCNSPreferences.loadFcnsReleaseId(context);
    }

    public final void registerToGcm(Context context, String token) {
        com.quabedor.android.explorimmo.fcns.FCNSPreferences.storeGcmToken(context, token);
    }

    /**
     * Persists the ID and updates the client's in-memory Release. FCNSPreferences skips a null or
     * empty ID, but the Release is still set to it.
     */
    public final void saveReleaseId(Context context, String id) {
        com.quabedor.android.explorimmo.fcns.FCNSPreferences.storeFcnsReleaseId(context, id);
        FCNSClient.getInstance().getRelease().setReleaseId(id);
    }
}
