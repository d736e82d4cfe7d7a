/*
 * Picks the introduction details text for the fixed locale from a list of translatable texts,
 * using AppConsentTheme.getTextValue, and stores it in the theme.
 */
package com.fenmelio.appconsent.ui

import com.fenmelio.appconsent.core.model.RemoteTheme
import com.fenmelio.appconsent.core.model.TranslatableText
import java.util.Locale

internal class IntroductionDetailsTextSetter(
    private val theme: AppConsentTheme,
    private val remoteTheme: RemoteTheme,
    private val locale: Locale,
) : Function1<List<TranslatableText>, Unit> {
    override fun invoke(
        value: List<TranslatableText>,
    ) {
        setIntroductionDetailsText(
            value = value,
        )
    }

    private fun setIntroductionDetailsText(
        value: List<TranslatableText>,
    ) {
        // No fallback applies here, so a null from getTextValue replaces any value set earlier.
        theme.introductionDetailsText = AppConsentTheme.Companion.getTextValue(
            translatableTexts = value,
            locale = locale,
        )
    }
}
