/*
 * Picks the learn-more button text for the fixed locale from a list of translatable texts, using
 * AppConsentTheme.getTextValue, and stores it in the theme.
 */
package com.fenmelio.appconsent.ui

import com.fenmelio.appconsent.core.model.RemoteTheme
import com.fenmelio.appconsent.core.model.TranslatableText
import java.util.Locale

internal class ButtonLearnMoreTextSetter(
    private val theme: AppConsentTheme,
    private val remoteTheme: RemoteTheme,
    private val locale: Locale,
) : Function1<List<TranslatableText>, Unit> {
    override fun invoke(
        value: List<TranslatableText>,
    ) {
        setButtonLearnMoreText(
            value = value,
        )
    }

    private fun setButtonLearnMoreText(
        value: List<TranslatableText>,
    ) {
        // If getTextValue returns null, the theme keeps its current learn-more text and nothing is
        // cleared.
        theme.buttonLearnMoreText = AppConsentTheme.Companion.getTextValue(
            translatableTexts = value,
            locale = locale,
        ) ?: theme.buttonLearnMoreText
    }
}
