package com.fenmelio.appconsent.core.repository

import com.fenmelio.appconsent.core.model.api.proto.HelloReply
import com.fenmelio.appconsent.core.model.api.proto.HelloRequest
import com.fenmelio.appconsent.core.model.api.proto.SaveReply
import com.fenmelio.appconsent.core.model.api.proto.SaveRequest
import com.fenmelio.appconsent.core.provider.ResourceProvider
import io.ktor.client.HttpClient

/**
 * The collector's hello (vendor list and configuration) and save (the user's consent) calls. An
 * error the collector answers is thrown as a CollectorException.
 */
internal class ConsentRepository(private val client: HttpClient) {

    suspend fun hello(request: HelloRequest): HelloReply {
        val reply = client.postProto(ResourceProvider.INSTANCE.helloUrl, request, HelloRequest.serializer(), HelloReply.serializer())
        reply.error?.let { throw CollectorException(it.code, it.message) }
        return reply
    }

    suspend fun save(request: SaveRequest): SaveReply {
        val reply = client.postProto(ResourceProvider.INSTANCE.sendConsentsUrl, request, SaveRequest.serializer(), SaveReply.serializer())
        reply.error?.let { throw CollectorException(it.code, it.message) }
        return reply
    }
}
