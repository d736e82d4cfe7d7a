/*
 * Moves pending saved ads and saved searches from local temporary tables into bookmarks and
 * server-side push alerts, and reports the outcome to the UI through LiveData. syncPendingAlerts
 * is the entry point: on an io thread it fetches each pending ad, stores it as a bookmark and
 * removes it from the pending table, then loads the pending searches. On the main thread it hands
 * those searches to createAlerts when a push token is stored. createAlerts registers the device,
 * clears its server alerts, decodes each search into SearchParams, creates one alert per search in
 * order, stores each locally and finally empties the pending searches. checkHasAlerts and
 * registerDevice run on their own and report through their own fields.
 */
package app.melteza.alert.viewmodel

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.data.dao.SearchParamsDao
import app.domain.usecase.FcnsRegistrar
import app.realestate.ui.SingleLiveEvent
import app.search.ui.AssetsKt.readAssetFile
import app.realty.mobile.client.util.LegacyLocationMapper
import com.quabedor.android.explorimmo.config.ExplorimmoApp
import com.quabedor.android.explorimmo.data.FigimmoDB
import com.quabedor.android.explorimmo.data.model.NetworkResults
import com.quabedor.android.explorimmo.data.model.ad.Ads
import com.quabedor.android.explorimmo.data.model.ad.RealEstate
import com.quabedor.android.explorimmo.data.model.adSearch.SearchParams
import com.quabedor.android.explorimmo.data.model.adSearch.TempSearch
import com.quabedor.android.explorimmo.fcns.FcnsHelper
import com.quabedor.android.explorimmo.fcns.FcnsRepository
import com.quabedor.android.explorimmo.fcns.FcnsResponse
import com.quabedor.android.explorimmo.legacy.AdSearchV2
import com.quabedor.android.explorimmo.legacy.ParameterItem
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import java.io.ByteArrayInputStream
import java.io.IOException
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.Callable

class FcnsAlertViewModel(private val fcnsRepository: FcnsRepository, private val searchParamsDao: SearchParamsDao, private val registerFcnsUseCase: FcnsRegistrar) : ViewModel() {

    /**
     * Created on first use; holds the subscriptions of checkHasAlerts and syncPendingAlerts.
     */
    private val disposables: CompositeDisposable by lazy {
        CompositeDisposable()
    }

    /**
     * Answer of checkHasAlerts; it is also false when the count query fails.
     */
    val hasAlerts = SingleLiveEvent<Boolean>()
    /**
     * Shared by syncPendingAlerts and createAlerts: it shows loading while pending ads are
     * processed, then one success or failure for the whole sync.
     */
    val networkResults = MutableLiveData<NetworkResults<Unit>>()
    /**
     * Carries the outcome of registerDevice only.
     */
    val alertResults = SingleLiveEvent<NetworkResults<Unit>>()

