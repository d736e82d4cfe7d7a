/*
 * Filters a color string through AppConsentTheme.getSafeColorValue and writes it to the theme's
 * button border color and its button text color.
 */
package com.fenmelio.appconsent.ui

internal class ButtonBorderColorSetter(
    private val theme: AppConsentTheme,
) : Function1<String, Unit> {
    override fun invoke(
        value: String,
    ) {
        setButtonBorderColor(
            value = value,
        )
    }

    private fun setButtonBorderColor(
        value: String,
    ) {
        theme.buttonBorderColor = AppConsentTheme.Companion.getSafeColorValue(
            colorValue = value,
        )
        // The text color copies the border color after filtering, so this line must stay after the
        // assignment above.
        theme.buttonTextColor = theme.buttonBorderColor
    }
}
