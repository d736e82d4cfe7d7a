/*
 * A Boolean Flow over a State source; each collect runs source through a new
 * VendorStatusCollector, which saves every State via common before emitting.
 */
package com.fenmelio.appconsent.core

import com.fenmelio.appconsent.core.model.reducer.State
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class VendorStatusFlow constructor(
    private val source: Flow<State>,
    val common: AppConsentCommon,
) : Flow<@JvmSuppressWildcards Boolean> {

    override suspend fun collect(collector: FlowCollector<@JvmSuppressWildcards Boolean>) {
        source.collect(VendorStatusCollector(collector, this))
    }

}
