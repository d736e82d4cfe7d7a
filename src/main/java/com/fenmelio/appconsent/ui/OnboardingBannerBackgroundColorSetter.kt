/*
 * Each call runs a color string through AppConsentTheme.getSafeColorValue and stores the result as
 * the theme's onboarding banner background color, replacing the old value.
 */
package com.fenmelio.appconsent.ui

internal class OnboardingBannerBackgroundColorSetter(
    private val theme: AppConsentTheme,
) : Function1<String, Unit> {
    override fun invoke(
        value: String,
    ) {
        setOnboardingBannerBackgroundColor(
            value = value,
        )
    }

    private fun setOnboardingBannerBackgroundColor(
        value: String,
    ) {
        theme.onboardingBannerBackgroundColor = AppConsentTheme.Companion.getSafeColorValue(
            colorValue = value,
        )
    }
}
