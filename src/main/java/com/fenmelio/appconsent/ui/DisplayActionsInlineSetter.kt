/*
 * Each call copies the given boolean straight into the theme's displayActionsInline flag, with no
 * checks or conversion, replacing the old value.
 */
package com.fenmelio.appconsent.ui

internal class DisplayActionsInlineSetter(
    private val theme: AppConsentTheme,
) : Function1<Boolean, Unit> {
    override fun invoke(
        value: Boolean,
    ) {
        setDisplayActionsInline(
            value = value,
        )
    }

    private fun setDisplayActionsInline(
        value: Boolean,
    ) {
        theme.displayActionsInline = value
    }
}
