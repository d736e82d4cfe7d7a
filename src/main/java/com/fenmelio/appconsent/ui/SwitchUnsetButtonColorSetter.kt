/*
 * Stores a color string into theme.switchUnsetButtonColor after passing it through
 * AppConsentTheme.getSafeColorValue.
 */
package com.fenmelio.appconsent.ui

internal class SwitchUnsetButtonColorSetter(private val theme: AppConsentTheme) :
    (String) -> Unit {
    override fun invoke(it: String) {
        theme.switchUnsetButtonColor = AppConsentTheme.getSafeColorValue(it)
    }
}
