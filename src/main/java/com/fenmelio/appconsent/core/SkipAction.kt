/*
 * Singleton action that skips any work: invoking it returns immediately.
 */
package com.fenmelio.appconsent.core

internal object SkipAction : () -> Unit {
    override fun invoke() {
        // do nothing
    }
}
