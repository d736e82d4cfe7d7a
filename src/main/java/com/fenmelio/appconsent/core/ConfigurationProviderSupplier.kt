/*
 * Wraps the injector as a supplier function that fetches a ConfigurationProvider from it on every
 * call, uncached.
 */
package com.fenmelio.appconsent.core

import com.fenmelio.appconsent.core.di.CoreInjector
import com.fenmelio.appconsent.core.provider.ConfigurationProvider

internal class ConfigurationProviderSupplier(private val injector: CoreInjector) : () -> ConfigurationProvider {
    override fun invoke() = injector.provideConfigurationProvider()
}
