/*
 * Describes a protobuf ship message with uuid, app key, a string map, geolocations defaulting to
 * empty, and a default Timestamp for collection time.
 */
package com.fenmelio.appconsent.core.model.api.proto

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.protobuf.ProtoNumber

/**
 * Unlike SaveRequest, uuid takes tag 1 and app_key takes tag 2.
 */
@OptIn(ExperimentalSerializationApi::class)
@Serializable
internal data class ShipRequest(
    @ProtoNumber(1) val uuid: String,
    @ProtoNumber(2) @SerialName("app_key") val appKey: String,
    @ProtoNumber(3) val data: Map<String, String>,
    @ProtoNumber(4) val geoloc: List<Geoloc> = listOf(),
    @ProtoNumber(5) @SerialName("collected_at") val collectedAt: Timestamp = Timestamp()
)
