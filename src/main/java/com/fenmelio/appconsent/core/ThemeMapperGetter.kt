/*
 * A callable that fetches a ThemeMapper from CoreInjector on each call, not once at construction.
 */
package com.fenmelio.appconsent.core

import com.fenmelio.appconsent.core.di.CoreInjector
import com.fenmelio.appconsent.core.model.mapper.ThemeMapper

internal class ThemeMapperGetter(
    private val injector: CoreInjector,
) : () -> ThemeMapper {

    override fun invoke() = injector.provideThemeMapper()

}
