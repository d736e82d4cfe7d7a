/*
 * Binds one saved search to a list row: shows its name, shows or hides a new-ads banner based on
 * its count, and routes clicks to a listener. A click on the row reports the search as opened, and
 * a click on the delete icon reports it for deletion. Both clicks hand the same SearchParams
 * object to the OnAdSearchClickListener passed to bind.
 */
package app.adsearch.ui;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.resources2.ViewIds;

import com.quabedor.android.explorimmo.R;
import com.quabedor.android.explorimmo.data.model.adSearch.SearchParams;

import kotlin.jvm.internal.Intrinsics;

public final class AdSearchViewHolder extends RecyclerView.ViewHolder {
    public AdSearchViewHolder(View view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "itemView");
    }

    /**
     * Runs each time a row is bound, including reuse of a recycled row. setOnClickListener
     * replaces any earlier listener, so a recycled row never reports the search it showed before.
     */
    public final void bind(final SearchParams searchParams, final OnAdSearchClickListener onAdSearchClickListener) {
        Intrinsics.checkNotNullParameter(searchParams, "searchParams");
        Intrinsics.checkNotNullParameter(onAdSearchClickListener, "onAdSearchClickListener");
        ((ImageView) this.itemView.findViewById(ViewIds.imgbtn_delete)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                onAdSearchClickListener.onSearchDelete(searchParams);
            }
        });
        TextView textView = (TextView) this.itemView.findViewById(ViewIds.ad_search_name);
        Intrinsics.checkNotNullExpressionValue(textView, "itemView.ad_search_name");
        textView.setText(searchParams.getName());
        // Both branches set the banner visibility explicitly because a recycled row may still
        // carry the state of the previous search. A null, zero or negative count hides the banner.
        if (searchParams.getNewAdsCount() == null || searchParams.getNewAdsCount().intValue() <= 0) {
            TextView textView2 = (TextView) this.itemView.findViewById(ViewIds.new_ads_banner);
            Intrinsics.checkNotNullExpressionValue(textView2, "itemView.new_ads_banner");
            textView2.setVisibility(View.GONE);
        } else {
            TextView textView3 = (TextView) this.itemView.findViewById(ViewIds.new_ads_banner);
            Intrinsics.checkNotNullExpressionValue(textView3, "itemView.new_ads_banner");
            textView3.setVisibility(View.VISIBLE);
            TextView textView4 = (TextView) this.itemView.findViewById(ViewIds.new_ads_banner);
            Intrinsics.checkNotNullExpressionValue(textView4, "itemView.new_ads_banner");
            Context context = this.itemView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "itemView.context");
            Resources resources = context.getResources();
            Integer newAdsCount = searchParams.getNewAdsCount();
            Intrinsics.checkNotNull(newAdsCount);
            // The count is passed twice: once as the quantity that picks the plural form, and once
            // as the format argument. A count of 3 is therefore both the quantity and the number
            // shown.
            textView4.setText(resources.getQuantityString(R.plurals.x_new_ads, newAdsCount.intValue(), searchParams.getNewAdsCount()));
        }
        this.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                timber.log.Timber.d("onOpenAdSearchClicked " + searchParams.getId());
                onAdSearchClickListener.onSearchClick(searchParams);
            }
        });
    }
}
