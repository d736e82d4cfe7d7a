/*
 * Forwards each Boolean unchanged; when notifyListener is set, it first copies the DAO's current
 * state into the common consent listener.
 */
package com.fenmelio.appconsent.core

import kotlinx.coroutines.flow.FlowCollector

internal class SaveConsentsFlowCollector(
    private val collector: FlowCollector<Boolean>,
    private val parent: SaveConsentsFlow
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (parent.notifyListener) parent.common.mConsentListener = parent.common.mStateDao.state
        collector.emit(value)
    }
}
