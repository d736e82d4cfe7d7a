/*
 * Drives the consent flow for one app key. At construction it runs the advertising-id check and a
 * hello call on a main-thread scope, then calls onReady whether or not they succeeded. The getters
 * read State from mStateDao, while hello stores the collector's reply in mConfigurationProvider;
 * that reply later decides whether getConsent and the theme getters go back to the network. User
 * actions reduce the stored State into a new one and hand it to wrapper flows, and saveConsents
 * sends it and stamps savedAt, which consentGiven and the notice expiry read.
 */
package com.fenmelio.appconsent.core

import com.fenmelio.appconsent.core.di.CoreInjector
import com.fenmelio.appconsent.core.listener.AppConsentLocationListener
import com.fenmelio.appconsent.core.listener.AppConsentNoticeListener
import com.fenmelio.appconsent.core.model.Consent
import com.fenmelio.appconsent.core.model.ConsentStatus
import com.fenmelio.appconsent.core.model.Consentable
import com.fenmelio.appconsent.core.model.RemoteTheme
import com.fenmelio.appconsent.core.model.Vendor
import com.fenmelio.appconsent.core.model.api.proto.ConsentableType
import com.fenmelio.appconsent.core.model.api.proto.Geoloc
import com.fenmelio.appconsent.core.model.api.proto.HelloReply
import com.fenmelio.appconsent.core.model.api.proto.HelloRequest
import com.fenmelio.appconsent.core.model.api.proto.SaveRequest
import com.fenmelio.appconsent.core.model.api.proto.ShipRequest
import com.fenmelio.appconsent.core.model.mapper.ApiConsentMapper
import com.fenmelio.appconsent.core.model.reducer.State
import com.fenmelio.appconsent.core.model.reducer.StateReducer
import com.fenmelio.appconsent.core.provider.ResourceProvider
import com.fenmelio.appconsent.core.util.ContextCore
import java.util.Locale
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch

/**
 * The consent engine behind AppConsentCore: the State kept on the device, the collector's hello
 * and save calls, the user's actions and the listeners. Callbacks run on the main thread; Flows
 * run where they are collected.
 */
