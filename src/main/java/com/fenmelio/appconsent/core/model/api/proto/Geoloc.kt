/*
 * Carries a string-to-string map as protobuf field 1 through kotlinx.serialization.
 */
package com.fenmelio.appconsent.core.model.api.proto

import kotlinx.serialization.Serializable
import kotlinx.serialization.protobuf.ProtoNumber

@Serializable
internal data class Geoloc(
    @ProtoNumber(1)
    val geoloc: Map<String, String>
)
