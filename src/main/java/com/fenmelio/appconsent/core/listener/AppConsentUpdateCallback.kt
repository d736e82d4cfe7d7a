package com.fenmelio.appconsent.core.listener

/**
 * Result of checkForUpdate: true when the user must be asked again.
 */
interface AppConsentUpdateCallback {
    fun onResult(consentUpdated: Boolean)
    fun onError(throwable: Throwable)
}
