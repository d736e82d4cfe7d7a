/*
 * Each call writes the given string unchanged into the theme's iconUrl; unlike the color setters,
 * no filtering applies.
 */
package com.fenmelio.appconsent.ui

internal class IconUrlSetter(
    private val theme: AppConsentTheme,
) : Function1<String, Unit> {
    override fun invoke(
        value: String,
    ) {
        setIconUrl(
            value = value,
        )
    }

    private fun setIconUrl(
        value: String,
    ) {
        theme.iconUrl = value
    }
}
