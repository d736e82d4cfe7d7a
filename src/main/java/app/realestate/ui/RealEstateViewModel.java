/*
 * Backs the ad list screen. search builds a new paged source of ads for the given search
 * parameters. The other calls store bookmark, contact and removal changes for single ads through
 * the DAO, or forward agency contact and search alert requests to their use cases. Database work
 * runs on the io scheduler and its subscriptions are collected in a lazily created
 * CompositeDisposable, while use-case results arrive on contactResult and searchResults. onCleared
 * disposes the container, both use cases and the paging executor; anything added to the container
 * afterwards is disposed as soon as it is added.
 */
package app.realestate.ui;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import com.quabedor.android.explorimmo.data.model.NetworkResults;
import com.quabedor.android.explorimmo.data.model.ad.RealEstate;
import com.quabedor.android.explorimmo.data.model.adSearch.SearchParams;
import com.quabedor.android.explorimmo.data.model.user.User;

import app.ads.paging.AdsDataSourceFactory;
import app.ads.paging.AdsPageDataSource;
import app.data.dao.RealEstateDao;
import app.domain.usecase.ContactForm;
import app.domain.usecase.ContactSender;
import app.domain.usecase.SearchAlertCreator;

import io.reactivex.observers.DisposableObserver;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import kotlin.collections.CollectionsKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class RealEstateViewModel extends ViewModel {
    public static final Companion Companion = new Companion(null);

    public final RealEstateDao realEstateDao;
    public final ContactSender contactAgencyUseCase;
    public final SearchAlertCreator createAlertUseCase;

    /**
     * Created on the first getDisposables call, so a view model that never writes to the database
     * builds no container. That one instance is shared by every later call, including onCleared.
     */
    public final Lazy<CompositeDisposable> disposables = LazyKt.lazy(DisposablesFactory.INSTANCE);
    /**
     * Receives a success or failure wrapper from ContactObserver for each contactAgency call.
     */
    public final MutableLiveData<NetworkResults<Unit>> contactResult = new MutableLiveData<>();
    /**
     * A SingleLiveEvent, so each alert result is delivered once and not replayed to an observer
     * that subscribes again.
     */
    public final SingleLiveEvent<NetworkResults<SearchParams>> searchResults = new SingleLiveEvent<>();

    /**
     * Replaced on every search and null until the first one, which is why getTotalCount and
     * getRealEstateList can return null.
     */
    public AdsDataSourceFactory dataSourceFactory;
    public PagedList.Config pagingConfig;

    /**
     * Null until search runs. Each search assigns a new LiveData, so observers must read
     * getPagedList again after searching.
     */
    public LiveData<PagedList<RealEstate>> pagedList;

    /**
     * Three background threads for page loads, shared by every paged list this model builds and
     * shut down in onCleared.
     */
    private final ExecutorService fetchExecutor = Executors.newFixedThreadPool(3);

    public RealEstateViewModel(final RealEstateDao realEstateDao, ContactSender contactAgencyUseCase, SearchAlertCreator createAlertUseCase) {
        this.realEstateDao = realEstateDao;
        this.contactAgencyUseCase = contactAgencyUseCase;
        this.createAlertUseCase = createAlertUseCase;
    }

    public final void contactAgency(User user, RealEstate realEstate) {
        // The form wraps the single ad in a one-element list.
        contactAgencyUseCase.execute(new ContactObserver(), new ContactForm(user, CollectionsKt.arrayListOf(new RealEstate[]{realEstate})));
    }

    public final void createAlert(SearchParams searchParams) {
        createAlertUseCase.execute(new SearchAlertObserver(), searchParams);
    }

    public final SingleLiveEvent<NetworkResults<SearchParams>> getSearchResults() {
        return this.searchResults;
    }

    public final LiveData<PagedList<RealEstate>> getPagedList() {
        return this.pagedList;
    }

    public final void sortAndSearch(int sorts, SearchParams searchParams) {
        // The sort is written into the caller's SearchParams object, so it stays set on that
        // object for any later search with it.
        searchParams.setSorts(sorts);
        search(searchParams);
    }

    public final void search(SearchParams searchParams) {
        // A new source per search means each query starts paging from the beginning instead of
        // reusing earlier pages.
        AdsPageDataSource dataSource = new AdsPageDataSource(searchParams);
        dataSourceFactory = new AdsDataSourceFactory(dataSource);

        // Built once and then reused. Pages hold 20 ads, and no null placeholders stand in for
        // unloaded rows. The next page is fetched when the user is within 5 rows of the end: with
        // 20 ads loaded, reaching position 15 triggers the next load.
        if (pagingConfig == null) {
            pagingConfig = (new PagedList.Config.Builder())
                .setPageSize(20)
                .setPrefetchDistance(5)
                .setEnablePlaceholders(false)
                .build();
        }
        Intrinsics.checkNotNull(dataSourceFactory);
        Intrinsics.checkNotNull(pagingConfig);

        pagedList = new LivePagedListBuilder<>(
                dataSourceFactory, pagingConfig)
                .setInitialLoadKey(1)
                .setFetchExecutor(fetchExecutor)
                .build();
    }

    public final MutableLiveData<NetworkResults<Unit>> getContactResult() {
        return contactResult;
    }

    public final MutableLiveData<Integer> getTotalCount() {
        // Returns null before the first search. Otherwise it returns the count from the current
        // search's source, so callers must fetch it again after each search.
        AdsPageDataSource source = dataSourceFactory != null ? dataSourceFactory.getDataSource() : null;
        if (source != null) {
            MutableLiveData<Integer> result = source.getTotalCount();
            return result;
        }
        return null;
    }

    public final MutableLiveData<NetworkResults<List<RealEstate>>> getRealEstateList() {
        // Same null rule as getTotalCount: no result list exists until a search has created a
        // source.
        AdsPageDataSource source = dataSourceFactory != null ? dataSourceFactory.getDataSource() : null;
        if (source != null) {
            MutableLiveData<NetworkResults<List<RealEstate>>> result = source.getResultLiveData();
            return result;
        }
        return null;
    }

    public final void markViewed(final RealEstate realEstate) {
        final Observable<Unit> completable;
        // An ad whose viewed time and contact time are both zero or negative is in no other list
        // and its row is deleted. Any other ad has its bookmark time set to 0 and its row updated.
        if (realEstate.getViewedTime() <= 0 && realEstate.getDiTime() <= 0) {
            completable = Observable.fromCallable(new Callable<Unit>() {
                @Override
                public final Unit call() {
                    realEstateDao.delete(realEstate);
                    return Unit.INSTANCE;
                }
            });
        } else {
            // The bookmark time is cleared on the caller's object right away, before the deferred
            // update runs.
            realEstate.setBookmarkTime(0L);
            completable = Observable.fromCallable(new Callable<Unit>() {
                @Override
                public final Unit call() {
                    realEstateDao.update(realEstate);
                    return Unit.INSTANCE;
                }
            });
        }
        // The DAO call runs on the io scheduler and the empty observer receives on the main
        // thread. Keeping the subscription lets onCleared cancel work that is still pending.
        getDisposables().add((Disposable) completable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new EmptyCompletableObserver()));
    }

    @Override
    public void onCleared() {
        // Disposing the container first stops pending database callbacks before the use cases and
        // the executor are released.
        getDisposables().dispose();
        contactAgencyUseCase.dispose();
        createAlertUseCase.dispose();
        fetchExecutor.shutdown();
        super.onCleared();
    }

    public final void markContacted(final RealEstate realEstate) {
        getDisposables().add(Observable.fromCallable(new Callable<Long>() {
            @Override
            public final Long call() {
                // The contact time is stamped inside the callable, on the io thread, right before
                // the insert. The Long that insert returns is passed to AgencyFormSentObserver.
                realEstate.setDiTime(System.currentTimeMillis());
                return realEstateDao.insert(realEstate);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new AgencyFormSentObserver(realEstate)));
    }

    public final void addToFavorites(final RealEstate realEstate) {
        getDisposables().add(Observable.fromCallable(new Callable<Long>() {
            @Override
            public final Long call() {
                // The bookmark time is stamped on the io thread right before the insert. The Long
                // that insert returns is passed to FavoriteAddedObserver.
                realEstate.setBookmarkTime(System.currentTimeMillis());
                return realEstateDao.insert(realEstate);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new FavoriteAddedObserver(realEstate)));
    }

    public final CompositeDisposable getDisposables() {
        return this.disposables.getValue();
    }

    /**
     * An inner class, so it writes straight into this model's contactResult. setValue must run on
     * the main thread, so the use case has to deliver its result there.
     */
    public final class ContactObserver extends DisposableObserver<Unit> {
        @Override
        public void onComplete() {}

        @Override
        public void onNext(Unit value) {
            contactResult.setValue(NetworkResults.Companion.success(value));
        }

        @Override
        public void onError(Throwable e) {
            contactResult.setValue(NetworkResults.Companion.failure(e));
        }
    }

    /**
     * Writes into searchResults under the same main-thread rule as ContactObserver.
     */
    public final class SearchAlertObserver extends DisposableObserver<SearchParams> {
        @Override
        public void onComplete() {}

        @Override
        public void onNext(SearchParams value) {
            searchResults.setValue(NetworkResults.Companion.success(value));
        }

        @Override
        public void onError(Throwable e) {
            searchResults.setValue(NetworkResults.Companion.failure(e));
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
