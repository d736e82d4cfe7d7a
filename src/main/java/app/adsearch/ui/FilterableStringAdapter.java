/*
 * String ArrayAdapter whose rows come from its own items list, filled by replaceItems, instead of
 * the superclass storage: getCount and getItem both read that list. Its filter never narrows the
 * list; it only triggers a refresh of what replaceItems last stored.
 */
package app.adsearch.ui;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class FilterableStringAdapter extends ArrayAdapter<String> implements Filterable {

    /**
     * mutable
     */
    public final List<String> items = new ArrayList<>();

    /**
     * The superclass gets no objects, so its own list stays empty and all data must arrive through
     * replaceItems.
     */
    public FilterableStringAdapter(final Context context, final int layout) {
        super(context, layout);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public String getItem(int position) {
        return items.get(position);
    }

    public final String itemAt(int position) {
        return getItem(position);
    }

    /**
     * replace existing elements in the list by the ones provided
     * @param newItems items to replace
     */
    public final void replaceItems(List<String> newItems) {
        Intrinsics.checkNotNullParameter(newItems, "list");
        items.clear();
        // No notify call follows, so shown rows change only when the adapter is notified, for
        // example when a filter run publishes its results.
        items.addAll(newItems);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence charSequence) {
                FilterResults filterResults = new FilterResults();
                // A null constraint leaves count at 0, which publishResults treats as empty; any
                // other constraint returns the whole list unchanged, e.g. query "ab" over 3 items
                // gives count 3.
                if(charSequence != null) {
                    filterResults.values = items;
                    filterResults.count = items.size();
                }
                return filterResults;
            }

            @Override
            public void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // A count above 0 redraws the rows; an empty list or a null constraint invalidates
                // the data set.
                if(filterResults!=null && filterResults.count > 0) {
                    notifyDataSetChanged();
                } else {
                    notifyDataSetInvalidated();
                }
            }
        };
    }


}
