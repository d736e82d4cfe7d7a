/*
 * Paged list adapter that binds each loaded RealEstate into an AdViewHolder, together with the
 * shared Glide manager and click listener. RealEstateDiffCallback decides which rows change when a
 * new paged list arrives. Both bind overloads call the same holder.bind, and the two-argument form
 * passes an empty payload list.
 */
package app.realestate.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.paging.PagedListAdapter;

import com.quabedor.android.explorimmo.R;
import com.quabedor.android.explorimmo.data.model.ad.RealEstate;
import com.bumptech.glide.RequestManager;

import app.ads.holder.AdViewHolder;
import app.ads.holder.RealEstateDiffCallback;
import app.agency.decor.ViewUtilsKt;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class RealEstateListAdapter extends PagedListAdapter<RealEstate, AdViewHolder> {
    public final RequestManager glide;
    public final OnAdClickListener onAdClickListener;



    public RealEstateListAdapter(RequestManager glide, OnAdClickListener onAdClickListener) {
        super(new RealEstateDiffCallback());
        this.glide = glide;
        this.onAdClickListener = onAdClickListener;
    }


    @Override
    public void onBindViewHolder(AdViewHolder holder, int position, List<Object> payloads) {
        // getItem returns null for a row not yet loaded, and the check throws in that case. With
        // placeholders disabled, as in RealEstateViewModel's paging config, only loaded rows are
        // bound.
        RealEstate realEstate = getItem(position);
        Intrinsics.checkNotNull(realEstate);
        holder.bind(realEstate, this.glide, this.onAdClickListener, payloads);
    }

    @Override
    public void onBindViewHolder(AdViewHolder holder, int position) {
        RealEstate realEstate = getItem(position);
        Intrinsics.checkNotNull(realEstate);
        // An empty list makes this the same call as the payload overload when no payloads are
        // pending.
        holder.bind(realEstate, this.glide, this.onAdClickListener, new ArrayList<>());
    }

    @Override
    public AdViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewUtilsKt.inflate$default(parent, R.layout.list_item_ad, false, 2, null);
        return new AdViewHolder(view, null, true);
    }

}
