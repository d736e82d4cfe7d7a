/*
 * Suspend callable that starts a location-permission request through the shared location tracker
 * provider.
 */
package com.fenmelio.appconsent.core

import kotlinx.coroutines.CoroutineScope

internal class ShareUserLocationCoroutine(
    val common: AppConsentCommon,
    val timeout: Long
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The result handler receives this instance, through which common and timeout are
        // reachable.
        common.mLocationTrackerProvider
            .requestLocationPermission(
                ShareLocationOnResult(this)
            )
    }

}
