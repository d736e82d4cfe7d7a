package app.adsearch.vm;

import c.s.b0;

import app.domain.usecase.LocationsLoader;
import app.domain.usecase.ReplaceFcnsAlertUseCase;
import app.domain.usecase.SaveSearchParamsUseCase;
import app.realestate.ui.SingleLiveEvent;

import com.quabedor.android.explorimmo.data.model.NetworkResults;
import com.quabedor.android.explorimmo.data.model.adSearch.SearchParams;
import com.quabedor.android.explorimmo.data.model.location.Location;
import com.quabedor.android.explorimmo.legacy.ParameterItem;

import j.t.l_2;
import j.y.d.r;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * Keeps search parameter items, location suggestions and save results. Its observers are inner
 * classes that refer back to it, so the use cases are disposed in onCleared.
 */
public final class AdSearchViewModel extends BaseAdSearchViewModel {
    public final LocationsLoader locationUseCase;
    public final b0<NetworkResults<List<String>>> locationsResult;
    public final ArrayList<ParameterItem> parameterItems;
    public final SaveSearchParamsUseCase saveAdSearchUseCase;
    public final SingleLiveEvent<SearchParams> searchParamsEvent;
    public final ReplaceFcnsAlertUseCase updateAlertUseCase;

    /**
     * Turns loaded results into display strings. Elements that are not a Location are dropped
     * without error.
     */
    public final class LocationsObserver extends h.b.x.b_2<List<? extends Object>> {
        @Override
        public void d(List<? extends Object> list) {
            String str;
            r.e(list, "t");
            ArrayList arrayList = new ArrayList();
            for (Object obj : list) {
                if (obj instanceof Location) {
                    arrayList.add(obj);
                }
            }
            Collection arrayList2 = new ArrayList(l_2.p(arrayList, 10));
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                Location location = (Location) it.next();
                // An empty label-with-department-code falls back to the plain label. If both are
                // empty, an empty string is still added.
                if (location.getLabelWithDeptCode().length() > 0) {
                    str = location.getLabelWithDeptCode();
                } else {
                    str = location.getLabel();
                }
                arrayList2.add(str);
            }
            AdSearchViewModel.this.getLocationsResult().n(NetworkResults.Companion.success(arrayList2));
        }

        @Override
        public void onError(Throwable th) {
            r.e(th, "e");
            // Failures go through the same LiveData as results, wrapped as failure, so observers
            // handle both from one stream.
            AdSearchViewModel.this.getLocationsResult().n(NetworkResults.Companion.failure(th));
        }

        @Override
        public void c() {
        }
    }

    public final class SearchParamsObserver extends h.b.x.b_2<SearchParams> {
        @Override
        public void d(SearchParams searchParams) {
            r.e(searchParams, "t");
            AdSearchViewModel.this.getSearchParamsEvent().n(searchParams);
        }

        @Override
        public void onError(Throwable th) {
            r.e(th, "e");
            // A failed save is only printed. searchParamsEvent is not fired, so observers receive
            // nothing on failure.
            th.printStackTrace();
        }

        @Override
        public void c() {
        }
    }

    public AdSearchViewModel(LocationsLoader locationsLoader, SaveSearchParamsUseCase saveSearchParamsUseCase, ReplaceFcnsAlertUseCase replaceFcnsAlertUseCase) {
        r.e(locationsLoader, "locationUseCase");
        r.e(saveSearchParamsUseCase, "saveAdSearchUseCase");
        r.e(replaceFcnsAlertUseCase, "updateAlertUseCase");
        this.locationUseCase = locationsLoader;
        this.saveAdSearchUseCase = saveSearchParamsUseCase;
        this.updateAlertUseCase = replaceFcnsAlertUseCase;
        this.parameterItems = new ArrayList<>();
        this.searchParamsEvent = new SingleLiveEvent<>();
        this.locationsResult = new b0<>();
    }

    @Override // app.adsearch.vm.BaseAdSearchViewModel
    public ArrayList<ParameterItem> getParameterItems() {
        return this.parameterItems;
    }

    /**
     * Items already present by equals are skipped, so adding the same item twice keeps one entry.
     */
    public final void addParameterItem(ParameterItem parameterItem) {
        r.e(parameterItem, "item");
        if (!getParameterItems().contains(parameterItem)) {
            getParameterItems().add(parameterItem);
        }
    }

    public final SingleLiveEvent<SearchParams> getSearchParamsEvent() {
        return this.searchParamsEvent;
    }

    public final b0<NetworkResults<List<String>>> getLocationsResult() {
        return this.locationsResult;
    }

    public final void searchLocations(String str) {
        r.e(str, "query");
        // Each query gets its own observer, and all of them publish to locationsResult.
        this.locationUseCase.execute(new LocationsObserver(), str);
    }

    public final void saveSearch(SearchParams searchParams) {
        r.e(searchParams, "searchParams");
        // A search that has a discriminator id is replaced through the alert use case. Otherwise
        // it is saved as new. Both outcomes arrive through searchParamsEvent.
        if (searchParams.getDiscriminatorId() != null) {
            this.updateAlertUseCase.execute(new SearchParamsObserver(), searchParams);
        } else {
            this.saveAdSearchUseCase.execute(new SearchParamsObserver(), searchParams);
        }
    }

    @Override
    public void onCleared() {
        // All three use cases are disposed before the superclass cleanup.
        this.updateAlertUseCase.dispose();
        this.saveAdSearchUseCase.dispose();
        this.locationUseCase.dispose();
        super.onCleared();
    }
}
