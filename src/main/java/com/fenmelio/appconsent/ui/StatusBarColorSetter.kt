/*
 * Stores a color string into theme.statusBarColor after passing it through getSafeColorValue.
 */
package com.fenmelio.appconsent.ui

internal class StatusBarColorSetter(private val theme: AppConsentTheme) :
    (String) -> Unit {
    override fun invoke(it: String) {
        theme.statusBarColor = AppConsentTheme.getSafeColorValue(it)
    }
}
