/*
 * Supplies a ConfigurationDao on demand by asking the CoreInjector each time it is invoked, so
 * nothing is cached here.
 */
package com.fenmelio.appconsent.core

import com.fenmelio.appconsent.core.dao.ConfigurationDao
import com.fenmelio.appconsent.core.di.CoreInjector

internal class ConfigDaoProvider(
    private val injector: CoreInjector
) : () -> ConfigurationDao {
    override fun invoke(): ConfigurationDao = injector.provideConfigDao()
}
