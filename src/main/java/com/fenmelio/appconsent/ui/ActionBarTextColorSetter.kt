/*
 * Stores a color string into theme.actionBarTextColor after passing it through
 * AppConsentTheme.getSafeColorValue.
 */
package com.fenmelio.appconsent.ui

internal class ActionBarTextColorSetter(private val theme: AppConsentTheme) :
    (String) -> Unit {
    override fun invoke(it: String) {
        theme.actionBarTextColor = AppConsentTheme.getSafeColorValue(it)
    }
}
