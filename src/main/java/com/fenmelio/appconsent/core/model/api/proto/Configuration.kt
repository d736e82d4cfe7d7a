package com.fenmelio.appconsent.core.model.api.proto

import kotlinx.serialization.Serializable
import kotlinx.serialization.protobuf.ProtoNumber

/**
 * The app's configuration from the collector: the theme values (colours, urls, flags) by name and
 * its texts keyed "<name>:<language>".
 */
@Serializable
internal data class Configuration(
    @ProtoNumber(1) val values: Map<String, String> = emptyMap(),
    @ProtoNumber(2) val texts: Map<String, String> = emptyMap()
)
