/*
 * Default result callback for checkForUpdate that ignores the isNewConsent flag.
 */
package com.fenmelio.appconsent.ui

internal val NoOpUpdateResultHandler: (Boolean) -> Unit = {}
