package com.fenmelio.appconsent.core.listener

/**
 * Hears each change of the user's consents.
 */
interface AppConsentNoticeListener {
    fun onConsentGiven()
}
