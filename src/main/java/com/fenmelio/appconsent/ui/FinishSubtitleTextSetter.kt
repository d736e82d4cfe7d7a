/*
 * Writes the finish-screen subtitle into the shared theme, picked from the translations by
 * getTextValue for the given locale.
 */
package com.fenmelio.appconsent.ui

import com.fenmelio.appconsent.core.model.RemoteTheme
import com.fenmelio.appconsent.core.model.TranslatableText
import java.util.Locale

internal class FinishSubtitleTextSetter(
    private val theme: AppConsentTheme,
    private val remoteTheme: RemoteTheme,
    private val locale: Locale
) : (List<TranslatableText>) -> Unit {
    /**
     * A null from getTextValue keeps the current finishSubtitleText.
     */
    override fun invoke(it: List<TranslatableText>) {
        theme.finishSubtitleText = AppConsentTheme.getTextValue(it, locale) ?: theme.finishSubtitleText
    }
}
