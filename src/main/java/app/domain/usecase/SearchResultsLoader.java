/*
 * Fetches ads matching a search's transaction, locations, price and area bounds, estate types and
 * client, and keeps only the list of classifieds from the response. Unlike the count loader, it
 * needs non-null parameters, because it reads them directly.
 */
package app.domain.usecase;

import app.network.api.AdsApi;
import com.quabedor.android.explorimmo.data.model.ad.Ads;
import com.quabedor.android.explorimmo.data.model.ad.RealEstate;
import com.quabedor.android.explorimmo.data.model.adSearch.SearchParams;
import com.quabedor.android.explorimmo.legacy.ParameterItem;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public final class SearchResultsLoader extends UseCase<List<? extends RealEstate>, SearchParams> {

    public final AdsApi searchService;

    public SearchResultsLoader(AdsApi searchService) {
        this.searchService = searchService;
    }

    @Override
    public Observable<List<? extends RealEstate>> build(SearchParams parameters) {
        // Estate types are sent as their values, or null when there are none. Price and area
        // bounds are sent only when above zero, so priceMin 0 with priceMax 250000 sends only a
        // maximum of 250000. The client id is sent only when a client is set.
        ArrayList<String> estateTypes = null;
        Iterable<ParameterItem> estateType = parameters.getEstateType();
        if (estateType != null) {
            estateTypes = new ArrayList<>();
            for (ParameterItem item : estateType) {
                estateTypes.add(item.getValue());
            }
        }
        // 1016801 marks the parameters left to their default values
        return AdsApi.DefaultImpls.getRealEstates$default(
                searchService,
                0,
                1,
                4,
                parameters.getTransaction(),
                parameters.getLocations(),
                null,
                null,
                null,
                null,
                null,
                parameters.getPriceMin() > 0 ? Float.valueOf(parameters.getPriceMin()) : null,
                parameters.getPriceMax() > 0 ? Float.valueOf(parameters.getPriceMax()) : null,
                estateTypes,
                parameters.getAreaMin() > 0 ? Float.valueOf(parameters.getAreaMin()) : null,
                parameters.getAreaMax() > 0 ? Float.valueOf(parameters.getAreaMax()) : null,
                null,
                null,
                null,
                null,
                null,
                parameters.getClient() != null ? parameters.getClient().getClientID() : null,
                1016801,
                null
        ).map(new ClassifiedsExtractor());
    }

    private static class ClassifiedsExtractor<T, R> implements Function<Ads, List<? extends RealEstate>> {
        @Override
        public List<RealEstate> apply(Ads ads) {
            // Only the classifieds list reaches subscribers; the rest of the Ads response is
            // dropped.
            return ads.getClassifieds();
        }
    }
}
