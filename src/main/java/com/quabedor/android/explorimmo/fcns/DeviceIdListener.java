/*
 * Callback handed to DeviceInfo.getDeviceId. When a device ID arrives, it writes the ID into the
 * caller's shared reference and then persists it through FCNSPreferences.
 */
package com.quabedor.android.explorimmo.fcns;

import com.quabedor.android.explorimmo.config.ExplorimmoApp;

import kotlin.jvm.internal.Ref;

public final class DeviceIdListener implements DeviceInfo.OnDeviceIdListener {
    public final Ref.ObjectRef deviceIdRef;

    @Override
    public final void onDeviceId(String deviceId) {
        this.deviceIdRef.element = deviceId;
        FCNSPreferences.storeDeviceId(ExplorimmoApp.Companion.getApplication(), deviceId);
    }

    public DeviceIdListener(Ref.ObjectRef ref) {
        this.deviceIdRef = ref;
    }
}
