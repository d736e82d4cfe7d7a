package app.adsearch.ui;

import android.view.ViewGroup;

import c.a0.d.p_2;

import app.agency.decor.ViewUtilsKt;

import com.quabedor.android.explorimmo.R;
import com.quabedor.android.explorimmo.data.model.adSearch.SearchParams;

import j.y.d.r;

/**
 * Shows saved SearchParams rows. Every row gets the same clickListener. Rows are compared through
 * SearchParamsDiffCallback, which checks ids only.
 */
public final class SearchParamsAdapter extends p_2<SearchParams, AdSearchViewHolder> {

    public final OnAdSearchClickListener clickListener;

    public SearchParamsAdapter(final OnAdSearchClickListener onAdSearchClickListener) {
        super(new SearchParamsDiffCallback());
        r.e(onAdSearchClickListener, "onAdSearchClickListener");
        clickListener = onAdSearchClickListener;
    }

    @Override
    public void onBindViewHolder(AdSearchViewHolder holder, int position) {
        r.e(holder, "holder");
        holder.bind(getItem(position), clickListener);
    }

    @Override
    public AdSearchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        r.e(parent, "parent");
        return new AdSearchViewHolder(ViewUtilsKt.inflate$default(parent, R.layout.list_item_ad_search, false, 2, null));
    }
}
