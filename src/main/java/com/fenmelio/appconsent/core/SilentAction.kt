/*
 * Object-based action with an empty body, so calling it changes nothing.
 */
package com.fenmelio.appconsent.core

internal object SilentAction : () -> Unit {
    override fun invoke() {
        // nothing
    }
}
