package com.fenmelio.appconsent.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.transform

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
        common.getConsent()
            .transform(ConsentableFlowLambda(this))
            .transform(ConsentStatusLambda(this))
            .flowOn(Dispatchers.Default)
            .catch(ErrorHandlerLambda(this))
            .collect(InvokeOnEmitCollector(this))
    }

}
