/*
 * Zero-argument callback that performs no work when called and holds no state.
 */
package com.fenmelio.appconsent.core

internal object IgnoredAction : () -> Unit {
    override fun invoke() {
        // do nothing.
    }
}
