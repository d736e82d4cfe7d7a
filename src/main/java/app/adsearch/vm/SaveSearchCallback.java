/*
 * Callback interface reporting a SearchParams once it has been saved.
 */
package app.adsearch.vm;

import com.quabedor.android.explorimmo.data.model.adSearch.SearchParams;

public interface SaveSearchCallback {
    void onSaved(SearchParams searchParams);
}
