/*
 * Holds a search screen's state: a transaction string, a fixed list of estate types and a
 * user-chosen list of locations. refreshCount turns that state into SearchParams, stores them and
 * asks the count use case for a total, which CountObserver writes to resultCount. createAlert
 * sends the same stored params to the alert use case, and the result reaches searchParamsEvent.
 * searchLocations drives searchResults through loading, then success or failure, and onCleared
 * disposes all three use cases.
 */
package app.search.ui;

import androidx.lifecycle.MutableLiveData;

import app.adsearch.vm.BaseAdSearchViewModel;
import app.domain.usecase.LocationsLoader;
import app.domain.usecase.SearchAlertCreator;
import app.domain.usecase.SearchCountLoader;
import app.realestate.ui.SingleLiveEvent;

import com.quabedor.android.explorimmo.data.model.NetworkResults;
import com.quabedor.android.explorimmo.data.model.adSearch.SearchParams;
import com.quabedor.android.explorimmo.data.model.location.Location;
import com.quabedor.android.explorimmo.legacy.ParameterItem;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import io.reactivex.observers.DisposableObserver;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

public final class SearchViewModel extends BaseAdSearchViewModel {

    private final LocationsLoader locationUseCase;
    private final SearchCountLoader countUseCase;
    private final SearchAlertCreator createAlertUseCase;

    /**
     * Starts as "vente" and is read only by refreshCount, so a value from setTransaction takes
     * effect at the next refreshCount.
     */
    private String transaction;

    /**
     * Changed in place by LocationCheckedListener and read by LocationCheckViewHolder to restore
     * checkbox state; changes publish nothing to observers.
     */
    private final ArrayList<Location> selectedLocations;

    /**
     * Built once and sent whole as the estate type of every refreshCount query; getParameterItems
     * returns this same list.
     */
    private final ArrayList<ParameterItem> estateTypes;

    /**
     * Set to loading by searchLocations, then to success with the suggestions or failure with the
     * error by SearchResultsObserver.
     */
    private final MutableLiveData<NetworkResults<List<Object>>> searchResults;
    private final MutableLiveData<Integer> resultCount;
    private final SingleLiveEvent<NetworkResults<SearchParams>> searchParamsEvent;

    /**
     * Null until the first refreshCount; createAlert sends whatever is stored here.
     */
    private SearchParams searchParams;

    public SearchViewModel(LocationsLoader locationUseCase, SearchCountLoader countUseCase,
                           SearchAlertCreator createAlertUseCase) {
        super();
        this.locationUseCase = locationUseCase;
        this.countUseCase = countUseCase;
        this.createAlertUseCase = createAlertUseCase;
        // Runs before the other fields are assigned, which works only because it uses nothing but
        // countUseCase, set just above.
        fetchRecentCount();
        transaction = "vente";
        selectedLocations = new ArrayList<>();
        estateTypes = CollectionsKt.arrayListOf(
                new ParameterItem("Appartement", "appartement", 0),
                new ParameterItem("Chambre", "chambre", 0),
                new ParameterItem("Atelier", "atelier", 0),
                new ParameterItem("Loft", "loft", 0),
                new ParameterItem("Duplex", "duplex", 0),
                new ParameterItem("Chambre d'h\u00f4te", "chambre+d+hote", 0),
                new ParameterItem("Chalet", "chalet", 1),
                new ParameterItem("Ferme", "ferme", 1),
                new ParameterItem("Moulin", "moulin", 1),
                new ParameterItem("Hotel particulier", "hotel+particulier", 1),
                new ParameterItem("P\u00e9niche", "peniche", 1),
                new ParameterItem("Propri\u00e9t\u00e9", "propriete", 1),
                new ParameterItem("Villa", "villa", 1),
                new ParameterItem("Chateau", "chateau", 1),
                new ParameterItem("Manoir", "manoir", 1),
                new ParameterItem("Maison", "maison", 1),
                new ParameterItem("Gite", "gite", 1));
        searchResults = new MutableLiveData<>();
        resultCount = new MutableLiveData<>();
        searchParamsEvent = new SingleLiveEvent<>();
    }

    public final class SearchResultsObserver extends DisposableObserver<List<? extends Object>> {
        @Override
        @SuppressWarnings("unchecked")
        public void onNext(List<? extends Object> t) {
            getSearchResults().setValue(NetworkResults.Companion.success((List<Object>) t));
        }

