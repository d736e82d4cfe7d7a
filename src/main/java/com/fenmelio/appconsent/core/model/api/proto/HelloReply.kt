package com.fenmelio.appconsent.core.model.api.proto

import com.fenmelio.appconsent.core.model.reducer.VendorListReducer
import kotlinx.serialization.Serializable
import kotlinx.serialization.protobuf.ProtoNumber

/**
 * The collector's answer to hello: the notice's hash and its version, the vendor list and the
 * configuration (each left out when the request asked for none), or an error.
 */
@Serializable
internal data class HelloReply(
    @ProtoNumber(1) val cmpHash: String? = null,
    @ProtoNumber(2) val cmpHashVersion: Int? = null,
    @ProtoNumber(3) val vendorList: VendorListReducer? = null,
    @ProtoNumber(4) val configuration: Configuration? = null,
    @ProtoNumber(5) val error: ErrorResponse? = null
)
