/*
 * Stateless singleton action whose invoke returns at once with no effect.
 */
package com.fenmelio.appconsent.core

internal object IdleAction : () -> Unit {
    override fun invoke() {
        // nothing
    }
}
