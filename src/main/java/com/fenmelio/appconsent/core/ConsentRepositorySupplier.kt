/*
 * Adapts the injector into a supplier function whose every invocation queries it afresh for a
 * ConsentRepository, uncached.
 */
package com.fenmelio.appconsent.core

import com.fenmelio.appconsent.core.di.CoreInjector
import com.fenmelio.appconsent.core.repository.ConsentRepository

internal class ConsentRepositorySupplier(private val injector: CoreInjector) : () -> ConsentRepository {
    override fun invoke() = injector.provideConsentRepository()
}
