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

import c.s.b0;
import c.s.j0;

import com.quabedor.android.explorimmo.data.model.NetworkResults;
import com.quabedor.android.explorimmo.data.model.adSearch.SearchParams;
import com.quabedor.android.explorimmo.data.model.location.Location;

import j.t.l_2;
import j.y.d.r;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Holds search-screen state: alerts, saved searches, ad count, location suggestions, and the
 * results of save and update calls. Each use case reports through an observer that publishes into
 * one of these holders.
 */
public final class SearchViewModel extends j0 {

    public final b0<List<SearchParams>> alerts;
    public final b0<Integer> adCount;
    public final SaveSearchParamsUseCase saveAdSearchUseCase;
    public final LocationsLoader locationUseCase;
    public final SearchCountLoader countUseCase;
    public final b0<NetworkResults<List<String>>> locationSuggestions;
    public final SearchAlertsLoader getAlertsUseCase;
    public final b0<List<SearchParams>> searchParamsList;
    public final j.e_2 disposables$delegate;
    public final RemoveAlertUseCase removeAlertUseCase;
    public final UpdateSearchParamsUseCase updateAlertUseCase;
    public final SingleLiveEvent<NetworkResults<SearchParams>> updateResult;
    public final SearchParamsDao searchParamsDao;
    public final SingleLiveEvent<SearchParams> savedSearch;

    /**
     * Failures are ignored, so adCount keeps its last value.
     */
    public final class AdCountObserver extends h.b.x.b_2 {

        public void publishCount(int count) {
            getAdCount().n(Integer.valueOf(count));
        }

        @Override
        public void c() { }

        @Override
        public void d(Object value) {
            // The emitted value must be a Number. intValue() truncates, so a Long above
            // Integer.MAX_VALUE wraps.
            publishCount(((Number) value).intValue());
        }

        @Override
        public void onError(Throwable throwable) {
            r.e(throwable, "e");
        }
    }

    public final class AlertsObserver extends h.b.x.b_2<Object> {

        /**
         * In the case of alerts use case,
         * emitted value will be an array list of SearchParams
         * @param t items emitted
         */
        @Override
        public void d(Object t) {
            r.e(t, "t");
            // The cast requires an ArrayList, and any other List type throws ClassCastException.
            getAlerts().n((ArrayList) t);
        }

        @Override
        public void c() { }

        @Override
        public void onError(Throwable throwable) {
            // Failures are dropped, so alerts keeps its previous value.
            r.e(throwable, "e");
        }
    }

    public final class LocationObserver extends h.b.x.b_2<List<? extends Object>> {

        /**
         * In the case of location use case,
         * the Location items among the emitted values
         * are published as labels
         * @param t items emitted
         */
        @Override
        public void d(List<? extends Object> t) {
            r.e(t, "t");
            Iterable<? extends Object> locationsRaw = t;
            ArrayList locations = new ArrayList();
            // Elements that are not Location are skipped.
            for (Object element : locationsRaw) {
                if (element instanceof Location) {
                    locations.add(element);
                }
            }

            Collection arrayList = new ArrayList(l_2.p(locations, 10));
            // The label with department code is preferred. An empty one falls back to getLabel().
            for (Location location : (ArrayList<Location>) locations) {
                ((List) arrayList).add(location.getLabelWithDeptCode().length() > 0 ? location.getLabelWithDeptCode() : location.getLabel());
            }

            getLocationSuggestions().n(NetworkResults.Companion.success((List) arrayList));
        }

        @Override
        public void c() { }

        @Override
        public void onError(Throwable throwable) {
            r.e(throwable, "e");
            // Unlike most observers here, a location failure is published, as a failure result.
            getLocationSuggestions().n(NetworkResults.Companion.failure(throwable));
        }
    }

    public final class RemoveAlertObserver extends h.b.x.b_2<j.r> {

        /**
         * Nothing is published once the alert is removed.
         * @param t items emitted
         */
        @Override
        public void d(j.r t) {
            r.e(t, "t");
        }

        @Override
        public void c() { }

        @Override
        public void onError(Throwable error) {
            r.e(error, "e");
        }
    }

    public final class SaveSearchObserver extends h.b.x.b_2<SearchParams> {

        /**
         * When saving an ad search, the use case
         * emits the saved searchParams
         * @param t items emitted
         */
        @Override
        public void d(SearchParams t) {
            r.e(t, "t");
            getSavedSearch().n(t);
        }

        @Override
        public void c() { }

        @Override
        public void onError(Throwable throwable) {
            r.e(throwable, "e");
        }
    }

    public final class UpdateAlertObserver extends h.b.x.b_2<SearchParams> {

        /**
         * Publishes the result of the alert update,
         * success or failure.
         * @param t items emitted
         */
        @Override
        public void d(SearchParams t) {
            r.e(t, "t");
            getUpdateResult().n(NetworkResults.Companion.success(t));
        }

        @Override
        public void c() { }

