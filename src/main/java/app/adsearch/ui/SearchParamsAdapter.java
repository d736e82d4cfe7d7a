/*
 * RecyclerView ListAdapter for saved SearchParams; submitted lists are diffed in the background
 * before rows update, and each bind hands a row its current item together with the single listener
 * given at construction.
 */
package app.adsearch.ui;

import android.view.ViewGroup;

import androidx.recyclerview.widget.ListAdapter;

import app.agency.decor.ViewUtilsKt;

import com.quabedor.android.explorimmo.R;
import com.quabedor.android.explorimmo.data.model.adSearch.SearchParams;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shows saved SearchParams rows. Every row gets the same clickListener. Rows are compared through
 * SearchParamsDiffCallback.
 */
public final class SearchParamsAdapter extends ListAdapter<SearchParams, AdSearchViewHolder> {

    public final OnAdSearchClickListener clickListener;

    public SearchParamsAdapter(final OnAdSearchClickListener onAdSearchClickListener) {
        super(new SearchParamsDiffCallback());
        Intrinsics.checkNotNullParameter(onAdSearchClickListener, "onAdSearchClickListener");
        clickListener = onAdSearchClickListener;
    }

    @Override
    public void onBindViewHolder(AdSearchViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // getItem reads the list last submitted, so position must lie within that list's size.
        holder.bind(getItem(position), clickListener);
    }

    @Override
    public AdSearchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Each new holder wraps a freshly inflated list_item_ad_search row for this parent.
        return new AdSearchViewHolder(ViewUtilsKt.inflate$default(parent, R.layout.list_item_ad_search, false, 2, null));
    }
}
