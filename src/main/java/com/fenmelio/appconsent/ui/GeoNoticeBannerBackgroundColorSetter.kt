/*
 * Stores a color string into theme.geoNoticeBannerBackgroundColor after passing it through
 * AppConsentTheme.getSafeColorValue first.
 */
package com.fenmelio.appconsent.ui

internal class GeoNoticeBannerBackgroundColorSetter(private val theme: AppConsentTheme) :
    (String) -> Unit {
    override fun invoke(it: String) {
        theme.geoNoticeBannerBackgroundColor = AppConsentTheme.getSafeColorValue(it)
    }
}
