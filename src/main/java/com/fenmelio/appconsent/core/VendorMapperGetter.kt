/*
 * A callable that asks CoreInjector for a VendorMapper each time it is invoked, not once at
 * construction.
 */
package com.fenmelio.appconsent.core

import com.fenmelio.appconsent.core.di.CoreInjector
import com.fenmelio.appconsent.core.model.mapper.VendorMapper

internal class VendorMapperGetter(
    private val injector: CoreInjector,
) : () -> VendorMapper {

    override fun invoke(): VendorMapper = injector.provideVendorMapper()

}