        @Override
        public void onError(Throwable e) {
            getSearchResults().setValue(NetworkResults.Companion.failure(e));
        }

        @Override
        public void onComplete() {
        }

    }

    public final class SearchParamsObserver extends DisposableObserver<SearchParams> {
        @Override
        public void onNext(SearchParams t) {
            getSearchParamsEvent().setValue(NetworkResults.Companion.success(t));
        }

        @Override
        public void onError(Throwable e) {
            // The error is recorded in Crashlytics and also delivered to the screen as a failure.
            FirebaseCrashlytics.getInstance().recordException(e);
            getSearchParamsEvent().setValue(NetworkResults.Companion.failure(e));
        }

        @Override
        public void onComplete() {
        }
    }

    /**
     * Publishes every count from refreshCount; errors are dropped, so resultCount keeps its
     * previous value.
     */
    public final class CountObserver extends DisposableObserver<Integer> {
        @Override
        public void onNext(Integer t) {
            publishCount(t);
        }

        public void publishCount(int count) {
            getSearchCount().setValue(count);
        }

        @Override
        public void onError(Throwable e) {
        }

        @Override
        public void onComplete() {
        }
    }

    public final class ThresholdCountObserver extends DisposableObserver<Integer> {
        @Override
        public void onNext(Integer t) {
            publishCountIfMultiple(t);
        }

        /**
         * Counts of 0 or 1 are not published: 1 recent ad leaves resultCount untouched, while 5
         * sets it to 5, the same LiveData that CountObserver writes.
         */
        public void publishCountIfMultiple(int count) {
            if (count > 1)
                getSearchCount().setValue(count);
        }

        @Override
        public void onError(Throwable e) {
        }

        @Override
        public void onComplete() {
        }
    }

    @Override
    public ArrayList<ParameterItem> getParameterItems() {
        return estateTypes;
    }

    public final void refreshCount() {
        SearchParams params = new SearchParams();
        params.setTransaction(transaction);
        params.setEstateType(getParameterItems());
        List<String> locations = new ArrayList<>(selectedLocations.size());
        for (Location location : selectedLocations) {
            // Prefers the label with department code and falls back to the plain label when that
            // string is empty.
            locations.add(location.getLabelWithDeptCode().length() > 0
                    ? location.getLabelWithDeptCode() : location.getLabel());
        }
        params.setLocations(new ArrayList<>(locations));
        searchParams = params;
        // Storing params first lets createAlert send exactly what was last sent for counting.
        countUseCase.execute(new CountObserver(), searchParams);
    }

    // Counts the ads updated during the last seven days.
    public final void fetchRecentCount() {
        SearchParams params = new SearchParams();
        // 7 × 24 × 3600 × 1000 = 604,800,000 ms is subtracted from the current time.
        params.setSearchUpdateTime(System.currentTimeMillis() - 7L * 24 * 3600 * 1000);
        countUseCase.execute(new ThresholdCountObserver(), params);
    }

    public final void createAlert() {
        // Sends the params built by the last refreshCount, or null if refreshCount has not run
        // yet.
        createAlertUseCase.execute(new SearchParamsObserver(), searchParams);
    }

    public final SingleLiveEvent<NetworkResults<SearchParams>> getSearchParamsEvent() {
        return searchParamsEvent;
    }

    public final MutableLiveData<NetworkResults<List<Object>>> getSearchResults() {
        return searchResults;
    }

    public final void searchLocations(String query) {
        // Loading is set before the request starts, so observers see it before any result.
        searchResults.setValue(NetworkResults.Companion.loading(true));
        locationUseCase.execute(
                new SearchResultsObserver(),
                query
        );
    }

    public final SearchParams getSearchParams() {
        return searchParams;
    }

    public final MutableLiveData<Integer> getSearchCount() {
        return resultCount;
    }

    /**
     * Returns the live list rather than a copy; callers add and remove items directly.
     */
    public final ArrayList<Location> getSelectedLocations() {
        return selectedLocations;
    }

    public final String getTransaction() {
        return transaction;
    }

    public final void setTransaction(String transaction) {
        this.transaction = transaction;
    }

    @Override
    public void onCleared() {
        // Disposes each use case before the base class clears its own state, ending pending work
        // whose observers would write to this model's LiveData.
        countUseCase.dispose();
        locationUseCase.dispose();
        createAlertUseCase.dispose();

        super.onCleared();
    }
}
