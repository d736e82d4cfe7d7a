/*
 * Adapts an AppConsentSetConsentableConsentsCallback into the no-argument success lambda that
 * setConsentableConsents takes, calling onSuccess on each invocation.
 */
package com.fenmelio.appconsent.ui

import com.fenmelio.appconsent.core.listener.AppConsentSetConsentableConsentsCallback

internal class SetConsentSuccessForwarder(private val callback : AppConsentSetConsentableConsentsCallback) : () -> Unit  {
    override fun invoke() {
        callback.onSuccess()
    }
}
