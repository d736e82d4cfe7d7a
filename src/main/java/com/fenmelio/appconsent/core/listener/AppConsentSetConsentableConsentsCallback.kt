package com.fenmelio.appconsent.core.listener

/**
 * Result of a bulk setConsentableConsents.
 */
interface AppConsentSetConsentableConsentsCallback {
    fun onSuccess()
    fun onError(throwable: Throwable)
}
