/*
 * Stores a color string into theme.switchOnColor after passing it through getSafeColorValue.
 */
package com.fenmelio.appconsent.ui

internal class SwitchOnColorSetter(private val theme: AppConsentTheme) :
    (String) -> Unit {
    override fun invoke(it: String) {
        theme.switchOnColor = AppConsentTheme.getSafeColorValue(it)
    }
}
