package app.ui.ads.adapter

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.ads.paging.BookmarkTimesMerger
import app.data.dao.RealEstateDao
import app.domain.usecase.ClearBookmarkTimeUseCase
import app.domain.usecase.SearchResultsLoader
import app.network.api.AdsApi
import com.quabedor.android.explorimmo.data.model.ad.RealEstate
import com.quabedor.android.explorimmo.data.model.adSearch.SearchParams
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

/**
 * One ad's detail: the ad by id from the web service, with the times stored for it, and the
 * similar ads. Viewing the ad stores it in the viewed list; bookmarks and calls are stored too.
 */
class AdDetailViewModel(
    private val realEstateDao: RealEstateDao,
    private val classifiedSearchApi: AdsApi,
    private val id: String,
    private val searchResultsLoader: SearchResultsLoader
) : ViewModel() {

    val adDetailResponse = MutableLiveData<RealEstate>()
    val recommendedAds = MutableLiveData<List<RealEstate>>()

    private val disposables = CompositeDisposable()

    init {
        // An unknown id or a network error posts nothing: the detail keeps its progress bar.
        disposables.add(classifiedSearchApi.getRealEstateDetails(id)
            .map { ads -> markViewed(ads.classifieds[0]) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ ad ->
                adDetailResponse.value = ad
                loadRecommendedAds(ad)
            }, { error -> Timber.e(error) }))
    }

    /**
     * Keeps the times stored for an ad seen before, stamps the first viewing and stores the ad.
     */
    private fun markViewed(ad: RealEstate): RealEstate {
        realEstateDao.getById(ad.id)?.let { BookmarkTimesMerger<Any, Any>(ad).apply(it) }
        if (ad.viewedTime == 0L) {
            ad.viewedTime = System.currentTimeMillis()
        }
        realEstateDao.insert(ad)
        return ad
    }

    /**
     * Similar ads: the same transaction in the same city, the ad itself left out.
     */
    private fun loadRecommendedAds(ad: RealEstate) {
        val params = SearchParams()
        params.transaction = ad.transactionType
        params.locations = arrayListOf(ad.location.city)
        searchResultsLoader.execute(object : DisposableObserver<List<RealEstate>>() {
            override fun onNext(t: List<RealEstate>) {
                recommendedAds.value = t.filter { it.id != ad.id }
            }

            override fun onError(e: Throwable) {
                Timber.e(e)
            }

            override fun onComplete() {}
        }, params)
    }

    fun addBookmark(ad: RealEstate) = write {
        ad.bookmarkTime = System.currentTimeMillis()
        realEstateDao.insert(ad)
    }

    fun removeBookmark(ad: RealEstate) = write {
        ClearBookmarkTimeUseCase(realEstateDao).build(arrayListOf(ad)).blockingSubscribe()
    }

    /**
     * A call to the agency counts as a contact, as from the results list.
     */
    fun trackCall(ad: RealEstate) = write {
        ad.diTime = System.currentTimeMillis()
        realEstateDao.insert(ad)
    }

    private fun write(job: () -> Unit) {
        disposables.add(Completable.fromAction { job() }.subscribeOn(Schedulers.io())
            .subscribe({}, { error -> Timber.e(error) }))
    }

    override fun onCleared() {
        searchResultsLoader.dispose()
        disposables.dispose()
        super.onCleared()
    }
}
