/*
 * Fails the scope's shared channel by closing it with the given error; nothing is emitted to the
 * collector.
 */
package com.fenmelio.appconsent.core

import kotlinx.coroutines.flow.FlowCollector

// error handlers
internal class ErrorHandlerLambda(private val scope: ConsentableConsentsScope) {
    suspend fun createWithError(collector: FlowCollector<Boolean>, error: Throwable) {
        // closing channel with error
        scope.channel.close(error)
    }
}
