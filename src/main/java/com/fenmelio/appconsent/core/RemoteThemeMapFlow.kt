/*
 * Flow of RemoteTheme derived from a Configuration flow. Collecting it collects the source through
 * a RemoteThemeMapEmitter, which reaches the mapper via common.
 */
package com.fenmelio.appconsent.core

import com.fenmelio.appconsent.core.model.RemoteTheme
import com.fenmelio.appconsent.core.model.api.proto.Configuration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class RemoteThemeMapFlow(
    private val source: Flow<Configuration?>,
    val common: AppConsentCommon
) : Flow<RemoteTheme?> {
    override suspend fun collect(collector: FlowCollector<RemoteTheme?>) =
        source.collect(RemoteThemeMapEmitter(collector, this))
}
