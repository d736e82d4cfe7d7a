/*
 * Adapts an AppConsentUpdateCallback into the error lambda that checkForUpdate takes, passing
 * every Throwable it receives to onError.
 */
package com.fenmelio.appconsent.ui

import com.fenmelio.appconsent.core.listener.AppConsentUpdateCallback

internal class UpdateErrorForwarder(private val callback : AppConsentUpdateCallback) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        callback.onError(error)
    }
}
