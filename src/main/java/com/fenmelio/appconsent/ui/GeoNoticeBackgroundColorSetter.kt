/*
 * Stores a color string into theme.geoNoticeBackgroundColor after passing it through
 * AppConsentTheme.getSafeColorValue.
 */
package com.fenmelio.appconsent.ui

internal class GeoNoticeBackgroundColorSetter(private val theme: AppConsentTheme) :
    (String) -> Unit {
    override fun invoke(it: String) {
        theme.geoNoticeBackgroundColor = AppConsentTheme.getSafeColorValue(it)
    }
}
