/*
 * Watches the stored search alerts. Each time the stored list is emitted, it asks the ads service
 * how many ads match each alert, sets that number as the alert's new ads count and emits the
 * updated list. Alerts in one list are counted one after another with concatMap, which lets the
 * search step and the count step share the current alert through a holder. flatMap lets a new
 * stored list start counting while an earlier one is still running, so result lists may arrive out
 * of order.
 */
package app.domain.usecase;

import app.data.dao.SearchParamsDao;
import app.network.api.AdsApi;
import com.quabedor.android.explorimmo.data.model.adSearch.SearchParams;
import com.quabedor.android.explorimmo.legacy.ParameterItem;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.internal.Ref;

public final class SearchAlertsLoader extends UseCase<Object, Unit> {

    public final SearchParamsDao searchParamsDao;
    public final AdsApi searchService;

    public SearchAlertsLoader(SearchParamsDao searchParamsDao, AdsApi searchService) {
        this.searchParamsDao = searchParamsDao;
        this.searchService = searchService;
    }

    @Override
    public Observable<Object> build(Unit object) {

        // Created once per build. Each emitted list gets its own holder, in which the search step
        // stores the current alert and the count step reads it back.
        final Ref.ObjectRef<SearchParams> alertRef = new Ref.ObjectRef<SearchParams>();
        alertRef.element = null;

        return searchParamsDao.observeAll().toObservable().flatMap(new AlertsListMapper(this, alertRef));
    }

    private class AlertsListMapper implements Function<List<SearchParams>, ObservableSource<?>> {
        private final SearchAlertsLoader loader;
        private final Ref.ObjectRef<SearchParams> alertRef;

        AlertsListMapper(SearchAlertsLoader loader, Ref.ObjectRef<SearchParams> alertRef) {
            this.loader = loader;
            this.alertRef = alertRef;
        }

        @Override
        public ObservableSource<?> apply(List<SearchParams> searchAlerts) {
            // Each list needs its own holder because flatMap can run two lists at once; with one
            // shared holder, counts from one list could be set on alerts from the other.
            AlertsListMapper listMapper = new AlertsListMapper(loader, new Ref.ObjectRef<SearchParams>());
            // An empty list makes no request and emits an empty list.
            return Observable.fromIterable(searchAlerts)
                    .concatMap(new AlertSearchMapper(listMapper))
                    .map(new AlertCountMapper(listMapper)).toList().toObservable();
        }

        private class AlertSearchMapper implements Function<SearchParams, ObservableSource<? extends Integer>> {
            private final AlertsListMapper listMapper;

            AlertSearchMapper(AlertsListMapper listMapper) {
                this.listMapper = listMapper;
            }

            @Override
            public ObservableSource<? extends Integer> apply(SearchParams searchParams) {
                // Set before the request, so the count that follows is attached to whichever alert
                // concatMap runs this request for.
                listMapper.alertRef.element = searchParams;
                // Estate types are sent as their values, or null when the alert has none. Room,
                // bedroom, price and area bounds are sent only when above zero: minRoom 0 and
                // maxRoom 3 send no minimum and a maximum of 3.
                ArrayList<String> estateTypes = null;
                Iterable<ParameterItem> estateType = searchParams.getEstateType();
                if (estateType != null) {
                    estateTypes = new ArrayList<>();
                    for (ParameterItem item : estateType) {
                        estateTypes.add(item.getValue());
                    }
                }
                // 33 marks the parameters left to their default values
                return AdsApi.DefaultImpls.getRealEstatesCount$default(
                        listMapper.loader.searchService,
                        0,
                        searchParams.getUpdateDate(),
                        searchParams.getTransaction(),
                        searchParams.getLocations(),
                        estateTypes,
                        null,
                        searchParams.getMinRoom() > 0 ? Integer.valueOf(searchParams.getMinRoom()) : null,
                        searchParams.getMaxRoom() > 0 ? Integer.valueOf(searchParams.getMaxRoom()) : null,
                        searchParams.getMinBedRoom() > 0 ? Integer.valueOf(searchParams.getMinBedRoom()) : null,
                        searchParams.getMaxBedRoom() > 0 ? Integer.valueOf(searchParams.getMaxBedRoom()) : null,
                        searchParams.getPriceMin() > 0 ? Float.valueOf(searchParams.getPriceMin()) : null,
                        searchParams.getPriceMax() > 0 ? Float.valueOf(searchParams.getPriceMax()) : null,
                        searchParams.getAreaMin() > 0 ? Float.valueOf(searchParams.getAreaMin()) : null,
                        searchParams.getAreaMax() > 0 ? Float.valueOf(searchParams.getAreaMax()) : null,
                        searchParams.getOptions(),
                        33,
                        null
                );
            }
        }

        private class AlertCountMapper implements Function<Integer, SearchParams> {
            private final AlertsListMapper listMapper;

            AlertCountMapper(AlertsListMapper listMapper) {
                this.listMapper = listMapper;
            }

            @Override
            public SearchParams apply(Integer itemCount) {
                // The holder still points at the alert whose request produced this count, since
                // concatMap starts the next request only after this one completes. The alert
                // object itself is changed and returned, so the emitted list holds the same
                // instances the database gave.
                listMapper.alertRef.element.setNewAdsCount(itemCount);
                return listMapper.alertRef.element;
            }
        }
    }
}
