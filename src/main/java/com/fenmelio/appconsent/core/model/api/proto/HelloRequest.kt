/*
 * Describes a protobuf hello request: app key, uuid, language, external ids and agent must be
 * given, while the three no-flags default to false and source defaults to empty.
 */
package com.fenmelio.appconsent.core.model.api.proto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.protobuf.ProtoNumber

/**
 * Protobuf keys each value by its ProtoNumber, so renumbering a field changes the encoded bytes;
 * agent and source sit at 90 and 91.
 */
@Serializable
internal data class HelloRequest(

    @SerialName("app_key")
    @ProtoNumber(1)
    val appKey: String,
    @ProtoNumber(2)
    val uuid: String,
    @ProtoNumber(3)
    val language: String,
    @SerialName("external_ids")
    @ProtoNumber(4)
    val externalIds: Map<String, String>,
    @ProtoNumber(5)
    val noConfiguration: Boolean = false,
    @ProtoNumber(6)
    val noVendorList: Boolean = false,
    @ProtoNumber(7)
    val noConsent: Boolean= false,
    @ProtoNumber(90)
    val agent: String,
    @ProtoNumber(91)
    val source: String = ""
)
