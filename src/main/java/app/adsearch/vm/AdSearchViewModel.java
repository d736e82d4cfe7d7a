/*
 * Holds the state behind saving an ad search: location suggestions for a query, the result of
 * saving or replacing a SearchParams, and a list of distinct ParameterItem entries.
 * searchLocations and saveSearch start work on injected use cases, each with a fresh inner
 * observer. That observer writes the outcome as a NetworkResults success or failure into
 * locationsResult or searchParamsEvent, which the UI observes. Whether a search is saved or
 * replaced depends on whether it already has a discriminator id. All three use cases are disposed
 * when the view model is cleared.
 */
package app.adsearch.vm;

import androidx.lifecycle.MutableLiveData;

import app.domain.usecase.LocationsLoader;
import app.domain.usecase.ReplaceFcnsAlertUseCase;
import app.domain.usecase.SaveSearchParamsUseCase;
import app.realestate.ui.SingleLiveEvent;

import com.quabedor.android.explorimmo.data.model.NetworkResults;
import com.quabedor.android.explorimmo.data.model.adSearch.SearchParams;
import com.quabedor.android.explorimmo.data.model.location.Location;
import com.quabedor.android.explorimmo.legacy.ParameterItem;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class AdSearchViewModel extends BaseAdSearchViewModel {
    public final LocationsLoader locationUseCase;
    public final MutableLiveData<NetworkResults<List<String>>> locationsResult;
    public final ArrayList<ParameterItem> parameterItems;
    public final SaveSearchParamsUseCase saveAdSearchUseCase;
    public final SingleLiveEvent<NetworkResults<SearchParams>> searchParamsEvent;
    public final ReplaceFcnsAlertUseCase updateAlertUseCase;

    /**
     * Turns loaded items into display labels and drops every item that is not a Location. A list
     * with no Location instances yields a success with an empty list.
     */
    public final class LocationsObserver extends io.reactivex.observers.DisposableObserver<List<? extends Object>> {
        @Override
        public void onNext(List<? extends Object> list) {
            String str;
            Intrinsics.checkNotNullParameter(list, "t");
            ArrayList arrayList = new ArrayList();
            for (Object obj : list) {
                if (obj instanceof Location) {
                    arrayList.add(obj);
                }
            }
            // Sizes the label list to the filtered list; the 10 is only a fallback for inputs that
            // are not collections.
            Collection arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                Location location = (Location) it.next();
                // Prefers the label with department code and falls back to the plain label only
                // when that label is empty.
                if (location.getLabelWithDeptCode().length() > 0) {
                    str = location.getLabelWithDeptCode();
                } else {
                    str = location.getLabel();
                }
                arrayList2.add(str);
            }
            // LiveData.setValue must run on the main thread, so these callbacks have to be
            // delivered there.
            AdSearchViewModel.this.getLocationsResult().setValue(NetworkResults.Companion.success((List) arrayList2));
        }

        @Override
        public void onError(Throwable th) {
            Intrinsics.checkNotNullParameter(th, "e");
            AdSearchViewModel.this.getLocationsResult().setValue(NetworkResults.Companion.failure(th));
        }

        @Override
        public void onComplete() {
        }
    }

    public final class SearchParamsObserver extends io.reactivex.observers.DisposableObserver<SearchParams> {
        @Override
        public void onNext(SearchParams searchParams) {
            Intrinsics.checkNotNullParameter(searchParams, "t");
            AdSearchViewModel.this.getSearchParamsEvent().setValue(NetworkResults.Companion.success(searchParams));
        }

        @Override
        public void onError(Throwable th) {
            Intrinsics.checkNotNullParameter(th, "e");
            // A failed save reaches observers as a failure on searchParamsEvent.
            AdSearchViewModel.this.getSearchParamsEvent().setValue(NetworkResults.Companion.failure(th));
        }

        @Override
        public void onComplete() {
        }
    }

    public AdSearchViewModel(LocationsLoader locationsLoader, SaveSearchParamsUseCase saveSearchParamsUseCase, ReplaceFcnsAlertUseCase replaceFcnsAlertUseCase) {
        Intrinsics.checkNotNullParameter(locationsLoader, "locationUseCase");
        Intrinsics.checkNotNullParameter(saveSearchParamsUseCase, "saveAdSearchUseCase");
        Intrinsics.checkNotNullParameter(replaceFcnsAlertUseCase, "updateAlertUseCase");
        this.locationUseCase = locationsLoader;
        this.saveAdSearchUseCase = saveSearchParamsUseCase;
        this.updateAlertUseCase = replaceFcnsAlertUseCase;
        this.parameterItems = new ArrayList<>();
        this.searchParamsEvent = new SingleLiveEvent<>();
        this.locationsResult = new MutableLiveData<>();
    }

    /**
     * The base class declares this accessor, so the same mutable list is reachable through either
     * type.
     */
    @Override // app.adsearch.vm.BaseAdSearchViewModel
    public ArrayList<ParameterItem> getParameterItems() {
        return this.parameterItems;
    }

    public final void addParameterItem(ParameterItem parameterItem) {
        Intrinsics.checkNotNullParameter(parameterItem, "item");
        // Duplicates are found by equals on ParameterItem, so adding an equal item twice leaves
        // one entry.
        if (!getParameterItems().contains(parameterItem)) {
            getParameterItems().add(parameterItem);
        }
    }

    public final SingleLiveEvent<NetworkResults<SearchParams>> getSearchParamsEvent() {
        return this.searchParamsEvent;
    }

    public final MutableLiveData<NetworkResults<List<String>>> getLocationsResult() {
        return this.locationsResult;
    }

    public final void searchLocations(String str) {
        Intrinsics.checkNotNullParameter(str, "query");
        // Each call passes a new observer, and both successes and errors land in locationsResult
        // as NetworkResults.
        this.locationUseCase.execute(new LocationsObserver(), str);
    }

    public final void saveSearch(SearchParams searchParams) {
        Intrinsics.checkNotNullParameter(searchParams, "searchParams");
        // A non-null discriminator id sends the search to the replace use case, and a search
        // without one is saved as new. Either way the outcome arrives on searchParamsEvent.
        if (searchParams.getDiscriminatorId() != null) {
            this.updateAlertUseCase.execute(new SearchParamsObserver(), searchParams);
        } else {
            this.saveAdSearchUseCase.execute(new SearchParamsObserver(), searchParams);
        }
    }

    @Override
    public void onCleared() {
        this.updateAlertUseCase.dispose();
        this.saveAdSearchUseCase.dispose();
        this.locationUseCase.dispose();
        super.onCleared();
    }
}
