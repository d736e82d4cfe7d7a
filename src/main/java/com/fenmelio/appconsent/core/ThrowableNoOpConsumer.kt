/*
 * Error callback that ignores the Throwable it is given.
 */
package com.fenmelio.appconsent.core

internal val ThrowableNoOpConsumer: (Throwable) -> Unit = {}
