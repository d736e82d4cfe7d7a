package com.fenmelio.appconsent.core.model.reducer

import kotlinx.serialization.Serializable

/**
 * The user's decisions: the vendor list's consentables, stacks and vendors with their statuses.
 */
@Serializable
data class ConsentReducer(
    val consentables: List<ConsentableReducer> = emptyList(),
    val stacks: List<StackReducer> = emptyList(),
    val vendors: List<VendorReducer> = emptyList()
)
