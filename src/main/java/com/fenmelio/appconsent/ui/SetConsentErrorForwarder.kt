/*
 * Adapts an AppConsentSetConsentableConsentsCallback into the error lambda that
 * setConsentableConsents takes, passing every Throwable it receives to onError.
 */
package com.fenmelio.appconsent.ui

import com.fenmelio.appconsent.core.listener.AppConsentSetConsentableConsentsCallback

internal class SetConsentErrorForwarder(private val callback : AppConsentSetConsentableConsentsCallback) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        callback.onError(error)
    }
}
