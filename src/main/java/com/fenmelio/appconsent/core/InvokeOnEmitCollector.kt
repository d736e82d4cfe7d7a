package com.fenmelio.appconsent.core

import kotlinx.coroutines.flow.FlowCollector

// invoke the completion callback on each emission
internal class InvokeOnEmitCollector(private val scope: ConsentableConsentsScope) : FlowCollector<Boolean> {
    /**
     * The value is ignored; onComplete runs once for every emission, not just once.
     */
    override suspend fun emit(value: Boolean) = scope.onComplete()
}
