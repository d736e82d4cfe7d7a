/*
 * Each call runs a color string through AppConsentTheme.getSafeColorValue and writes the result
 * into the theme's banner title color.
 */
package com.fenmelio.appconsent.ui

internal class BannerTitleColorSetter(
    private val theme: AppConsentTheme,
) : Function1<String, Unit> {
    override fun invoke(
        value: String,
    ) {
        setBannerTitleColor(
            value = value,
        )
    }

    private fun setBannerTitleColor(
        value: String,
    ) {
        theme.bannerTitleColor = AppConsentTheme.Companion.getSafeColorValue(
            colorValue = value,
        )
    }
}
