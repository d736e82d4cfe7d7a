/*
 * Stores a color string into theme.textColor after passing it through getSafeColorValue.
 */
package com.fenmelio.appconsent.ui

internal class TextColorSetter(private val theme: AppConsentTheme) :
    (String) -> Unit {
    override fun invoke(it: String) {
        theme.textColor = AppConsentTheme.getSafeColorValue(it)
    }
}
