/*
 * Runs one pass that applies consentable statuses: invoke stores the caller's scope, then takes
 * the consent flow from common and passes it through two flatMapConcat stages and an error
 * handler, each built from helper objects that receive this instance. The end of the chain is
 * collected by InvokeOnEmitCollector. invoke must run before scope or channel is read.
 */
package com.fenmelio.appconsent.core

import com.fenmelio.appconsent.core.model.ConsentStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.flatMapConcat

internal class SetConsentableConsents(
    val common: AppConsentCommon,
    val map: Map<*, *>,
    val listener: (Any?) -> Unit,
    val callback: () -> Unit
) {

    /**
     * Assigned only in invoke, so reading scope or channel before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var scope: CoroutineScope

    // The statuses to set, the channel an error closes and the callback run once they are saved.
    @Suppress("UNCHECKED_CAST")
    val statuses get() = map as Map<Int, ConsentStatus>
    /**
     * This cast succeeds only when the scope given to invoke is also a SendChannel, such as a
     * producer scope; otherwise reading channel throws ClassCastException.
     */
    val channel get() = scope as SendChannel<*>
    val onComplete get() = callback

    suspend operator fun invoke(scope: CoroutineScope) {
        this.scope = scope

        // flatMapConcat drains each inner flow before starting the next, so stages run in order;
        // flowOn moves only the stages above it to Dispatchers.Default, while catch sees only
        // upstream failures and collect runs in the caller's context.
        common.getConsent()
            .flatMapConcat(ConsentableFlowLambda(this)::invoke)
            .flatMapConcat(ConsentStatusLambda(this)::invoke)
            .flowOn(Dispatchers.Default)
            .catch(ErrorHandlerLambda(this)::createWithError)
            .collect(InvokeOnEmitCollector(this))
    }

}
