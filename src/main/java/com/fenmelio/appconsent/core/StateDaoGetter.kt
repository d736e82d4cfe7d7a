/*
 * A callable that fetches a StateDao from CoreInjector on each call, not once at construction.
 */
package com.fenmelio.appconsent.core

import com.fenmelio.appconsent.core.dao.StateDao
import com.fenmelio.appconsent.core.di.CoreInjector

internal class StateDaoGetter(
    private val injector: CoreInjector,
) : () -> StateDao {

    override fun invoke(): StateDao = injector.provideStateDao()

}
