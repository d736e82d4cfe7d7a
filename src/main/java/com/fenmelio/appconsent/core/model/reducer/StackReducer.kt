package com.fenmelio.appconsent.core.model.reducer

import kotlinx.serialization.Serializable
import kotlinx.serialization.protobuf.ProtoNumber

/**
 * A stack of the vendor list: the ids of its consentables.
 */
@Serializable
data class StackReducer(
    @ProtoNumber(1) val id: Int = 0,
    @ProtoNumber(2) val name: TranslatableReducer = TranslatableReducer(),
    @ProtoNumber(3) val description: TranslatableReducer = TranslatableReducer(),
    @ProtoNumber(4) val consentables: List<Int> = emptyList(),
    @ProtoNumber(5) val status: Int = 0,
    @ProtoNumber(6) val legintStatus: Int = 0
)