internal class AppConsentCommon(
    contextCore: ContextCore,
    private val appKey: String,
    private val debug: Boolean,
    onReady: () -> Unit
) {
    companion object {
        /**
         * Read from the ResourceProvider singleton, so it needs no instance.
         */
        fun versionName(): String = ResourceProvider.INSTANCE.versionName

        /** A consent is asked again this long after it was sent. */
        private val NOTICE_LIFETIME = TimeUnit.DAYS.toMillis(395)
    }

    /**
     * Every lazy dependency below is built from this injector on first access.
     */
    private val injector = CoreInjector(contextCore)
    /**
     * SupervisorJob keeps one failed launch from cancelling the others; Dispatchers.Main is why
     * the callbacks land on the main thread.
     */
    private val mScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    internal val mStateDao by lazy(StateDaoGetter(injector))
    internal val mConfigDao by lazy(ConfigDaoProvider(injector))
    internal val mConfigurationProvider by lazy(ConfigurationProviderSupplier(injector))
    internal val mConsentProvider by lazy(ConsentProviderSupplier(injector))
    internal val mUserProvider by lazy(UserProviderGetter(injector))
    internal val mLocationTrackerProvider by lazy(LocationTrackerProviderGetter(injector))
    internal val mXChangeProvider by lazy(XChangeProviderGetter(injector))
    internal val mConsentableMapper by lazy(ConsentableMapperSupplier(injector))
    internal val mVendorMapper by lazy(VendorMapperGetter(injector))
    internal val mConsentMapper by lazy(ConsentMapperSupplier(injector))
    internal val mThemeMapper by lazy(ThemeMapperGetter(injector))
    internal val mConsentRepository by lazy(ConsentRepositorySupplier(injector))
    internal val mXchangeRepository by lazy(XchangeRepositoryGetter(injector))
    /**
     * Turns the stored State into the payload that saveConsents sends.
     */
    private val mApiConsentMapper by lazy { ApiConsentMapper(mConsentProvider, mConfigurationProvider, mUserProvider) }

    /**
     * These are sets, so adding the same listener twice keeps one entry, and removing an absent
     * one does nothing.
     */
    internal val mLocationListeners = mutableSetOf<AppConsentLocationListener>()
    internal val mNoticeListeners = mutableSetOf<AppConsentNoticeListener>()

    /** Setting it to a State that differs from the last one tells the listeners. */
    internal var mConsentListener: State by StateChangeObserver(this, mStateDao.state, this)

    init {
        mScope.launch {
            // A blank stored user id is replaced by a fresh random UUID for this check.
            // runCatching swallows any failure of the check or of hello, so onReady still runs
            // afterwards.
            runCatching {
                CheckAdIdMapFlow(flowOf(mUserProvider.userId.ifBlank { UUID.randomUUID().toString() }), this@AppConsentCommon).collect()
                hello()
            }
            onReady()
        }
    }

    /* IAB strings: one '1' or '0' per IAB id, from id 1 on. */
    val purposeConsents: String
        get() = consentableBits(ConsentableType.PURPOSE) { it.status }
    /**
     * Same purposes as purposeConsents, read from legintStatus instead.
     */
    val purposeLegitimateInterests: String
        get() = consentableBits(ConsentableType.PURPOSE) { it.legintStatus }
    val specialFeatureOptIns: String
        get() = consentableBits(ConsentableType.SPECIAL_FEATURE) { it.status }
    /**
     * Vendors without an IAB id are left out; like the other strings, this one is rebuilt from the
     * stored State on each read.
     */
    val vendorConsents: String
        get() = bits(mStateDao.state.consents?.vendors.orEmpty().mapNotNull { v -> v.iabId?.let { it to v.status } })
    val vendorLegitimateInterests: String
        get() = bits(mStateDao.state.consents?.vendors.orEmpty().mapNotNull { v -> v.iabId?.let { it to v.legintStatus } })
    val consentString: String
        get() = mStateDao.state.consentString ?: ""

    val vendors: List<Vendor>
        get() = mVendorMapper.mapFrom(mStateDao.state)
    val consentablesInCache: List<Consentable>
        get() = mConsentableMapper.mapFrom(mStateDao.state)
    /**
     * Null while the stored State holds no consents, in which case mapFrom is not called.
     */
    val consentInCache: Consent?
        get() = mStateDao.state.consents?.let { mConsentMapper.mapFrom(mStateDao.state) }

    var externalIds: Map<String, String>
        get() = mConsentProvider.externalIds
        set(value) {
            // Also sent with every hello request.
            mConsentProvider.externalIds = value
        }

    /** The collector serves the notice to the users it applies to. */
    val isSubjectToGDPR: Boolean
        get() = true

    /** No vendor list has been received yet. */
    val isSyncNeeded: Boolean
        get() = mConfigurationProvider.helloReply == null

    /**
     * Keeps the consentables whose type matches and that carry an IAB id, pairing that id with the
     * status the caller picks, status or legintStatus.
     */
    private fun consentableBits(type: ConsentableType, status: (com.fenmelio.appconsent.core.model.reducer.ConsentableReducer) -> Int) =
        bits(mStateDao.state.consents?.consentables.orEmpty()
            .filter { it.type == type.value }.mapNotNull { c -> c.iabId?.let { it to status(c) } })

    /**
     * Builds one character per id from 1 to the largest id present: statuses [(1, allowed), (3,
     * any other)] give "100". An empty list gives "", ids below 1 are dropped, and an id listed
     * twice is '1' if any of its entries is allowed.
     */
    private fun bits(statuses: List<Pair<Int, Int>>): String {
        val allowed = statuses.filter { it.second == ConsentStatus.ALLOWED.value }.map { it.first }.toSet()
        return (1..(statuses.maxOfOrNull { it.first } ?: 0)).joinToString("") { if (it in allowed) "1" else "0" }
    }

    /** Asks the collector for the vendor list and configuration; the user's decisions are kept. */
    private suspend fun hello(): HelloReply {
        // The device's default locale supplies the language sent to the collector.
        val reply = mConsentRepository.hello(
            HelloRequest(appKey, mUserProvider.userId, Locale.getDefault().language, externalIds, agent = ResourceProvider.INSTANCE.userAgent)
        )
        // Keeping the reply makes isSyncNeeded false and lets getConsent(true) and getRemoteTheme
        // skip the network.
        mConfigurationProvider.helloReply = reply
        // A reply without a vendor list leaves the stored State untouched.
        reply.vendorList?.let { mStateDao.save(StateReducer.withVendorList(mStateDao.state, it)) }
        return reply
    }

    /** cache false asks the collector again even when a vendor list is kept. */
    internal fun getConsent(cache: Boolean): Flow<Consent> = flow {
        // Any hello failure is thrown into the flow before emit, so collectors see the error and
        // get no Consent.
        if (!cache || mConfigurationProvider.helloReply == null) hello()
        emit(mConsentMapper.mapFrom(mStateDao.state))
    }

    /**
     * Uses the kept reply when there is one.
     */
    fun getConsent(): Flow<Consent> = getConsent(true)

    fun getConsent(success: (Consent) -> Unit, error: (Throwable) -> Unit) {
        mScope.launch { getConsent().catch { error(it) }.collect { success(it) } }
    }

    fun checkForUpdate(callback: (Boolean) -> Unit, error: (Throwable) -> Unit) {
        val reply = mConfigurationProvider.helloReply
        // The reply is read when this is called, not when the coroutine runs; with no reply yet,
        // version 0 and an empty hash are passed.
        mScope.launch { checkForUpdateCoroutine(error, reply?.vendorList?.gvlVersion ?: 0, reply?.cmpHash ?: "", callback) }
    }

    /**
     * True only when an entry with this id is allowed; a null list, a missing id or any other
     * status gives false.
     */
    private fun status(id: Int, list: List<Pair<Int, Int>>?) = list.orEmpty().any { it.first == id && it.second == ConsentStatus.ALLOWED.value }

    fun vendorAllowed(vendorId: Int): Boolean = status(vendorId, mStateDao.state.consents?.vendors?.map { it.id to it.status })

    fun stackAllowed(stackId: Int): Boolean = status(stackId, mStateDao.state.consents?.stacks?.map { it.id to it.status })

    fun consentableAllowed(consentableId: Int): Boolean =
        status(consentableId, mStateDao.state.consents?.consentables?.map { it.id to it.status })

    /** Given: sent to the collector, with no consentable left pending. */
    fun consentGiven(): Boolean {
        val consentables = mStateDao.state.consents?.consentables.orEmpty()
        // savedAt stays 0 until a save succeeds, and an empty consentable list never counts as
        // given.
        return mConsentProvider.savedAt != 0L && consentables.isNotEmpty() &&
                consentables.none { it.status == ConsentStatus.PENDING.value }
    }

    /**
     * needToUpdate asks again even after consent was given; a successful save clears it.
     */
    fun needUserConsents(): Boolean = !consentGiven() || mConsentProvider.needToUpdate

    private fun geolocationConsentables() = consentablesInCache.filter { it.isGeolocation }

    fun needUserLocationConsents(): Boolean = geolocationConsentables().any { it.status == ConsentStatus.PENDING }

    /**
     * With no geolocation consentables, this and needUserLocationConsents both return false.
     */
    fun geolocationConsentGiven(): Boolean =
        geolocationConsentables().let { list -> list.isNotEmpty() && list.all { it.status == ConsentStatus.ALLOWED } }

    /**
     * NOTICE_LIFETIME is 395 × 86,400,000 = 34,128,000,000 ms, added to savedAt; 0 means never
     * saved.
     */
    fun getNoticeExpirationTime(): Long = mConsentProvider.savedAt.takeIf { it != 0L }?.plus(NOTICE_LIFETIME) ?: 0L

    fun syncData(success: () -> Unit, error: (Throwable) -> Unit) {
        // cache false forces hello even when a reply is kept, and success runs once the mapped
        // Consent is emitted.
        mScope.launch { getConsent(false).catch { error(it) }.collect { success() } }
    }

    fun clearConsents() {
        mConsentProvider.clearConsents()
    }

    /** Sends the State to the collector; notify tells the listeners of the change. */
    internal fun saveConsents(notify: Boolean): Flow<Boolean> = SaveConsentsFlow(flow {
        val request = SaveRequest(appKey, mUserProvider.userId, mApiConsentMapper.mapFrom(mStateDao.state), ResourceProvider.INSTANCE.userAgent)
        mConsentRepository.save(request)
        // These flags change only after save returns; if it throws, the flow fails and
        // needToUpdate and savedAt stay as they were.
        mConsentProvider.needToUpdate = false
        mConsentProvider.savedAt = ResourceProvider.INSTANCE.timeInMillis
        emit(true)
    }, this, notify)

    fun saveConsents(): Flow<Boolean> = saveConsents(true)

    fun saveConsents(complete: (Boolean) -> Unit, error: (Throwable) -> Unit) {
        // Collected on mScope, so complete and error run on the main thread.
        mScope.launch { saveConsents().catch { error(it) }.collect { complete(it) } }
    }

    /**
     * The action runs when the flow is collected, on the State stored at that moment, and its
     * result is only emitted here, not saved.
     */
    private fun reduce(action: (State) -> State): Flow<State> = flow { emit(action(mStateDao.state)) }

    fun setVendorStatus(vendorId: Int, status: ConsentStatus, minDaysToReAsk: Boolean = false): Flow<Boolean> =
        VendorStatusFlow(reduce { StateReducer.setVendor(it, vendorId, status) }, this)

    fun setStackStatus(stackId: Int, status: ConsentStatus, minDaysToReAsk: Boolean = false): Flow<Boolean> =
        StackStatusFlow(reduce { StateReducer.setStack(it, stackId, status) }, this)

    fun setConsentableStatus(consentableId: Int, status: ConsentStatus, minDaysToReAsk: Boolean = false): Flow<Boolean> =
        ConsentableStatusFlow(reduce { StateReducer.setConsentable(it, consentableId, status) }, this)

    fun acceptAll(minDaysToReAsk: Boolean): Flow<Boolean> = AcceptAllMapFlow(reduce(StateReducer::acceptAll), this)

    fun refuseAll(minDaysToReAsk: Boolean): Flow<Boolean> = RefuseAllFlow(reduce(StateReducer::refuseAll), this)

    /** Sets each status, then saves once; success runs when the collector has the consent. */
    fun setConsentableConsents(consents: Map<Int, ConsentStatus>, success: () -> Unit, error: (Throwable) -> Unit) {
        mScope.launch {
            // The channelFlow gives SetConsentableConsents a producer scope; any error it throws
            // reaches error through catch.
            channelFlow<Unit> { SetConsentableConsents(this@AppConsentCommon, consents, {}, success).invoke(this) }
                .catch { error(it) }.collect()
        }
    }

    /** The theme kept from the last hello, asking the collector when there is none. */
    fun getRemoteTheme(): Flow<RemoteTheme?> =
        RemoteThemeMapFlow(flow { emit((mConfigurationProvider.helloReply ?: hello()).configuration) }, this)

    fun getRemoteTheme(success: (RemoteTheme) -> Unit, error: (Throwable) -> Unit) {
        // A null configuration calls neither success nor error.
        mScope.launch { getRemoteTheme().catch { error(it) }.collect { theme -> theme?.let(success) } }
    }

    /** local takes the kept theme when there is one; else the collector is asked. */
    fun getRemoteThemeFromServer(local: Boolean): Flow<RemoteTheme?> = ServerThemeMapFlow(flow {
        // Either way, a hello failure ends the flow with that error.
        emit(((if (local) mConfigurationProvider.helloReply else null) ?: hello()).configuration)
    }, this)

    /** The theme kept on the device only, null when none was ever received. */
    fun getRemoteThemeFromAssets(): Flow<RemoteTheme?> = AssetsThemeMapFlow(flowOf(mConfigDao.helloReply?.configuration), this)

    fun addNoticeListener(listener: AppConsentNoticeListener) {
        mNoticeListeners.add(listener)
    }

    fun removeNoticeListener(listener: AppConsentNoticeListener) {
        mNoticeListeners.remove(listener)
    }

    fun addLocationListener(listener: AppConsentLocationListener) {
        mLocationListeners.add(listener)
    }

    fun removeLocationListener(listener: AppConsentLocationListener) {
        mLocationListeners.remove(listener)
    }

    /** Ships the last known location, if not older than the cache time, with the Xchange data. */
    fun shareUserLocation(cacheExpirationInMinutes: Long) {
        // Runs on the IO dispatcher, off the main thread, and reports nothing back to the caller.
        mScope.launch(Dispatchers.IO) {
            // The age limit is passed in milliseconds: 5 minutes becomes 300,000.
            val location = mLocationTrackerProvider.lastLocation(TimeUnit.MINUTES.toMillis(cacheExpirationInMinutes))
            val geoloc = location?.let {
                Geoloc(mapOf("latitude" to "${it.latitude}", "longitude" to "${it.longitude}", "timestamp" to "${it.time}"))
            }
            // With no recent location, listOfNotNull makes an empty list and the ship is still
            // sent; runCatching drops any failure silently.
            runCatching { mXchangeRepository.ship(ShipRequest(mUserProvider.userId, appKey, mXChangeProvider.userData, listOfNotNull(geoloc))) }
        }
    }
}
