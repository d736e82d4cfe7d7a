/*
 * Describes a protobuf save message carrying an app key, uuid, ApiConsent, agent and source
 * string.
 */
package com.fenmelio.appconsent.core.model.api.proto

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.protobuf.ProtoNumber

/**
 * Protobuf encodes fields by these tag numbers, so changing 1-3, 90 or 91 breaks the wire format.
 */
@OptIn(ExperimentalSerializationApi::class)
@Serializable
internal data class SaveRequest(
    @ProtoNumber(1) @SerialName("app_key") val appKey: String,
    @ProtoNumber(2) val uuid: String,
    @ProtoNumber(3) val consent: ApiConsent,
    @ProtoNumber(90) val agent: String,
    @ProtoNumber(91) val source: String = ""
)
