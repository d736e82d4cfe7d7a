/*
 * Stores a color string into theme.actionBarColor after passing it through getSafeColorValue.
 */
package com.fenmelio.appconsent.ui

internal class ActionBarColorSetter(private val theme: AppConsentTheme) :
    (String) -> Unit {
    override fun invoke(it: String) {
        theme.actionBarColor = AppConsentTheme.getSafeColorValue(it)
    }
}
