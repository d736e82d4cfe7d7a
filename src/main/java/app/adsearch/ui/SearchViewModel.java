/*
 * View model that turns use-case and database streams into LiveData. Each action (load alerts,
 * load ad count, search locations, save, remove, update) runs a use case with a new inner
 * observer, and each observer except the remove observer writes its matching LiveData in onNext.
 * Errors are ignored except for location suggestions and alert updates, which publish a failure.
 * Saved searches come from the DAO stream, subscribed on the io scheduler, delivered on the main
 * thread and kept in a lazily created CompositeDisposable. Construction starts the alerts,
 * saved-search and ad-count loads, and onCleared disposes that container and every use case.
 */
package app.adsearch.ui;

import app.data.dao.SearchParamsDao;
import app.domain.usecase.LocationsLoader;
import app.domain.usecase.RemoveAlertUseCase;
import app.domain.usecase.SaveSearchParamsUseCase;
import app.domain.usecase.SearchAlertsLoader;
import app.domain.usecase.SearchCountLoader;
import app.domain.usecase.UpdateSearchParamsUseCase;
import app.domain.usecase.UseCase;
import app.realestate.ui.SingleLiveEvent;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.quabedor.android.explorimmo.data.model.NetworkResults;
import com.quabedor.android.explorimmo.data.model.adSearch.SearchParams;
import com.quabedor.android.explorimmo.data.model.location.Location;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class SearchViewModel extends ViewModel {

    /**
     * Latest alert list from getAlertsUseCase, written by AlertsObserver.
     */
    public final MutableLiveData<List<SearchParams>> alerts;
    /**
     * Latest count from countUseCase, written by AdCountObserver.
     */
    public final MutableLiveData<Integer> adCount;
    public final SaveSearchParamsUseCase saveAdSearchUseCase;
    public final LocationsLoader locationUseCase;
    public final SearchCountLoader countUseCase;
    /**
     * Location labels on success, or the error on failure, written by LocationObserver.
     */
    public final MutableLiveData<NetworkResults<List<String>>> locationSuggestions;
    public final SearchAlertsLoader getAlertsUseCase;
    /**
     * Saved searches from searchParamsDao.observeSaved(), replaced as a whole on each emission.
     */
    public final MutableLiveData<List<SearchParams>> searchParamsList;
    /**
     * Kotlin lazy around DisposablesFactory; the CompositeDisposable is built on the first
     * getDisposables call.
     */
    public final kotlin.Lazy disposables$delegate;
    public final RemoveAlertUseCase removeAlertUseCase;
    public final UpdateSearchParamsUseCase updateAlertUseCase;
    /**
     * Outcome of updateAlertDate: success with the updated SearchParams, or failure with the
     * error.
     */
    public final SingleLiveEvent<NetworkResults<SearchParams>> updateResult;
    public final SearchParamsDao searchParamsDao;
    /**
     * The SearchParams that saveAdSearchUseCase emits after saveSearch.
     */
    public final SingleLiveEvent<SearchParams> savedSearch;

    /**
     * Raw-typed observer: values arrive as Object and must be Numbers, e.g. a Long 42 is published
     * as Integer 42. Errors and completion leave adCount as it was.
     */
    public final class AdCountObserver extends io.reactivex.observers.DisposableObserver {

        public void publishCount(int count) {
            getAdCount().setValue(Integer.valueOf(count));
        }

        @Override
        public void onComplete() { }

        @Override
        public void onNext(Object value) {
            publishCount(((Number) value).intValue());
        }

        @Override
        public void onError(Throwable throwable) {
            Intrinsics.checkNotNullParameter(throwable, "e");
        }
    }

    /**
     * Publishes each emission as the alert list; the value must be an ArrayList, as the cast
     * requires, and errors leave alerts unchanged.
     */
    public final class AlertsObserver extends io.reactivex.observers.DisposableObserver<Object> {

        /**
         * In the case of alerts use case,
         * emitted value will be an array list of SearchParams
         * @param t items emitted
         */
        @Override
        public void onNext(Object t) {
            Intrinsics.checkNotNullParameter(t, "t");
            getAlerts().setValue((ArrayList) t);
        }

        @Override
        public void onComplete() { }

        @Override
        public void onError(Throwable throwable) {
            Intrinsics.checkNotNullParameter(throwable, "e");
        }
    }

    /**
     * Turns each emitted list into display strings, dropping elements that are not Location.
     */
    public final class LocationObserver extends io.reactivex.observers.DisposableObserver<List<? extends Object>> {

        /**
         * In the case of location use case,
         * the Location items among the emitted values
         * are published as labels
         * @param t items emitted
         */
        @Override
        public void onNext(List<? extends Object> t) {
            Intrinsics.checkNotNullParameter(t, "t");
            Iterable<? extends Object> locationsRaw = t;
            ArrayList locations = new ArrayList();
            for (Object element : locationsRaw) {
                if (element instanceof Location) {
                    locations.add(element);
                }
            }

            // Sized to the filtered count. Each Location gives labelWithDeptCode when it is
            // non-empty, else label, e.g. labelWithDeptCode "" with label "X" yields "X"; an empty
            // or all-non-Location list still publishes success with an empty list.
            Collection arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(locations, 10));
            for (Location location : (ArrayList<Location>) locations) {
                ((List) arrayList).add(location.getLabelWithDeptCode().length() > 0 ? location.getLabelWithDeptCode() : location.getLabel());
            }

            getLocationSuggestions().setValue(NetworkResults.Companion.success((List) arrayList));
        }

        @Override
        public void onComplete() { }

        @Override
        public void onError(Throwable throwable) {
            Intrinsics.checkNotNullParameter(throwable, "e");
            // Failures reach observers here, unlike the alert, count, save and remove observers.
            getLocationSuggestions().setValue(NetworkResults.Companion.failure(throwable));
        }
    }

    /**
     * Neither success nor error changes any LiveData, and removeAlert does not call loadAlerts
     * afterwards.
     */
    public final class RemoveAlertObserver extends io.reactivex.observers.DisposableObserver<kotlin.Unit> {

        /**
         * Nothing is published once the alert is removed.
         * @param t items emitted
         */
        @Override
        public void onNext(kotlin.Unit t) {
            Intrinsics.checkNotNullParameter(t, "t");
        }

        @Override
        public void onComplete() { }

        @Override
        public void onError(Throwable error) {
            Intrinsics.checkNotNullParameter(error, "e");
        }
    }

    public final class SaveSearchObserver extends io.reactivex.observers.DisposableObserver<SearchParams> {

        /**
         * When saving an ad search, the use case
         * emits the saved searchParams
         * @param t items emitted
         */
        @Override
        public void onNext(SearchParams t) {
            Intrinsics.checkNotNullParameter(t, "t");
            getSavedSearch().setValue(t);
        }

        @Override
        public void onComplete() { }

        @Override
        public void onError(Throwable throwable) {
            // A failed save publishes nothing, so savedSearch observers see no value for it.
            Intrinsics.checkNotNullParameter(throwable, "e");
        }
    }

    public final class UpdateAlertObserver extends io.reactivex.observers.DisposableObserver<SearchParams> {

        /**
         * Publishes the result of the alert update,
         * success or failure.
         * @param t items emitted
         */
        @Override
        public void onNext(SearchParams t) {
            Intrinsics.checkNotNullParameter(t, "t");
            getUpdateResult().setValue(NetworkResults.Companion.success(t));
        }

        @Override
        public void onComplete() { }

        @Override
        public void onError(Throwable error) {
            Intrinsics.checkNotNullParameter(error, "e");
            getUpdateResult().setValue(NetworkResults.Companion.failure(error));
        }
    }

    public SearchViewModel(SearchParamsDao searchParamsDao,
                           LocationsLoader locationUseCase,
                           SearchCountLoader countUseCase,
                           SaveSearchParamsUseCase saveAdSearchUseCase,
                           RemoveAlertUseCase removeAlertUseCase,
                           SearchAlertsLoader getAlertsUseCase,
                           UpdateSearchParamsUseCase updateAlertWithNewDateUseCase) {
        super();
        Intrinsics.checkNotNullParameter(searchParamsDao, "searchParamsDao");
        Intrinsics.checkNotNullParameter(locationUseCase, "locationUseCase");
        Intrinsics.checkNotNullParameter(countUseCase, "countUseCase");
        Intrinsics.checkNotNullParameter(saveAdSearchUseCase, "saveAdSearchUseCase");
        Intrinsics.checkNotNullParameter(removeAlertUseCase, "removeAlertUseCase");
        Intrinsics.checkNotNullParameter(getAlertsUseCase, "getAlertsUseCase");
        Intrinsics.checkNotNullParameter(updateAlertWithNewDateUseCase, "updateAlertWithNewDateUseCase");
        this.searchParamsDao = searchParamsDao;
        this.locationUseCase = locationUseCase;
        this.countUseCase = countUseCase;
        this.saveAdSearchUseCase = saveAdSearchUseCase;
        this.removeAlertUseCase = removeAlertUseCase;
        this.getAlertsUseCase = getAlertsUseCase;
        this.updateAlertUseCase = updateAlertWithNewDateUseCase;

        // Set before the loads because loadSearchParams adds its subscription to getDisposables().
        this.disposables$delegate = kotlin.LazyKt.lazy(DisposablesFactory.INSTANCE);
        this.loadAlerts();
        this.loadSearchParams();
        this.loadAdCount();
        this.updateResult = new SingleLiveEvent<NetworkResults<SearchParams>>();
        this.alerts = new MutableLiveData<>();
        this.searchParamsList = new MutableLiveData<>();
        this.adCount = new MutableLiveData<>();
        this.savedSearch = new SingleLiveEvent<SearchParams>();
        this.locationSuggestions = new MutableLiveData<NetworkResults<List<String>>>();
    }

    @Override
    public void onCleared() {
        // Ends what the disposables container holds, including the saved-search subscription, then
        // disposes the save, count, location, alerts, remove and update use cases.
        getDisposables().dispose();
        saveAdSearchUseCase.dispose();
        countUseCase.dispose();
        locationUseCase.dispose();
        getAlertsUseCase.dispose();
        removeAlertUseCase.dispose();
        updateAlertUseCase.dispose();
        super.onCleared();
    }

    /**
     * Each call subscribes a fresh AlertsObserver through UseCase.execute$default with no explicit
     * parameter; results land in alerts.
     */
    public final void loadAlerts() {
        UseCase.execute$default(getAlertsUseCase, new AlertsObserver(), null, 2, null);
    }

    /**
     * Same pattern for the count, which lands in adCount.
     */
    public final void loadAdCount() {
        UseCase.execute$default(countUseCase, new AdCountObserver(), null, 2, null);
    }

    public final MutableLiveData<List<SearchParams>> getAlerts( ) {
        return alerts;
    }

    public final MutableLiveData<List<SearchParams>> getSearchParamsList() {
        return searchParamsList;
    }

    public final void loadSearchParams() {
        // Subscribes on the io scheduler and observes on the main thread, where LiveData.setValue
        // must be called; the subscription joins the container that onCleared disposes.
        getDisposables()
                .add(searchParamsDao.observeSaved().toObservable()
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribeWith(new io.reactivex.observers.DisposableObserver() {
                            @Override
                            public void onNext(Object value) {
                                // The raw onNext casts and forwards to the typed overload below; a
                                // value that is not a list fails the cast.
                                onNext((List<SearchParams>) value);
                            }

                            public void onNext(List<SearchParams> t) {
                                Intrinsics.checkNotNullParameter(t, "t");
                                getSearchParamsList().setValue(t);
                            }

                            @Override
                            public void onComplete() { }

                            @Override
                            public void onError(Throwable throwable) {
                                // An error ends the stream and keeps the last list; nothing is
                                // published.
                                Intrinsics.checkNotNullParameter(throwable, "e");
                            }
                        }));
    }

    public final MutableLiveData<NetworkResults<List<String>>> getLocationSuggestions() {
        return locationSuggestions;
    }

    public final void searchLocations(String query) {
        Intrinsics.checkNotNullParameter(query, "query");
        // Each query starts a new LocationObserver; results and failures both land in
        // locationSuggestions.
        locationUseCase.execute(new LocationObserver(), query);
    }

    public final MutableLiveData<Integer> getAdCount( ) {
        return adCount;
    }

    public final SingleLiveEvent<SearchParams> getSavedSearch( ) {
        return savedSearch;
    }

    public final SingleLiveEvent<NetworkResults<SearchParams>> getUpdateResult( ) {
        return updateResult;
    }

    public final void removeAlert(SearchParams searchParams) {
        Intrinsics.checkNotNullParameter(searchParams, "searchParams");
        removeAlertUseCase.execute(new RemoveAlertObserver(), searchParams);
    }

    public final void saveSearch(SearchParams searchParams) {
        Intrinsics.checkNotNullParameter(searchParams, "searchParams");
        // savedSearch receives the SearchParams the use case emits, not the argument passed here.
        saveAdSearchUseCase.execute(new SaveSearchObserver(), searchParams);
    }

    public final void updateAlertDate(SearchParams searchParams) {
        Intrinsics.checkNotNullParameter(searchParams, "searchParams");
        // Success or failure is published to updateResult by UpdateAlertObserver.
        updateAlertUseCase.execute(new UpdateAlertObserver(), searchParams);
    }

    public final io.reactivex.disposables.CompositeDisposable getDisposables() {
        // The first call runs DisposablesFactory through the lazy; later calls return that same
        // container.
        return (io.reactivex.disposables.CompositeDisposable) disposables$delegate.getValue();
    }
}
