package com.fenmelio.appconsent.core.model.reducer

import kotlinx.serialization.Serializable
import kotlinx.serialization.protobuf.ProtoNumber

/**
 * A vendor of the vendor list, with the ids of the consentables it asks consent for and of those
 * it claims a legitimate interest for.
 */
@Serializable
data class VendorReducer(
    @ProtoNumber(1) val id: Int = 0,
    @ProtoNumber(2) val extraId: String? = null,
    @ProtoNumber(3) val name: String = "",
    @ProtoNumber(4) val policyUrl: String = "",
    @ProtoNumber(5) val consentables: List<Int> = emptyList(),
    @ProtoNumber(6) val legintables: List<Int> = emptyList(),
    @ProtoNumber(7) val iabId: Int? = null,
    @ProtoNumber(8) val status: Int = 0,
    @ProtoNumber(9) val legintStatus: Int = 0
)
