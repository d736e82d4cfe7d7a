package com.fenmelio.appconsent.core.listener

/**
 * Hears that the user has decided on the geolocation consents.
 */
interface AppConsentLocationListener {
    fun onResult(result: Boolean)
}
