/*
 * Saves each incoming State through the parent flow's mStateDao and passes the resulting Boolean
 * to the downstream collector.
 */
package com.fenmelio.appconsent.core

import com.fenmelio.appconsent.core.model.reducer.State
import kotlinx.coroutines.flow.FlowCollector

internal class StackStatusCollector(
    private val collector: FlowCollector<Boolean>,
    private val parent: StackStatusFlow
) : FlowCollector<State> {

    override suspend fun emit(value: State) {
        collector.emit(parent.common.mStateDao.save(value))
    }

}
