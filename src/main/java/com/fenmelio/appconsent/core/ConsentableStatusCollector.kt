/*
 * Each State received is saved through the parent flow's mStateDao, and the Boolean that save
 * returns is emitted to the downstream collector.
 */
package com.fenmelio.appconsent.core

import com.fenmelio.appconsent.core.model.reducer.State
import kotlinx.coroutines.flow.FlowCollector

internal class ConsentableStatusCollector(
    private val collector: FlowCollector<Boolean>,
    private val parent: ConsentableStatusFlow
) : FlowCollector<State> {

    override suspend fun emit(value: State) {
        collector.emit(parent.common.mStateDao.save(value))
    }

}
