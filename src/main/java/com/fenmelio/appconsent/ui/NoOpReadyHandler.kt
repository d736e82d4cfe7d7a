/*
 * Default ready callback that ignores the AppConsentUI instance it receives.
 */
package com.fenmelio.appconsent.ui

internal val NoOpReadyHandler: (AppConsentUI) -> Unit = {}
