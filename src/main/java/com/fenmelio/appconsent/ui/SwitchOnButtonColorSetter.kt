/*
 * Stores a color string into theme.switchOnButtonColor after passing it through
 * AppConsentTheme.getSafeColorValue.
 */
package com.fenmelio.appconsent.ui

internal class SwitchOnButtonColorSetter(private val theme: AppConsentTheme) :
    (String) -> Unit {
    override fun invoke(it: String) {
        theme.switchOnButtonColor = AppConsentTheme.getSafeColorValue(it)
    }
}
