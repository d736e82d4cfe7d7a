/*
 * Supplies a RecyclerView with exactly one item, a header image for the geolocation screen, whose
 * look comes from the AppConsentTheme given at construction. onCreateViewHolder inflates
 * item_geolocation_header and onBindViewHolder fills its image view from the theme, so the theme
 * is read again on every bind.
 */
package com.fenmelio.appconsent.ui.ui.geolocation;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmelio.appconsent.ui.AppConsentTheme;
import com.fenmelio.appconsent.ui.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Used to display the geolocation header.
 *
 */
public final class GeolocationHeaderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Source of the header image URL and drawable; required non-null, as the constructor checks.
     */
    private final AppConsentTheme theme;

    public GeolocationHeaderAdapter(AppConsentTheme theme) {
        Intrinsics.checkNotNullParameter(theme, "theme");
        this.theme = theme;
    }

    /**
     * Always display the same layout
     *
     * @return the layout id
     */
    @Override
    public int getItemViewType(int position) {
        // The layout id doubles as the view type; position is ignored since there is only one
        // item.
        return R.layout.item_geolocation_header;
    }

    /**
     * Binds the geolocation header icon from the theme
     *
     * @param holder   the view holder
     * @param position the position of the item
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        View itemView = holder.itemView;

        // Preference order: a non-blank URL loaded by Glide with appconsent_ic_geoloc as
        // placeholder, then the theme drawable, then appconsent_ic_geoloc itself; a URL of only
        // spaces counts as absent.
        final String logoURL = theme.getGeoAdvertisingIconUrl$appconsent_ui_prodPremiumRelease();
        if (logoURL != null && !StringsKt.isBlank(logoURL)) {
            // Glide.with(itemView) scopes the load to the lifecycle of the screen hosting the
            // view.
            Intrinsics.checkNotNullExpressionValue(((RequestBuilder) Glide.
                    with(itemView)
                    .load(theme.getGeoAdvertisingIconUrl$appconsent_ui_prodPremiumRelease())
                    .placeholder(R.drawable.appconsent_ic_geoloc))
                    .into((AppCompatImageView) itemView.findViewById(R.id.image_geolocation_header)), "Glide.with(this)\n       \u2026image_geolocation_header)");
        } else {
            if (theme.getGeoAdvertisingIcon$appconsent_ui_prodPremiumRelease() != null) {
                ((AppCompatImageView) itemView.findViewById(R.id.image_geolocation_header)).setImageDrawable(theme.getGeoAdvertisingIcon$appconsent_ui_prodPremiumRelease());
            } else {
                ((AppCompatImageView) itemView.findViewById(R.id.image_geolocation_header)).setImageResource(R.drawable.appconsent_ic_geoloc);
            }
        }
    }

    /**
     * Create the view holder
     *
     * @param parent   The parent
     * @param viewType The layout view type
     * @return the view holder
     */
    @Override
    public GeolocationHeaderAdapter.GeolocationHeaderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView attaches the returned view itself; viewType
        // is not consulted, as only one type exists.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_geolocation_header, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "LayoutInflater.from(pare\u2026on_header, parent, false)");
        return new GeolocationHeaderViewHolder(view);
    }

    /**
     * There is always only 1 geolocation header
     *
     * @return 1
     */
    @Override
    public int getItemCount() {
        // Fixed count; the header shows even when the theme has no icon, falling back to the
        // bundled drawable.
        return 1;
    }

    public static final class GeolocationHeaderViewHolder extends RecyclerView.ViewHolder {

        public GeolocationHeaderViewHolder(View itemView) {
            super(itemView);
        }
    }
}
