/*
 * Exposes a State source as a Boolean Flow: every collect call collects source again through a new
 * ConsentableStatusCollector, which saves each State via common and emits the save result.
 */
package com.fenmelio.appconsent.core

import com.fenmelio.appconsent.core.model.reducer.State
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ConsentableStatusFlow constructor(
    private val source: Flow<State>,
    val common: AppConsentCommon,
) : Flow<@JvmSuppressWildcards Boolean> {

    override suspend fun collect(collector: FlowCollector<@JvmSuppressWildcards Boolean>) {
        source.collect(ConsentableStatusCollector(collector, this))
    }

}
