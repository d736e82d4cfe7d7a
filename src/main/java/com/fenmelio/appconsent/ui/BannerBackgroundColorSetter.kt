/*
 * Sets the theme's banner background color from a color string, which first goes through
 * AppConsentTheme.getSafeColorValue; invoke is the only entry point.
 */
package com.fenmelio.appconsent.ui

internal class BannerBackgroundColorSetter(
    private val theme: AppConsentTheme,
) : Function1<String, Unit> {
    override fun invoke(
        value: String,
    ) {
        setBannerBackgroundColor(
            value = value,
        )
    }

    private fun setBannerBackgroundColor(
        value: String,
    ) {
        theme.bannerBackgroundColor = AppConsentTheme.Companion.getSafeColorValue(
            colorValue = value,
        )
    }
}
