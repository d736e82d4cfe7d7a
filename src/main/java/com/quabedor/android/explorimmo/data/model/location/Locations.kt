/*
 * Groups a list of Location values with one type id and label.
 */
package com.quabedor.android.explorimmo.data.model.location

data class Locations(
    val locations: List<Location>,
    val typeId: Int,
    val typeLabel: String
)
