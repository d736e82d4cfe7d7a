/*
 * Each call copies the given boolean directly into the theme's legitimateInterestScreen flag,
 * overwriting the previous value with no checks or conversion.
 */
package com.fenmelio.appconsent.ui

internal class LegitimateInterestScreenSetter(
    private val theme: AppConsentTheme,
) : Function1<Boolean, Unit> {
    override fun invoke(
        value: Boolean,
    ) {
        setLegitimateInterestScreen(
            value = value,
        )
    }

    private fun setLegitimateInterestScreen(
        value: Boolean,
    ) {
        theme.legitimateInterestScreen = value
    }
}
