/*
 * Each call writes the given string unchanged into the theme's onboardingImageUrl, replacing the
 * previous value with no filtering or conversion.
 */
package com.fenmelio.appconsent.ui

internal class OnboardingImageUrlSetter(
    private val theme: AppConsentTheme,
) : Function1<String, Unit> {
    override fun invoke(
        value: String,
    ) {
        setOnboardingImageUrl(
            value = value,
        )
    }

    private fun setOnboardingImageUrl(
        value: String,
    ) {
        theme.onboardingImageUrl = value
    }
}
