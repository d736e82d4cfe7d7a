/*
 * Writes the notice action bar title into the shared theme, picked from the translations by
 * getTextValue for the given locale.
 */
package com.fenmelio.appconsent.ui

import com.fenmelio.appconsent.core.model.RemoteTheme
import com.fenmelio.appconsent.core.model.TranslatableText
import java.util.Locale

internal class NoticeActionBarTitleTextSetter(
    private val theme: AppConsentTheme,
    private val remoteTheme: RemoteTheme,
    private val locale: Locale
) : (List<TranslatableText>) -> Unit {
    /**
     * A null from getTextValue keeps the current noticeActionBarTitle.
     */
    override fun invoke(it: List<TranslatableText>) {
        theme.noticeActionBarTitle = AppConsentTheme.getTextValue(it, locale) ?: theme.noticeActionBarTitle
    }
}
