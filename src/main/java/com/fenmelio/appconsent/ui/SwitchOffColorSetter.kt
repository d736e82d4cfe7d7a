/*
 * Stores a color string into theme.switchOffColor after passing it through getSafeColorValue.
 */
package com.fenmelio.appconsent.ui

internal class SwitchOffColorSetter(private val theme: AppConsentTheme) :
    (String) -> Unit {
    override fun invoke(it: String) {
        theme.switchOffColor = AppConsentTheme.getSafeColorValue(it)
    }
}
