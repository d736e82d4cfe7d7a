/*
 * Saves each upstream State through mStateDao and passes the Boolean that save returns downstream,
 * one result per state.
 */
package com.fenmelio.appconsent.core

import com.fenmelio.appconsent.core.model.reducer.State
import kotlinx.coroutines.flow.FlowCollector

internal class AcceptAllMapCollector(
    private val collector: FlowCollector<Boolean>,
    private val flow: AcceptAllMapFlow
) : FlowCollector<State> {

    override suspend fun emit(value: State) {
        flow.common.mStateDao.save(value).let { saved ->
            collector.emit(saved)
        }
    }
}
