/*
 * Swallows any Throwable passed to it, so the error is neither logged nor rethrown.
 */
package com.fenmelio.appconsent.core

internal object IgnoredThrowableConsumer : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {

    }
}
