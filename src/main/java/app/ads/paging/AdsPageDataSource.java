/*
 * Loads ad search results page by page for the paging library. Each load writes the page number
 * into the shared search parameters, queries the ads API, copies the locally stored bookmark,
 * viewed and di times onto each returned estate that has a local record, and hands the list to the
 * paging callback. Network and database work runs on the I/O scheduler and results arrive on the
 * main thread. Each subscription joins one lazily built CompositeDisposable, so disposing it
 * cancels all pending loads.
 */
package app.ads.paging;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.PageKeyedDataSource;

import com.quabedor.android.explorimmo.config.ExplorimmoApp;
import com.quabedor.android.explorimmo.data.model.NetworkResults;
import com.quabedor.android.explorimmo.data.model.ad.Ads;
import com.quabedor.android.explorimmo.data.model.ad.RealEstate;
import com.quabedor.android.explorimmo.data.model.adSearch.SearchParams;
import com.quabedor.android.explorimmo.legacy.ParameterItem;

import app.network.api.AdsApi;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class AdsPageDataSource extends PageKeyedDataSource<Integer, RealEstate> {
  /**
   * Shared, mutable request state: searchAds overwrites its current page before each request, so
   * the caller's object ends up holding the last page requested.
   */
  public final SearchParams searchParams;
  public final MutableLiveData<NetworkResults<List<RealEstate>>> resultLiveData;
  /**
   * Total number of matching ads, set once from the first response and left unchanged by later
   * pages.
   */
  public final MutableLiveData<Integer> totalCount;
  public final Lazy<CompositeDisposable> disposables = LazyKt.lazy(CompositeDisposableFactory.INSTANCE);

  public AdsPageDataSource(SearchParams searchParams) {
    Intrinsics.checkNotNullParameter(searchParams, "searchParams");
    this.searchParams = searchParams;
    this.totalCount = new MutableLiveData<>();
    this.resultLiveData = new MutableLiveData<>();
  }

  @Override
  public void loadAfter(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Integer, RealEstate> callback) {

    Intrinsics.checkNotNullParameter(params, "params");
    Intrinsics.checkNotNullParameter(callback, "callback");

    // Loads the page named by params.key; PageLoadObserver then reports key + 1 as the next key,
    // so key 2 loads page 2 and asks for page 3.
    getDisposables().add(
        searchAds(params.key)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(new PageLoadObserver(callback, params))
    );
  }

  @Override
  public void loadInitial(@NonNull LoadInitialParams<Integer> params,
                          @NonNull LoadInitialCallback<Integer, RealEstate> callback) {
    Intrinsics.checkNotNullParameter(params, "params");
    Intrinsics.checkNotNullParameter(callback, "callback");

    // Signals loading before the request starts; the success or failure handler below replaces
    // this value on the main thread.
    resultLiveData.postValue(NetworkResults.Companion.loading(true));

    getDisposables().add(
        searchAds(1)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(new DisposableObserver<List<RealEstate>>() {
              @Override
              public void onNext(@NonNull List<RealEstate> jobs) {
                Intrinsics.checkNotNullParameter(jobs, "jobs");
                AdsPageDataSource.this.getResultLiveData().setValue(NetworkResults.Companion.success(jobs));
                // Page 1 is delivered with previous key 0 and next key 2, so the next loadAfter
                // call requests page 2.
                callback.onResult(jobs, 0, 2);
              }

              @Override
              public void onError(@NonNull Throwable e) {
                Intrinsics.checkNotNullParameter(e, "e");
                // The failure is exposed through resultLiveData, and no data is passed to the
                // callback for this load.
                AdsPageDataSource.this.getResultLiveData().setValue(NetworkResults.Companion.failure(e));
              }

              @Override
              public void onComplete() {
              }

            })
    );
  }

  public final Observable<List<RealEstate>> searchAds(int page) {
    searchParams.setCurrentPage(page);
    AdsApi searchService = ExplorimmoApp.Companion.getClassifiedSearchApi();
    // Mask 524293 lets the first, third and twentieth parameters take their default values.
    return AdsApi.DefaultImpls.getRealEstates$default(
        searchService,
        0,
        searchParams.getCurrentPage(),
        0,
        searchParams.getTransaction(),
        searchParams.getLocations(),
        searchParams.getFurnished() != null ? searchParams.getFurnished() : null,
        searchParams.getMinRoom() > 0 ? searchParams.getMinRoom() : null,
        searchParams.getMaxRoom() > 0 ? searchParams.getMaxRoom() : null,
        searchParams.getMinBedRoom() > 0 ? searchParams.getMinBedRoom() : null,
        searchParams.getMaxBedRoom() > 0 ? searchParams.getMaxBedRoom() : null,
        (searchParams.getPriceMin() > 0) ? searchParams.getPriceMin() : null,
        (searchParams.getPriceMax() > 0) ? searchParams.getPriceMax() : null,
        (searchParams.getEstateType() != null) ? CollectionsKt.map(searchParams.getEstateType(), ParameterItem::getValue) : null,
        (searchParams.getAreaMin() > 0) ? searchParams.getAreaMin() : null,
        (searchParams.getAreaMax() > 0) ? searchParams.getAreaMax() : null,
        searchParams.getOptions(),
        searchParams.getSorts(),
        searchParams.getThreeD() ? true : null,
        searchParams.getDeliveryDate(),
        null,
        searchParams.getClient() != null ? searchParams.getClient().getClientID() : null,
        524293,
        null
    ).map(new Function<Ads, List<? extends RealEstate>>() {
      @Override
      public final List<RealEstate> apply(Ads it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // This runs on the I/O scheduler, hence postValue; the null check keeps the first total
        // seen and ignores the totals of later pages.
        if (AdsPageDataSource.this.getTotalCount().getValue() == null) {
          AdsPageDataSource.this.getTotalCount().postValue(it.getTotal());
        }
        // The page's classifieds are then split into single estates, each merged with its local
        // record, and gathered back into one list that is emitted once.
        return it.getClassifieds();
      }
    }).flatMapIterable(ListToIterableMapper.INSTANCE).flatMap(BookmarkedEstateResolver.INSTANCE)
        .toList()
        .toObservable();
  }

  public final MutableLiveData<Integer> getTotalCount() {
    return totalCount;
  }

  public final MutableLiveData<NetworkResults<List<RealEstate>>> getResultLiveData() {
    return resultLiveData;
  }

  /**
   * Never invokes the callback, so nothing is ever loaded before the first page, even though
   * loadInitial gives previous key 0.
   */
  @Override
  public void loadBefore(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Integer, RealEstate> callback) {
    Intrinsics.checkNotNullParameter(params, "params");
    Intrinsics.checkNotNullParameter(callback, "callback");
  }

  /**
   * Created on first use by the lazy delegate; every load subscription is added to this same
   * instance.
   */
  public final CompositeDisposable getDisposables() {
    return (CompositeDisposable) disposables.getValue();
  }
}