    fun checkHasAlerts() {
        // The count query runs on an io thread and the answer is set on the main thread, where
        // assigning value is allowed.
        val disposable = Observable.fromCallable(Callable { searchParamsDao.count() })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableObserver<Int>() {
                    override fun onNext(t: Int) {
                        // The count answers 1 when at least one alert is stored, 0 when none is.
                        hasAlerts.value = t == 1
                    }

                    override fun onError(e: Throwable) {
                        hasAlerts.value = false
                    }

                    override fun onComplete() {}
                })
        disposables.add(disposable)
    }

    fun registerDevice() {
        // The use case drives the call and reports to the observer below, whose results land in
        // alertResults.
        registerFcnsUseCase.execute(RegisterDeviceObserver())
    }

    private inner class RegisterDeviceObserver : DisposableObserver<Unit>() {
        override fun onNext(o: Unit) {
            alertResults.value = NetworkResults.success(o)
        }

        override fun onError(e: Throwable) {
            // Failures are recorded to Crashlytics before being reported, unlike the failures of
            // the other pipelines here.
            FirebaseCrashlytics.getInstance().recordException(e)
            alertResults.value = NetworkResults.failure(e)
        }

        override fun onComplete() {}
    }

    /**
     * Runs the alert pipeline in strict order: register the device, clear its server alerts, load
     * the known estate types, then for each search build SearchParams, create the alert and store
     * it. Once all are stored the pending searches are deleted and one success is posted. Any
     * error ends the chain in onError, so the pending searches stay for another sync. An empty
     * list still reaches the delete and the success.
     */
    @SuppressLint("CheckResult")
    private fun createAlerts(list: List<TempSearch>, token: String) {
        // Both are shared between stages: savedParams carries each search from alert creation to
        // its local insert, and estateTypes is filled by the asset stage before any search is
        // converted, so reading it earlier would throw.
        var savedParams: SearchParams? = null
        lateinit var estateTypes: ArrayList<ParameterItem>
        fcnsRepository.registerFcns(FcnsHelper.INSTANCE.getReleaseId(ExplorimmoApp.application), token)
                .flatMap { response: FcnsResponse ->
                    FcnsHelper.INSTANCE.saveReleaseId(ExplorimmoApp.application, response.id)
                    // The release id returned by registration is saved first, so later calls to
                    // getReleaseId return it; these params then go to removeFcnsAlerts for that
                    // release.
                    val params = HashMap<String, String>()
                    params["_id"] = "-1"
                    params["_applicationReleaseID"] = response.id
                    return@flatMap fcnsRepository.removeFcnsAlerts(params)
                }
                .flatMap {
                    // Estate types come from a bundled JSON asset parsed with Gson; the TypeToken
                    // keeps the list's element type for parsing.
                    val jsonString = readAssetFile(ExplorimmoApp.application.getAssets(), "json/property_types.json")
                    val sourceListType = object : TypeToken<ArrayList<ParameterItem>>() {
                    }.type
                    estateTypes = Gson().fromJson<ArrayList<ParameterItem>>(jsonString, sourceListType)
                    return@flatMap Observable.just(estateTypes)
                }
                .flatMap { propertyTypes: List<ParameterItem> ->
                    return@flatMap Observable.fromIterable(list)
                }
                .concatMap { tempSearch: TempSearch ->
                    val searchParams: SearchParams
                    // A null payload, or one that fails to decode, gives null and that search
                    // yields no alert; it is still deleted with the others at the end.
                    val params = parseAdSearch(tempSearch.parametersdata)
                    if (params != null) {
                        searchParams = SearchParams()
                        searchParams.transaction = params.transactionType.lowercase()
                        // Each legacy location is converted one to one, keeping its order.
                        searchParams.locations = ArrayList(params.localisations.map { legacyLocation -> LegacyLocationMapper.convert(legacyLocation) })
                        // A list of its own, holding only the types matched below.
                        searchParams.estateType = ArrayList()
                        // Keep every known estate type whose value appears in a legacy type
                        for (source in params.bienTypes) {
                            for (result in estateTypes) {
                                // Containment, not equality, decides a match, so one legacy entry
                                // can add several known types, and a type contained in two legacy
                                // entries is added twice.
                                if (source.contains(result.value)) {
                                    searchParams.estateType!!.add(result)
                                }
                            }
                        }
                        // Missing or blank bounds leave the field unset; "3" gives minRoom 3. A
                        // non-numeric value makes toInt or toFloat throw, which fails the whole
                        // sync and keeps every pending search.
                        params.minNbPieces?.let {
                            if (it.isNotEmpty()) {
                                searchParams.minRoom = it.toInt()
                            }
                        }
                        params.maxNbPieces?.let {
                            if (it.isNotEmpty()) {
                                searchParams.maxRoom = it.toInt()
                            }
                        }
                        // Prices and areas are parsed as Float, so "1500.5" gives priceMin 1500.5.
                        params.minBudget?.let {
                            if (it.isNotEmpty()) {
                                searchParams.priceMin = it.toFloat()
                            }
                        }
                        params.maxBudget?.let {
                            if (it.isNotEmpty()) {
                                searchParams.priceMax = it.toFloat()
                            }
                        }
                        params.minSurface?.let {
                            if (it.isNotEmpty()) {
                                searchParams.areaMin = it.toFloat()
                            }
                        }
                        params.maxSurface?.let {
                            if (it.isNotEmpty()) {
                                searchParams.areaMax = it.toFloat()
                            }
                        }
                        searchParams.furnished = params.isFurnished
                        return@concatMap Observable.just(searchParams)
                    } else {
                        // Returning an empty Observable lets concatMap move on to the next search
                        // without raising an error.
                        return@concatMap Observable.empty<SearchParams>()
                    }
                }
                .concatMap { searchParams: SearchParams ->
                    savedParams = searchParams
                    // savedParams is set just before, and the next step reads it after the server
                    // answers; one search at a time, so each answer meets its own search.
                    return@concatMap fcnsRepository.createFcnsAlert(ExplorimmoApp.application, searchParams)
                }
                .flatMap { response: FcnsResponse ->
                    // Update the search request with discriminatorId value
                    if (response.id != "0") {
                        // When the server answers with id "0", discriminatorId is left as it was.
                        savedParams!!.discriminatorId = response.id
                    }

                    // Update local database with ID
                    Observable.fromCallable(Callable {
                        // The insert runs inside fromCallable, on the chain's io thread, and only
                        // after the alert exists on the server.
                        val db = FigimmoDB.getInstance(ExplorimmoApp.application)
                        db.searchParamsDao().insert(savedParams!!)
                    })
                }
                .toList().toObservable()
                .flatMap {
                    // Delete temporary search requests
                    return@flatMap Observable.fromCallable { clearTempSearches() }
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableObserver<Unit>() {
                    override fun onNext(t: Unit) {
                        // This single success arrives after toList has gathered every insert and
                        // the pending searches are cleared.
                        networkResults.value = NetworkResults.success(t)
                    }

                    override fun onError(e: Throwable) {
                        networkResults.value = NetworkResults.failure(e)
                    }

                    override fun onComplete() {}
                })
    }

    // Bookmarks every pending ad, then turns the pending searches into alerts
    fun syncPendingAlerts() {
        // A failed fetch of one ad does not stop the others, because loadRealEstate swallows its
        // errors.
        val disposable =
                Observable.fromCallable { loadTempAdIds() }
                .flatMap {
                    // postValue is needed because this runs on the io thread. With no pending ads
                    // no loading state is shown, and the chain goes straight to the searches,
                    // since toList still emits an empty list.
                    if (it.isNotEmpty()) {
                        networkResults.postValue(NetworkResults.loading(true))
                    }
                    return@flatMap Observable.fromIterable(it)
                }
                .concatMap { adId: String ->
                    return@concatMap loadRealEstate(adId)
                }
                .flatMap { realEstate: RealEstate ->
                    return@flatMap saveBookmark(realEstate)
                }
                .toList().toObservable()
                .flatMap {
                    return@flatMap Observable.fromCallable { loadTempSearches() }
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableObserver<List<TempSearch>>() {
                    override fun onNext(t: List<TempSearch>) {
                        // With no stored token no alert is created, the pending searches are kept,
                        // and the sync is still reported as a success.
                        if (FcnsHelper.INSTANCE.getGcmToken(ExplorimmoApp.application) != null) {
                            createAlerts(t, FcnsHelper.INSTANCE.getGcmToken(ExplorimmoApp.application)!!)
                        } else {
                            networkResults.value = NetworkResults.success(Unit)
                        }
                    }

                    override fun onError(e: Throwable) {
                        networkResults.value = NetworkResults.failure(e)
                    }

                    override fun onComplete() {}
                })
        disposables.add(disposable)
    }
}

