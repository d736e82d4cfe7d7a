/*
 * Throwable consumer that drops the error without logging or rethrowing it.
 */
package com.fenmelio.appconsent.core

internal object EmptyThrowableConsumer : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        // do nothing
    }
}
