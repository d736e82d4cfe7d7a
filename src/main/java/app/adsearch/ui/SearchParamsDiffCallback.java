package app.adsearch.ui;

import com.quabedor.android.explorimmo.data.model.adSearch.SearchParams;

import kotlin.jvm.internal.Intrinsics;

/**
 * Items are the same search by id; their contents also compare the name and the new-ads count
 * that a row shows.
 */
public final class SearchParamsDiffCallback extends androidx.recyclerview.widget.DiffUtil.ItemCallback<SearchParams> {

    @Override
    public boolean areItemsTheSame(SearchParams oldItem, SearchParams newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return oldItem.getId() == newItem.getId();
    }

    @Override
    public boolean areContentsTheSame(SearchParams oldItem, SearchParams newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return oldItem.getId() == newItem.getId() && java.util.Objects.equals(oldItem.getNewAdsCount(), newItem.getNewAdsCount()) && java.util.Objects.equals(oldItem.getName(), newItem.getName());
    }
}
