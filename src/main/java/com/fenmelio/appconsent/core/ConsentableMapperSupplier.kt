/*
 * Adapts the injector into a supplier function whose every invocation queries it afresh for a
 * ConsentableMapper, uncached.
 */
package com.fenmelio.appconsent.core

import com.fenmelio.appconsent.core.di.CoreInjector
import com.fenmelio.appconsent.core.model.mapper.ConsentableMapper

internal class ConsentableMapperSupplier(private val injector: CoreInjector) : () -> ConsentableMapper {
    override fun invoke() = injector.provideConsentableMapper()
}
