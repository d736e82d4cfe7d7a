/*
 * Maps a Configuration flow into a RemoteTheme flow. Each collect call subscribes to the source
 * once and wraps the downstream collector in an AssetsThemeMapEmitter.
 */
package com.fenmelio.appconsent.core

import com.fenmelio.appconsent.core.model.RemoteTheme
import com.fenmelio.appconsent.core.model.api.proto.Configuration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class AssetsThemeMapFlow(
    private val source: Flow<Configuration?>,
    val common: AppConsentCommon
) : Flow<RemoteTheme?> {
    override suspend fun collect(collector: FlowCollector<RemoteTheme?>) =
        source.collect(AssetsThemeMapEmitter(collector, this))
}
