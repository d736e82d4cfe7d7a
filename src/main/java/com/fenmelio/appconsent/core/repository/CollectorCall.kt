package com.fenmelio.appconsent.core.repository

import io.ktor.client.HttpClient
import io.ktor.client.request.post
import io.ktor.http.content.ByteArrayContent
import io.ktor.http.ContentType
import kotlinx.serialization.KSerializer
import kotlinx.serialization.protobuf.ProtoBuf

/**
 * One POST to the collector: the request and the reply are ProtoBuf bodies.
 */
internal suspend fun <Q, R> HttpClient.postProto(url: String, request: Q, requestSerializer: KSerializer<Q>, replySerializer: KSerializer<R>): R {
    val bytes: ByteArray = post(url) {
        body = ByteArrayContent(ProtoBuf.encodeToByteArray(requestSerializer, request), ContentType("application", "x-protobuf"))
    }
    return ProtoBuf.decodeFromByteArray(replySerializer, bytes)
}

/** The collector answered an ErrorResponse. */
internal class CollectorException(code: Int, message: String) : Exception("collector error $code: $message")
