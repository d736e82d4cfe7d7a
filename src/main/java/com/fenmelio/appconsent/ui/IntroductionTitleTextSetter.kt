/*
 * Picks the introduction title for the fixed locale from a list of translatable texts, using
 * AppConsentTheme.getTextValue, and stores it in the theme's title field.
 */
package com.fenmelio.appconsent.ui

import com.fenmelio.appconsent.core.model.RemoteTheme
import com.fenmelio.appconsent.core.model.TranslatableText
import java.util.Locale

internal class IntroductionTitleTextSetter(
    private val theme: AppConsentTheme,
    private val remoteTheme: RemoteTheme,
    private val locale: Locale,
) : Function1<List<TranslatableText>, Unit> {
    override fun invoke(
        value: List<TranslatableText>,
    ) {
        setIntroductionTitleText(
            value = value,
        )
    }

    private fun setIntroductionTitleText(
        value: List<TranslatableText>,
    ) {
        // If getTextValue returns null, the theme keeps its current introduction title and nothing
        // is cleared.
        theme.introductionTitleText = AppConsentTheme.Companion.getTextValue(
            translatableTexts = value,
            locale = locale,
        ) ?: theme.introductionTitleText
    }
}
