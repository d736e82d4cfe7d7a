/*
 * A callable that asks CoreInjector for an XchangeRepository each time it is invoked, rather than
 * resolving one at construction.
 */
package com.fenmelio.appconsent.core

import com.fenmelio.appconsent.core.di.CoreInjector
import com.fenmelio.appconsent.core.repository.XchangeRepository

internal class XchangeRepositoryGetter(
    private val injector: CoreInjector,
) : () -> XchangeRepository {

    override fun invoke(): XchangeRepository = injector.provideXchangeRepository()

}
