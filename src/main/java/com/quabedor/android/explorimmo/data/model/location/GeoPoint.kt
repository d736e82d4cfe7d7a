/*
 * Immutable latitude and longitude pair stored as doubles, with data-class value equality.
 */
package com.quabedor.android.explorimmo.data.model.location

data class GeoPoint(
    val lat: Double,
    val lon: Double
)
