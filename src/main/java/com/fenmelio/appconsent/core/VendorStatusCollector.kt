/*
 * Saves each State it receives through the parent flow's mStateDao and forwards the Boolean result
 * to the downstream collector.
 */
package com.fenmelio.appconsent.core

import com.fenmelio.appconsent.core.model.reducer.State
import kotlinx.coroutines.flow.FlowCollector

internal class VendorStatusCollector(
    private val collector: FlowCollector<Boolean>,
    private val parent: VendorStatusFlow
) : FlowCollector<State> {

    override suspend fun emit(value: State) {
        collector.emit(parent.common.mStateDao.save(value))
    }

}
