package com.fenmelio.appconsent.core

import com.fenmelio.appconsent.core.model.ConsentStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.flatMapConcat

internal class SetConsentableConsents3(
    val common: AppConsentCommon,
    val map: Map<*, *>,
    val listener: (Any?) -> Unit,
    val callback: () -> Unit
) {

    lateinit var scope: CoroutineScope

    suspend operator fun invoke(scope: CoroutineScope) {
        // Set before collecting, because reading this lateinit property while it is still unset
        // throws.
        this.scope = scope

        // Getting the consent and both transforms run on Default. Because catch sits after flowOn,
        // it also handles their errors, while collect runs in the caller's context.
        @Suppress("UNCHECKED_CAST") val consents = ConsentableConsentsScope(map as Map<Int, ConsentStatus>, common, scope as SendChannel<*>, callback)
        common.getConsent()
            .flatMapConcat(ConsentableFlowLambda(consents)::invoke)
            .flatMapConcat(ConsentStatusLambda(consents)::invoke)
            .flowOn(Dispatchers.Default)
            .catch(ErrorHandlerLambda(consents)::createWithError)
            .collect(InvokeOnEmitCollector(consents))
    }

}
