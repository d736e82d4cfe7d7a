/*
 * Turns a stream of State values into a stream of Boolean results by saving each state through the
 * common state DAO as it arrives.
 */
package com.fenmelio.appconsent.core

import com.fenmelio.appconsent.core.model.reducer.State
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class RefuseAllFlow(private val flow: Flow<State>, internal val common: AppConsentCommon) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        val compositeCollector = RefuseAllFlowCollector(collector, this)
        flow.collect(compositeCollector)
    }
}
