/*
 * Stores the given string unchanged as theme.geoAdvertisingIconUrl, with no checks.
 */
package com.fenmelio.appconsent.ui

internal class GeoAdvertisingIconUrlSetter(private val theme: AppConsentTheme) :
    (String) -> Unit {
    override fun invoke(it: String) {
        theme.geoAdvertisingIconUrl = it
    }
}
