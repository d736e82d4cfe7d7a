/*
 * Builds a cold flow that emits every key of the shared scope's statuses map, in iteration order.
 */
package com.fenmelio.appconsent.core

import com.fenmelio.appconsent.core.model.Consent
import kotlinx.coroutines.flow.flow

// statuses lambdas
internal class ConsentableFlowLambda(private val scope: ConsentableConsentsScope) {
    fun invoke(consent: Consent) = flow { scope.statuses.keys.forEach { emit(it) } }
}
