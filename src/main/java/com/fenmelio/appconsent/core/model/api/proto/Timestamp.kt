/*
 * Protobuf timestamp whose seconds default to the current ResourceProvider time, converted from
 * milliseconds to whole seconds, with zero nanos.
 */
package com.fenmelio.appconsent.core.model.api.proto

import com.fenmelio.appconsent.core.provider.ResourceProvider
import kotlinx.serialization.Serializable
import kotlinx.serialization.protobuf.ProtoNumber

@Serializable
data class Timestamp(
    @ProtoNumber(1) val seconds: Long = ResourceProvider.INSTANCE.getTimeInMillis() / 1000,
    @ProtoNumber(2) val nanos: Int = 0
)
