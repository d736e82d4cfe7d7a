/*
 * Cold Unit flow: collecting it runs the upstream id strings through a CheckAdIdMapCollector,
 * which emits once per id.
 */
package com.fenmelio.appconsent.core

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class CheckAdIdMapFlow(
    private val upstream: Flow<String>,
    val common: AppConsentCommon
) : Flow<Unit> {

    override suspend fun collect(collector: FlowCollector<Unit>) {
        upstream.collect(CheckAdIdMapCollector(collector, this))
    }
}
