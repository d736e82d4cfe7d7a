/*
 * Row callbacks that receive a saved SearchParams: one to search with it, one to delete it.
 */
package app.adsearch.ui;

import com.quabedor.android.explorimmo.data.model.adSearch.SearchParams;

public interface OnAdSearchClickListener {
    void onSearchClick(SearchParams params);

    void onSearchDelete(SearchParams item);
}
