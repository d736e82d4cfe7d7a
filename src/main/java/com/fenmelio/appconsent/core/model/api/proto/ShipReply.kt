/*
 * Models a protobuf reply whose only field, tag 1, holds an ErrorResponse that defaults to null.
 */
package com.fenmelio.appconsent.core.model.api.proto

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.protobuf.ProtoNumber

@OptIn(ExperimentalSerializationApi::class)
@Serializable
data class ShipReply(
    @ProtoNumber(1) val error: ErrorResponse? = null
)
