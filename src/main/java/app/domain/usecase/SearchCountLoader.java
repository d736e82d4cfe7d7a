/*
 * Asks the ads service for the number of ads matching a search's update date, transaction,
 * locations and estate types; every other criterion, such as rooms, price or area, is left null.
 */
package app.domain.usecase;

import app.network.api.AdsApi;
import com.quabedor.android.explorimmo.data.model.adSearch.SearchParams;
import com.quabedor.android.explorimmo.legacy.ParameterItem;

import io.reactivex.Observable;

import java.util.ArrayList;

public final class SearchCountLoader extends UseCase<Integer, SearchParams> {

    public final AdsApi searchService;

    public SearchCountLoader(AdsApi searchService) {
        this.searchService = searchService;
    }

    @Override
    public Observable<Integer> build(SearchParams searchParams) {
        // Null search parameters are accepted; every filter is then null, so the request carries
        // none of them. Estate types are sent as their values, or null when there are none.
        ArrayList<String> estateTypes = null;
        if (searchParams != null) {
            Iterable<ParameterItem> estateType = searchParams.getEstateType();
            if (estateType != null) {
                estateTypes = new ArrayList<>();
                for (ParameterItem item : estateType) {
                    estateTypes.add(item.getValue());
                }
            }
        }
        // 17377 marks the parameters left to their default values
        return AdsApi.DefaultImpls.getRealEstatesCount$default(
                searchService,
                0,
                searchParams != null ? searchParams.getUpdateDate() : null,
                searchParams != null ? searchParams.getTransaction() : null,
                searchParams != null ? searchParams.getLocations() : null,
                estateTypes,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                17377,
                null
        );
    }
}
