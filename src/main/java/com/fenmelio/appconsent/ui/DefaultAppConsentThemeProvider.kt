/*
 * Returns the theme from UIInjector.provideAppConsentTheme each time it is invoked.
 */
package com.fenmelio.appconsent.ui

import com.fenmelio.appconsent.ui.di.UIInjector

object DefaultAppConsentThemeProvider : () -> AppConsentTheme {
    override fun invoke(): AppConsentTheme {
        return UIInjector.provideAppConsentTheme()
    }
}