        @Override
        public void onError(Throwable error) {
            r.e(error, "e");
            // Update failures are published too, as a failure result.
            getUpdateResult().n(NetworkResults.Companion.failure(error));
        }
    }

    /**
     * The three load calls start work as soon as the model is built.
     */
    public SearchViewModel(SearchParamsDao searchParamsDao,
                           LocationsLoader locationUseCase,
                           SearchCountLoader countUseCase,
                           SaveSearchParamsUseCase saveAdSearchUseCase,
                           RemoveAlertUseCase removeAlertUseCase,
                           SearchAlertsLoader getAlertsUseCase,
                           UpdateSearchParamsUseCase updateAlertWithNewDateUseCase) {
        super();
        r.e(searchParamsDao, "searchParamsDao");
        r.e(locationUseCase, "locationUseCase");
        r.e(countUseCase, "countUseCase");
        r.e(saveAdSearchUseCase, "saveAdSearchUseCase");
        r.e(removeAlertUseCase, "removeAlertUseCase");
        r.e(getAlertsUseCase, "getAlertsUseCase");
        r.e(updateAlertWithNewDateUseCase, "updateAlertWithNewDateUseCase");
        this.searchParamsDao = searchParamsDao;
        this.locationUseCase = locationUseCase;
        this.countUseCase = countUseCase;
        this.saveAdSearchUseCase = saveAdSearchUseCase;
        this.removeAlertUseCase = removeAlertUseCase;
        this.getAlertsUseCase = getAlertsUseCase;
        this.updateAlertUseCase = updateAlertWithNewDateUseCase;

        this.disposables$delegate = j.g_2.b(DisposablesFactory.INSTANCE);
        this.loadAlerts();
        this.loadSearchParams();
        this.loadAdCount();
        this.updateResult = new SingleLiveEvent<NetworkResults<SearchParams>>();
        this.alerts = new b0<>();
        this.searchParamsList = new b0<>();
        this.adCount = new b0<>();
        this.savedSearch = new SingleLiveEvent<SearchParams>();
        this.locationSuggestions = new b0<NetworkResults<List<String>>>();
    }

    @Override
    public void onCleared() {
        // Ends what the disposables container holds, including the saved-search subscription, then
        // disposes the save, count and location use cases.
        getDisposables().d();
        saveAdSearchUseCase.dispose();
        countUseCase.dispose();
        locationUseCase.dispose();
        super.onCleared();
    }

    public final void loadAlerts() {
        UseCase.execute$default(getAlertsUseCase, new AlertsObserver(), null, 2, null);
    }

    public final void loadAdCount() {
        UseCase.execute$default(countUseCase, new AdCountObserver(), null, 2, null);
    }

    public final b0<List<SearchParams>> getAlerts( ) {
        return alerts;
    }

    public final b0<List<SearchParams>> getSearchParamsList() {
        return searchParamsList;
    }

    /**
     * Republishes every list the DAO emits for saved searches into searchParamsList. Failures are
     * ignored.
     */
    public final void loadSearchParams() {
        getDisposables()
                .b(searchParamsDao.observeSaved().q()
                        .Q(h.b.z.a.c())
                        .G(h.b.s.c.a.a())
                        .R(new h.b.x.a() {
                            @Override
                            public void d(Object value) {
                                // The untyped callback forwards to the typed overload. Element
                                // types are not checked here.
                                d((List<SearchParams>) value);
                            }

                            public void d(List<SearchParams> t) {
                                r.e(t, "t");
                                getSearchParamsList().n(t);
                            }

                            @Override
                            public void c() { }

                            @Override
                            public void onError(Throwable throwable) {
                                r.e(throwable, "e");
                            }
                        }));
    }

    public final b0<NetworkResults<List<String>>> getLocationSuggestions() {
        return locationSuggestions;
    }

    public final void searchLocations(String query) {
        r.e(query, "query");
        // Each query starts a new execution with a fresh observer. Results arrive in
        // locationSuggestions.
        locationUseCase.execute(new LocationObserver(), query);
    }

    public final b0<Integer> getAdCount( ) {
        return adCount;
    }

    public final SingleLiveEvent<SearchParams> getSavedSearch( ) {
        return savedSearch;
    }

    public final SingleLiveEvent<NetworkResults<SearchParams>> getUpdateResult( ) {
        return updateResult;
    }

    public final void removeAlert(SearchParams searchParams) {
        r.e(searchParams, "searchParams");
        removeAlertUseCase.execute(new RemoveAlertObserver(), searchParams);
    }

    public final void saveSearch(SearchParams searchParams) {
        r.e(searchParams, "searchParams");
        saveAdSearchUseCase.execute(new SaveSearchObserver(), searchParams);
    }

    public final void updateAlertDate(SearchParams searchParams) {
        r.e(searchParams, "searchParams");
        updateAlertUseCase.execute(new UpdateAlertObserver(), searchParams);
    }

    public final h.b.t.b_2 getDisposables() {
        // The container comes from disposables$delegate, which DisposablesFactory fills.
        return (h.b.t.b_2) disposables$delegate.getValue();
    }
}
