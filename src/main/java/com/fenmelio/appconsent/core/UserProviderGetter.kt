/*
 * A callable that asks CoreInjector for a UserProvider each time it is invoked, not once at
 * construction.
 */
package com.fenmelio.appconsent.core

import com.fenmelio.appconsent.core.di.CoreInjector
import com.fenmelio.appconsent.core.provider.UserProvider

internal class UserProviderGetter(
    private val injector: CoreInjector,
) : () -> UserProvider {

    override fun invoke(): UserProvider = injector.provideUserProvider()

}
