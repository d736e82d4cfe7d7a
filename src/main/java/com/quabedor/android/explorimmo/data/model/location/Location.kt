/*
 * Immutable description of one place: department, region and postal code fields, several labels, a
 * type id and label, and a GeoPoint.
 */
package com.quabedor.android.explorimmo.data.model.location

data class Location(
    val deptCode: String,
    val deptLabel: String,
    val geoPoint: GeoPoint,
    val label: String,
    val labelWithDeptCode: String,
    val postalCode: String,
    val regionCode: String,
    val regionLabel: String,
    val typeId: Int,
    val typeLabel: String,
    val urlLabel: String
)
