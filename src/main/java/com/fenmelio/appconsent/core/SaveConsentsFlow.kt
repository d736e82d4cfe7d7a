/*
 * Wraps a Boolean flow so each collection routes its values through a collector that may refresh
 * the consent listener before passing them on.
 */
package com.fenmelio.appconsent.core

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SaveConsentsFlow(
    private val flow: Flow<Boolean>,
    internal val common: AppConsentCommon,
    val notifyListener: Boolean
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        val compositeCollector = SaveConsentsFlowCollector(collector, this)
        flow.collect(compositeCollector)
    }
}
