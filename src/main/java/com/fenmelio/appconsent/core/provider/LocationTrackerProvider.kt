package com.fenmelio.appconsent.core.provider

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager

/**
 * The device's location, when the app holds a location permission.
 */
internal class LocationTrackerProvider(private val context: Context) {

    /** Answers whether the app may read the location (the permission itself is asked by the app). */
    fun requestLocationPermission(onResult: (Boolean) -> Unit) {
        onResult(granted(Manifest.permission.ACCESS_FINE_LOCATION) || granted(Manifest.permission.ACCESS_COARSE_LOCATION))
    }

    /** The last known location not older than maxAgeMillis, or null. */
    @Suppress("MissingPermission")
    fun lastLocation(maxAgeMillis: Long): Location? {
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager ?: return null
        return manager.getProviders(true)
            .mapNotNull { runCatching { manager.getLastKnownLocation(it) }.getOrNull() }
            .filter { System.currentTimeMillis() - it.time <= maxAgeMillis }
            .maxByOrNull { it.time }
    }

    private fun granted(permission: String) =
        context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED
}
