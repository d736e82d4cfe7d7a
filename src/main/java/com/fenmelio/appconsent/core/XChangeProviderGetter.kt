/*
 * A callable that asks CoreInjector for an XChangeProvider each time it is invoked, rather than
 * once at construction.
 */
package com.fenmelio.appconsent.core

import com.fenmelio.appconsent.core.di.CoreInjector
import com.fenmelio.appconsent.core.provider.XChangeProvider

internal class XChangeProviderGetter(
    private val injector: CoreInjector,
) : () -> XChangeProvider {

    override fun invoke() = injector.provideXChangeProvider()

}
