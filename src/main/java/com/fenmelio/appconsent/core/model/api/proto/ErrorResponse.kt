package com.fenmelio.appconsent.core.model.api.proto

import kotlinx.serialization.Serializable
import kotlinx.serialization.protobuf.ProtoNumber

/**
 * An error the collector answers instead of a result.
 */
@Serializable
data class ErrorResponse(
    @ProtoNumber(1) val code: Int = 0,
    @ProtoNumber(2) val message: String = ""
)
