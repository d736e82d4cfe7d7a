/*
 * Writes the see-mandatory-feature button label into the shared theme, picked from the
 * translations by getTextValue for the given locale.
 */
package com.fenmelio.appconsent.ui

import com.fenmelio.appconsent.core.model.RemoteTheme
import com.fenmelio.appconsent.core.model.TranslatableText
import java.util.Locale

internal class ButtonSeeMandatoryFeatureTextSetter(
    private val theme: AppConsentTheme,
    private val remoteTheme: RemoteTheme,
    private val locale: Locale
) : (List<TranslatableText>) -> Unit {
    /**
     * The result is stored directly, with no fallback to the earlier value.
     */
    override fun invoke(it: List<TranslatableText>) {
        theme.buttonSeeMandatoryFeature = AppConsentTheme.getTextValue(it, locale)
    }
}
