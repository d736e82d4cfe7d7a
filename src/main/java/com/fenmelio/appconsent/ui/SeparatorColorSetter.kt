/*
 * Each call runs a color string through AppConsentTheme.getSafeColorValue and stores the result as
 * the theme's separator color, replacing the old value.
 */
package com.fenmelio.appconsent.ui

internal class SeparatorColorSetter(
    private val theme: AppConsentTheme,
) : Function1<String, Unit> {
    override fun invoke(
        value: String,
    ) {
        setSeparatorColor(
            value = value,
        )
    }

    private fun setSeparatorColor(
        value: String,
    ) {
        theme.separatorColor = AppConsentTheme.Companion.getSafeColorValue(
            colorValue = value,
        )
    }
}
