/*
 * Stores the given string unchanged as theme.actionBarIconUrl, with no checks.
 */
package com.fenmelio.appconsent.ui

internal class ActionBarIconUrlSetter(private val theme: AppConsentTheme) :
    (String) -> Unit {
    override fun invoke(it: String) {
        theme.actionBarIconUrl = it
    }
}
