/*
 * Adapts an AppConsentUpdateCallback into the Boolean result lambda that checkForUpdate takes,
 * passing the value unchanged to onResult.
 */
package com.fenmelio.appconsent.ui

import com.fenmelio.appconsent.core.listener.AppConsentUpdateCallback

internal class UpdateResultForwarder(private val callback : AppConsentUpdateCallback) : (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        callback.onResult(result)
    }
}
