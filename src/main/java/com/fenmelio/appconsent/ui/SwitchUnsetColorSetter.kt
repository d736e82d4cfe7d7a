/*
 * Stores a color string into theme.switchUnsetColor after passing it through getSafeColorValue.
 */
package com.fenmelio.appconsent.ui

internal class SwitchUnsetColorSetter(private val theme: AppConsentTheme) :
    (String) -> Unit {
    override fun invoke(it: String) {
        theme.switchUnsetColor = AppConsentTheme.getSafeColorValue(it)
    }
}
