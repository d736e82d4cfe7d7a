/*
 * Reconciles each incoming id string with the stored userId and then emits Unit downstream. If
 * none is stored, the id is stored; if a different one is stored, consents are cleared first.
 */
package com.fenmelio.appconsent.core

import kotlinx.coroutines.flow.FlowCollector

internal class CheckAdIdMapCollector(
    private val collector: FlowCollector<Unit>,
    private val flow: CheckAdIdMapFlow
) : FlowCollector<String> {

    override suspend fun emit(value: String) {
        val current = flow.common.mUserProvider.userId
        // Empty or whitespace-only stored ids count as unset, so nothing is cleared.
        if (current.isBlank()) {
            flow.common.mUserProvider.userId = value
        } else {
            if (current != value) {
                flow.common.mConsentProvider.clearConsents()
                flow.common.mUserProvider.userId = value
            }
        }

        collector.emit(Unit)
    }
}
