/*
 * Searches locations for a query and returns one flat list grouped by type id: the 4 and 6 group
 * first, then type 3, then type 2, each group headed by a type label. The response list is
 * flattened into single Locations entries, LocationGrouper sorts each one into its bucket as a
 * side effect, and the final map joins the buckets once all entries are in. Entries of any other
 * type id are dropped.
 */
package app.domain.usecase;

import app.network.api.LocationsApi;
import com.quabedor.android.explorimmo.data.model.location.Locations;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

public final class LocationsLoader extends UseCase<List<? extends Object>, String> {

    public final LocationsApi locationService;

    public LocationsLoader(LocationsApi locationService) {
        this.locationService = locationService;
    }

    @Override
    public Observable<List<? extends Object>> build(String query) {
        // These lists are created per build call and shared by the grouper and the final map, so
        // each returned Observable should be subscribed only once; a second subscription would
        // append into the same lists again.
        final ArrayList<Object> result = new ArrayList<Object>();
        final ArrayList<Object> typeTwoItems = new ArrayList<Object>();
        final ArrayList<Object> typeThreeItems = new ArrayList<Object>();
        final ArrayList<Object> typeFourSixItems = new ArrayList<Object>();


        // 1 marks the first parameter as left to its default value
        return LocationsApi.DefaultImpls.getLocations$default(
                locationService,
                0,
                query,
                1,
                null
        ).flatMapIterable(new LocationsFlattener()).map(new LocationGrouper(typeTwoItems, typeThreeItems, typeFourSixItems))
                .toList()
                .toObservable().map(new Function<List<Object>, List<Object>>() {
                    @Override
                    public List<Object> apply(List<Object> objects) {

                        // The list from toList only signals that every entry was grouped; its
                        // values are ignored. Example: type 2 labelled A with [x] and type 6
                        // labelled B with [y, z] give [B, y, z, A, x].
                        if (!typeFourSixItems.isEmpty()) {
                            result.addAll(typeFourSixItems);
                        }
                        if (!typeThreeItems.isEmpty()) {
                            result.addAll(typeThreeItems);
                        }
                        if (!typeTwoItems.isEmpty()) {
                            result.addAll(typeTwoItems);
                        }

                        return result;
                    }
                });
    }

    //split returned list of locations
    //each type's item is added into its own type collection
    private static class LocationGrouper<T, R> implements Function<Locations, Object> {

        final ArrayList<Object> typeTwoItems;
        final ArrayList<Object> typeThreeItems;
        final ArrayList<Object> typeFourSixItems;

        LocationGrouper(
                ArrayList<Object> typeTwoItems,
                ArrayList<Object> typeThreeItems,
                ArrayList<Object> typeFourSixItems
        ) {
            this.typeTwoItems = typeTwoItems;
            this.typeThreeItems = typeThreeItems;
            this.typeFourSixItems = typeFourSixItems;
        }

        @Override
        public Object apply(Locations locations) {
            // A label is added only while its bucket is empty, so entries of one type share the
            // first label; types 4 and 6 share one bucket and keep whichever label came first. The
            // returned Boolean only goes into the list the final map ignores.
            switch (locations.getTypeId()) {
                case 2:
                    if (typeTwoItems.isEmpty()) {
                        typeTwoItems.add(locations.getTypeLabel());
                    }

                    return typeTwoItems.addAll(locations.getLocations());
                case 3:
                    if (typeThreeItems.isEmpty()) {
                        typeThreeItems.add(locations.getTypeLabel());
                    }

                    return typeThreeItems.addAll(locations.getLocations());
                case 4:
                case 6:
                    if (typeFourSixItems.isEmpty()) {
                        typeFourSixItems.add(locations.getTypeLabel());
                    }

                    return typeFourSixItems.addAll(locations.getLocations());
            }

            return Unit.INSTANCE;
        }
    }

    //flatten the list of locations
    //each returned location will be mapped by type
    private static class LocationsFlattener<T, R> implements Function<List<Locations>, Iterable<Locations>> {
        @Override
        public Iterable<Locations> apply(List<Locations> locations) {
            // Returns the same list as an Iterable, so flatMapIterable emits its Locations entries
            // one by one.
            return locations;
        }
    }
}
