/*
 * Shared stateless action whose invocation has no effect and returns immediately.
 */
package com.fenmelio.appconsent.core

internal object EmptyAction : () -> Unit {
    override fun invoke() {
        // do nothing
    }
}
