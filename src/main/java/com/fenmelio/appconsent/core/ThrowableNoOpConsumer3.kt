/*
 * Another error callback that discards its Throwable without any action.
 */
package com.fenmelio.appconsent.core

internal val ThrowableNoOpConsumer3: (Throwable) -> Unit = {}
