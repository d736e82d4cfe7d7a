/*
 * Each call runs a color string through AppConsentTheme.getSafeColorValue and stores the result as
 * the theme's onboarding background color, replacing the old value.
 */
package com.fenmelio.appconsent.ui

internal class OnboardingBackgroundColorSetter(
    private val theme: AppConsentTheme,
) : Function1<String, Unit> {
    override fun invoke(
        value: String,
    ) {
        setOnboardingBackgroundColor(
            value = value,
        )
    }

    private fun setOnboardingBackgroundColor(
        value: String,
    ) {
        theme.onboardingBackgroundColor = AppConsentTheme.Companion.getSafeColorValue(
            colorValue = value,
        )
    }
}
