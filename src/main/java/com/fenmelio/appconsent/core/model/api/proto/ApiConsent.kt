package com.fenmelio.appconsent.core.model.api.proto

import kotlinx.serialization.Serializable
import kotlinx.serialization.protobuf.ProtoNumber

/**
 * The consent as the collector stores it: allowed purpose/special-feature and vendor ids, for
 * consent and for legitimate interest; status 0 all allowed, 1 all refused, 2 mixed.
 * additionalConsent is not filled by this core.
 */
@Serializable
internal data class ApiConsent(
    @ProtoNumber(1) val consentString: String,
    @ProtoNumber(2) val additionalConsent: String? = null,
    @ProtoNumber(3) val purposes: List<Int>,
    @ProtoNumber(4) val legintPurposes: List<Int>,
    @ProtoNumber(5) val vendors: List<Int>,
    @ProtoNumber(6) val legintVendors: List<Int>,
    @ProtoNumber(7) val appVersion: Int,
    @ProtoNumber(8) val uuid: String,
    @ProtoNumber(9) val status: Int,
    @ProtoNumber(10) val cmpHash: String,
    @ProtoNumber(11) val cmpHashVersion: Int,
    @ProtoNumber(12) val externalIds: Map<String, String>
)
