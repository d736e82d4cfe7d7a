/*
 * Exposes the injector as a function returning a ConsentMapper, asking the injector again on each
 * invocation.
 */
package com.fenmelio.appconsent.core

import com.fenmelio.appconsent.core.di.CoreInjector
import com.fenmelio.appconsent.core.model.mapper.ConsentMapper

// suppliers for injector
internal class ConsentMapperSupplier(private val injector: CoreInjector) : () -> ConsentMapper {
    override fun invoke() = injector.provideConsentMapper()
}