/**
 * Decodes a protobuf payload into AdSearchV2. Null input gives null; an IOException while reading
 * is printed and turns into null, while other exceptions reach the caller.
 */
private fun parseAdSearch(searchRequest: ByteArray?): AdSearchV2? {
    return try {
        searchRequest?.let { byteArray ->
            val adsSearch = AdSearchV2()
            adsSearch.readProtobuf(ByteArrayInputStream(byteArray))
            adsSearch
        }
    } catch (e: IOException) {
        e.printStackTrace()
        null
    }
}

// An ad that can no longer be loaded is dropped from the pending list; one that the network
// failed to fetch stays for a later sync
private fun loadRealEstate(adId: String) =
        ExplorimmoApp.classifiedSearchApi.getRealEstateDetails(adId)
                .concatMap { ads: Ads -> Observable.just(ads.classifieds[0]) }
                .onErrorResumeNext { e: Throwable ->
                    val dao = FigimmoDB.getInstance(ExplorimmoApp.application).tempAdDao()
                    // An empty classifieds list throws inside concatMap and is caught here like
                    // any server error, so that ad is deleted from the pending table.
                    if (e !is IOException) dao.deleteById(adId)
                    return@onErrorResumeNext Observable.empty<RealEstate>()
                }

/**
 * Sets bookmarkTime to now and emits twice, once per callable; merge subscribes to both in turn,
 * and since each runs synchronously the bookmark is inserted before the pending ad is removed.
 */
private fun saveBookmark(realEstate: RealEstate) =
        Observable.merge(
                Observable.fromCallable {
                    realEstate.bookmarkTime = System.currentTimeMillis()
                    val dao = FigimmoDB.getInstance(ExplorimmoApp.application).realEstateDao()
                    dao.insert(realEstate)
                },
                Observable.fromCallable { removeTempAd(realEstate) }
        )

private fun removeTempAd(realEstate: RealEstate) {
    // Removes the pending entry keyed by the bookmarked ad's id.
    FigimmoDB.getInstance(ExplorimmoApp.application).tempAdDao().deleteById(realEstate.id)
}

private fun clearTempSearches() {
    // Removes every pending search, including any that failed to decode.
    FigimmoDB.getInstance(ExplorimmoApp.application).tempSearchDao().deleteAll()
}

private fun loadTempAdIds(): List<String> {
    // Returns the ids of ads waiting to be bookmarked; it runs on the io thread of
    // syncPendingAlerts.
    return FigimmoDB.getInstance(ExplorimmoApp.application).tempAdDao().getIds()
}

private fun loadTempSearches(): List<TempSearch> {
    // Read after all bookmarks are saved, so this list is the only value syncPendingAlerts passes
    // to its observer.
    return FigimmoDB.getInstance(ExplorimmoApp.application).tempSearchDao().getAll()
}
