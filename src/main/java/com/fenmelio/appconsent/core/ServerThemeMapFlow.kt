/*
 * Wraps a Configuration flow as a RemoteTheme flow without buffering. Every collect starts a fresh
 * collection of the source using a ServerThemeMapEmitter.
 */
package com.fenmelio.appconsent.core

import com.fenmelio.appconsent.core.model.RemoteTheme
import com.fenmelio.appconsent.core.model.api.proto.Configuration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ServerThemeMapFlow(
    private val source: Flow<Configuration?>,
    val common: AppConsentCommon
) : Flow<RemoteTheme?> {
    override suspend fun collect(collector: FlowCollector<RemoteTheme?>) =
        source.collect(ServerThemeMapEmitter(collector, this))
}
