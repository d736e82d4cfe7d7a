/*
 * Every part is a lazy property, built on its first request and reused afterwards, and lazy's
 * default synchronized mode makes concurrent first calls build it once. Building one part builds
 * the parts it needs on demand, so the first provideConsentMapper call also builds
 * consentableMapper and vendorMapper. Sharing holds within one injector only; a second
 * CoreInjector builds its own set.
 */
package com.fenmelio.appconsent.core.di

import com.fenmelio.appconsent.core.api.AppConsentServiceFactory
import com.fenmelio.appconsent.core.dao.ConfigurationDao
import com.fenmelio.appconsent.core.dao.StateDao
import com.fenmelio.appconsent.core.model.mapper.ConsentMapper
import com.fenmelio.appconsent.core.model.mapper.ConsentableMapper
import com.fenmelio.appconsent.core.model.mapper.ThemeMapper
import com.fenmelio.appconsent.core.model.mapper.VendorMapper
import com.fenmelio.appconsent.core.provider.ConfigurationProvider
import com.fenmelio.appconsent.core.provider.ConsentProvider
import com.fenmelio.appconsent.core.provider.LocationTrackerProvider
import com.fenmelio.appconsent.core.provider.UserProvider
import com.fenmelio.appconsent.core.provider.XChangeProvider
import com.fenmelio.appconsent.core.repository.ConsentRepository
import com.fenmelio.appconsent.core.repository.XchangeRepository
import com.fenmelio.appconsent.core.util.ContextCore

/**
 * Builds the core's parts once each, for one AppConsentCommon.
 */
internal class CoreInjector(private val contextCore: ContextCore) {
    /**
     * This one client is handed to both repositories.
     */
    private val client by lazy { AppConsentServiceFactory.INSTANCE.createClient() }
    /**
     * StateDao keeps its State in memory, loaded when it is built and replaced by save, so the
     * providers and any caller of provideStateDao must share this instance to see the same
     * decisions.
     */
    private val stateDao by lazy { StateDao(contextCore.context) }
    /**
     * Both DAOs open the same preferences file, StateDao.PREFERENCES, under different keys.
     */
    private val configDao by lazy { ConfigurationDao(contextCore.context) }
    private val configurationProvider by lazy { ConfigurationProvider(configDao) }
    /**
     * Gets the same StateDao instance that provideStateDao returns.
     */
    private val consentProvider by lazy { ConsentProvider(contextCore.context, stateDao) }
    private val userProvider by lazy { UserProvider(contextCore.context) }
    private val locationTrackerProvider by lazy { LocationTrackerProvider(contextCore.context) }
    private val xChangeProvider by lazy { XChangeProvider() }
    private val consentableMapper by lazy { ConsentableMapper() }
    private val vendorMapper by lazy { VendorMapper() }
    /**
     * Reuses the very mapper instances that provideConsentableMapper and provideVendorMapper hand
     * out.
     */
    private val consentMapper by lazy { ConsentMapper(consentableMapper, vendorMapper) }
    private val themeMapper by lazy { ThemeMapper() }
    private val consentRepository by lazy { ConsentRepository(client) }
    private val xchangeRepository by lazy { XchangeRepository(client) }

    fun provideConfigDao() = configDao
    fun provideConfigurationProvider() = configurationProvider
    fun provideConsentMapper() = consentMapper
    fun provideConsentProvider() = consentProvider
    fun provideConsentRepository() = consentRepository
    fun provideConsentableMapper() = consentableMapper
    fun provideLocationTrackerProvider() = locationTrackerProvider
    fun provideStateDao() = stateDao
    fun provideThemeMapper() = themeMapper
    fun provideUserProvider() = userProvider
    fun provideVendorMapper() = vendorMapper
    fun provideXChangeProvider() = xChangeProvider
    fun provideXchangeRepository() = xchangeRepository
}
