/*
 * Receives a Throwable and ignores it, so the error goes nowhere.
 */
package com.fenmelio.appconsent.core

internal object SilentThrowableConsumer : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
    }
}
