/*
 * Default error callback for setConsentableConsents that discards the Throwable.
 */
package com.fenmelio.appconsent.ui

internal val NoOpSetConsentErrorHandler: (Throwable) -> Unit = {}
