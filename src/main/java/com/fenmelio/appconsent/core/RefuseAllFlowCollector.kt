/*
 * Saves each incoming State through the parent's common DAO and only then forwards the returned
 * flag downstream.
 */
package com.fenmelio.appconsent.core

import com.fenmelio.appconsent.core.model.reducer.State
import kotlinx.coroutines.flow.FlowCollector

internal class RefuseAllFlowCollector(
    private val collector: FlowCollector<Boolean>,
    private val parent: RefuseAllFlow
) : FlowCollector<State> {
    override suspend fun emit(value: State) {
        val flag = parent.common.mStateDao.save(value)
        collector.emit(flag)
    }
}
