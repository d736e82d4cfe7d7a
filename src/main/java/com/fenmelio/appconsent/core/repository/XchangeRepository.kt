/*
 * Posts a ShipRequest as ProtoBuf to ResourceProvider's shipUrl and decodes the ShipReply, as
 * ConsentRepository does for hello and save.
 */
package com.fenmelio.appconsent.core.repository

import com.fenmelio.appconsent.core.model.api.proto.ShipReply
import com.fenmelio.appconsent.core.model.api.proto.ShipRequest
import com.fenmelio.appconsent.core.provider.ResourceProvider
import io.ktor.client.HttpClient

/**
 * The collector's ship2 call (Xchange user data and locations).
 */
internal class XchangeRepository(private val client: HttpClient) {

    suspend fun ship(request: ShipRequest): ShipReply {
        val reply = client.postProto(ResourceProvider.INSTANCE.shipUrl, request, ShipRequest.serializer(), ShipReply.serializer())
        // A reply that carries an error is thrown as a CollectorException and never returned.
        reply.error?.let { throw CollectorException(it.code, it.message) }
        return reply
    }
}
