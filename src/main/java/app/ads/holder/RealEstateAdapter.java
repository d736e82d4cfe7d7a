/*
 * Shows RealEstate ads in a RecyclerView through ListAdapter, which diffs each submitted list with
 * RealEstateDiffCallback. Each AdViewHolder it creates gets the adapter's view model, which may be
 * null. Each bind passes the ad, the Glide request manager and the click listener to the holder.
 */
package app.ads.holder;

import android.view.ViewGroup;

import app.realestate.ui.OnAdClickListener;
import app.agency.decor.ViewUtilsKt;

import androidx.recyclerview.widget.ListAdapter;

import com.quabedor.android.explorimmo.R;
import com.quabedor.android.explorimmo.data.model.ad.RealEstate;

import com.bumptech.glide.RequestManager;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.ArrayList;
import java.util.List;

public final class RealEstateAdapter
extends ListAdapter<RealEstate, AdViewHolder> {
    public final RequestManager glide;
    public final OnAdClickListener adClickListener;
    public final AdListViewModel viewModel;

    // Default-argument constructor: bit 4 of the mask leaves the view model out.
    public RealEstateAdapter(RequestManager glideRequests, OnAdClickListener onAdClickListener, AdListViewModel adListViewModel, int mask, DefaultConstructorMarker marker) {
        this(glideRequests, onAdClickListener, (mask & 4) != 0 ? null : adListViewModel);
    }

    public RealEstateAdapter(RequestManager glideRequests, OnAdClickListener onAdClickListener, AdListViewModel adListViewModel) {
        super(new RealEstateDiffCallback());
        this.glide = glideRequests;
        this.adClickListener = onAdClickListener;
        this.viewModel = adListViewModel;
    }

    @Override
    public void onBindViewHolder(AdViewHolder adViewHolder, int position) {
        Object item = this.getItem(position);
        // A full bind passes an empty payload list, so the holder gets the same call shape as a
        // partial rebind that has nothing to apply.
        adViewHolder.bind((RealEstate)item, this.glide, this.adClickListener, new ArrayList());
    }

    @Override
    public void onBindViewHolder(AdViewHolder adViewHolder, int position, List<Object> payloads) {
        Object item = this.getItem(position);
        // Payloads from partial change notifications are passed on, so the holder can update only
        // what changed.
        adViewHolder.bind((RealEstate)item, this.glide, this.adClickListener, payloads);
    }

    @Override
    public AdViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Every holder gets the same view model, which is null when the default-argument
        // constructor left it out.
        return new AdViewHolder(ViewUtilsKt.inflate$default(viewGroup, R.layout.list_item_ad, false, 2, null), this.viewModel, false);
    }

}
