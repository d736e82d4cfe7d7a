package app.adsearch.ui;

import com.quabedor.android.explorimmo.data.model.adSearch.SearchParams;

import j.y.d.r;

/**
 * Both checks compare only getId(), so items with equal ids pass both, whatever their other
 * fields.
 */
public final class SearchParamsDiffCallback extends c.a0.d.j_2.f_2<SearchParams> {

    @Override
    public boolean a(SearchParams oldItem, SearchParams newItem) {
        r.e(oldItem, "oldItem");
        r.e(newItem, "newItem");
        return oldItem.getId() == newItem.getId();
    }

    @Override
    public boolean b(SearchParams oldItem, SearchParams newItem) {
        r.e(oldItem, "oldItem");
        r.e(newItem, "newItem");
        return oldItem.getId() == newItem.getId();
    }
}
