/*
 * A callable that asks CoreInjector for a LocationTrackerProvider on every invocation, rather than
 * resolving one when it is constructed.
 */
package com.fenmelio.appconsent.core

import com.fenmelio.appconsent.core.di.CoreInjector
import com.fenmelio.appconsent.core.provider.LocationTrackerProvider

internal class LocationTrackerProviderGetter(
    private val injector: CoreInjector,
) : () -> LocationTrackerProvider {

    override fun invoke(): LocationTrackerProvider = injector.provideLocationTrackerProvider()

}
