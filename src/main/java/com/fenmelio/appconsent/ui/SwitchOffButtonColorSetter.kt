/*
 * Stores a color string into theme.switchOffButtonColor after passing it through
 * AppConsentTheme.getSafeColorValue.
 */
package com.fenmelio.appconsent.ui

internal class SwitchOffButtonColorSetter(private val theme: AppConsentTheme) :
    (String) -> Unit {
    override fun invoke(it: String) {
        theme.switchOffButtonColor = AppConsentTheme.getSafeColorValue(it)
    }
}
