package com.fenmelio.appconsent.core.model

import kotlinx.serialization.Serializable

/**
 * A vendor with the user's decision; isExtraVendor is a vendor without an IAB id.
 */
@Serializable
data class Vendor(
    val id: Int,
    val extraId: String? = null,
    val name: String,
    val policyUrl: String,
    val isLegVendor: Boolean = false,
    val isExtraVendor: Boolean,
    var status: ConsentStatus,
    val legIntStatus: ConsentStatus = ConsentStatus.PENDING
)
