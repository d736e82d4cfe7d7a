package com.fenmelio.appconsent.core.model.reducer

import kotlinx.serialization.Serializable
import kotlinx.serialization.protobuf.ProtoNumber

/**
 * A text in several languages, keyed by language code.
 */
@Serializable
data class TranslatableReducer(
    @ProtoNumber(1) val values: Map<String, String> = emptyMap()
)
