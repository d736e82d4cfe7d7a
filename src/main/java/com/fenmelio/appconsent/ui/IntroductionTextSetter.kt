/*
 * Picks the introduction text for the fixed locale from a list of translatable texts, using
 * AppConsentTheme.getTextValue, and stores it in the theme.
 */
package com.fenmelio.appconsent.ui

import com.fenmelio.appconsent.core.model.RemoteTheme
import com.fenmelio.appconsent.core.model.TranslatableText
import java.util.Locale

internal class IntroductionTextSetter(
    private val theme: AppConsentTheme,
    private val remoteTheme: RemoteTheme,
    private val locale: Locale,
) : Function1<List<TranslatableText>, Unit> {
    override fun invoke(
        value: List<TranslatableText>,
    ) {
        setIntroductionText(
            value = value,
        )
    }

    private fun setIntroductionText(
        value: List<TranslatableText>,
    ) {
        // If getTextValue returns null, the theme keeps its current introduction text and nothing
        // is cleared.
        theme.introductionText = AppConsentTheme.Companion.getTextValue(
            translatableTexts = value,
            locale = locale,
        ) ?: theme.introductionText
    }
}
