/*
 * Adapts the injector into a supplier function whose every invocation queries it afresh for a
 * ConsentProvider.
 */
package com.fenmelio.appconsent.core

import com.fenmelio.appconsent.core.di.CoreInjector
import com.fenmelio.appconsent.core.provider.ConsentProvider

internal class ConsentProviderSupplier(private val injector: CoreInjector) : () -> ConsentProvider {
    override fun invoke() = injector.provideConsentProvider()
}
