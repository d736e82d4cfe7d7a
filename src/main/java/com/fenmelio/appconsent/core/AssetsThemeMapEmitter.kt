/*
 * Converts each Configuration emitted upstream into a RemoteTheme and forwards it, giving one
 * downstream value per upstream value, in the same order.
 */
package com.fenmelio.appconsent.core

import com.fenmelio.appconsent.core.model.RemoteTheme
import com.fenmelio.appconsent.core.model.api.proto.Configuration
import kotlinx.coroutines.flow.FlowCollector

internal class AssetsThemeMapEmitter(
    private val collector: FlowCollector<RemoteTheme?>,
    private val flow: AssetsThemeMapFlow
) : FlowCollector<Configuration?> {

    override suspend fun emit(configuration: Configuration?) {
        // A null configuration reaches the mapper unchanged, because nothing here checks for null.
        val theme = flow.common.mThemeMapper.mapFrom(configuration)
        collector.emit(theme)
    }
}
