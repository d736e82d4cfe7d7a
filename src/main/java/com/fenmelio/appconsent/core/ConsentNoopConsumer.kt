/*
 * Consent consumer that ignores every value it receives and returns nothing.
 */
package com.fenmelio.appconsent.core

import com.fenmelio.appconsent.core.model.Consent

internal object ConsentNoopConsumer : (Consent) -> Unit {
    override fun invoke(it: Consent) {
    }
}
