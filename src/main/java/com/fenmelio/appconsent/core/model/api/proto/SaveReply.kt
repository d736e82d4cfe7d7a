/*
 * Save response whose only content is an optional ErrorResponse in field 1, null when absent.
 */
package com.fenmelio.appconsent.core.model.api.proto

import kotlinx.serialization.Serializable
import kotlinx.serialization.protobuf.ProtoNumber

@Serializable
internal data class SaveReply(
    @ProtoNumber(1)
    val error: ErrorResponse? = null
)
