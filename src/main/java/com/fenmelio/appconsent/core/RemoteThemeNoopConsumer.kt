/*
 * Accepts a non-null RemoteTheme and discards it without side effects.
 */
package com.fenmelio.appconsent.core

import com.fenmelio.appconsent.core.model.RemoteTheme

internal object RemoteThemeNoopConsumer : (RemoteTheme) -> Unit {
    override fun invoke(it: RemoteTheme) {
    }
}
