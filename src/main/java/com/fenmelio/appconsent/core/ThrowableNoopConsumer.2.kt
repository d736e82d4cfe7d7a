/*
 * Error callback with an empty body, so any Throwable passed in is dropped.
 */
package com.fenmelio.appconsent.core

internal object ThrowableNoopConsumer : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
    }
}
