/*
 * Collector placed between a Configuration flow and a RemoteTheme collector. It maps every
 * incoming value with the shared theme mapper and re-emits the result.
 */
package com.fenmelio.appconsent.core

import com.fenmelio.appconsent.core.model.RemoteTheme
import com.fenmelio.appconsent.core.model.api.proto.Configuration
import kotlinx.coroutines.flow.FlowCollector

internal class RemoteThemeMapEmitter(
    private val collector: FlowCollector<RemoteTheme?>,
    private val flow: RemoteThemeMapFlow
) : FlowCollector<Configuration?> {

    override suspend fun emit(configuration: Configuration?) {
        val theme = flow.common.mThemeMapper.mapFrom(configuration)
        collector.emit(theme)
    }
}
