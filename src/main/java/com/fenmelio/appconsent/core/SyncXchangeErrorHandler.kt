package com.fenmelio.appconsent.core

import kotlinx.coroutines.flow.FlowCollector

// Skips the error and does nothing
internal class SyncXchangeErrorHandler : suspend (FlowCollector<Boolean>, Throwable) -> Unit {
    /**
     * Emits no value to the collector, and the error is neither logged nor rethrown.
     */
    override suspend fun invoke(collector: FlowCollector<Boolean>, error: Throwable) {
        // nothing to do
    }
}
