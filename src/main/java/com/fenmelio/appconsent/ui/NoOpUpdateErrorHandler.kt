/*
 * Default error callback for checkForUpdate that discards the Throwable.
 */
package com.fenmelio.appconsent.ui

internal val NoOpUpdateErrorHandler: (Throwable) -> Unit = {}
