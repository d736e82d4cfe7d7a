/*
 * Boolean callback that, only on true, shares the user location via outer.common using
 * outer.timeout; false does nothing.
 */
package com.fenmelio.appconsent.core

internal class ShareLocationOnResult(private val outer: ShareUserLocationCoroutine) : (Boolean) -> Unit {

    override fun invoke(value: Boolean) {
        onLocationConsent(value)
    }

    fun onLocationConsent(value: Boolean) {
        value.takeIf { it }
            ?.let {
                outer.common.shareUserLocation(outer.timeout)
            }
    }
}
