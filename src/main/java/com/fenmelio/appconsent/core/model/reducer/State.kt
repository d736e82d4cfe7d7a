package com.fenmelio.appconsent.core.model.reducer

import kotlinx.serialization.Serializable

/**
 * Everything the core keeps on the device: the last vendor list and the user's decisions on it
 * (null until a vendor list has been received).
 */
@Serializable
data class State(
    val consentString: String? = null,
    val consents: ConsentReducer? = null,
    val vendorList: VendorListReducer = VendorListReducer()
)
