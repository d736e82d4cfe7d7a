/*
 * Maps each upstream Configuration, null included, through AppConsentCommon's mThemeMapper. It
 * emits the resulting RemoteTheme to the wrapped collector in arrival order.
 */
package com.fenmelio.appconsent.core

import com.fenmelio.appconsent.core.model.RemoteTheme
import com.fenmelio.appconsent.core.model.api.proto.Configuration
import kotlinx.coroutines.flow.FlowCollector

internal class ServerThemeMapEmitter(
    private val collector: FlowCollector<RemoteTheme?>,
    private val flow: ServerThemeMapFlow
) : FlowCollector<Configuration?> {

    override suspend fun emit(configuration: Configuration?) {
        val theme = flow.common.mThemeMapper.mapFrom(configuration)
        // Emission suspends, so the next configuration is not mapped until downstream has finished
        // with this one.
        collector.emit(theme)
    }
}
