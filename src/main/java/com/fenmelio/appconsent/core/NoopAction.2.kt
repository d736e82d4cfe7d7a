/*
 * Singleton no-argument function object whose invoke body is empty.
 */
package com.fenmelio.appconsent.core

internal object NoopAction : () -> Unit {
    override fun invoke() {
        // do nothing
    }
}
