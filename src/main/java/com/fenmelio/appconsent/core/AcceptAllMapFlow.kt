/*
 * Cold Boolean flow: nothing happens until collect, which runs the upstream State flow through an
 * AcceptAllMapCollector so each state gets saved.
 */
package com.fenmelio.appconsent.core

import com.fenmelio.appconsent.core.model.reducer.State
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class AcceptAllMapFlow(private val upstream: Flow<State>, val common: AppConsentCommon) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(AcceptAllMapCollector(collector, this))
    }
}
