/*
 * Callbacks an ad list item raises for taps on the ad, its image, phone, share and bookmark
 * controls. Bookmark also reports the new checked state.
 */
package app.realestate.ui;

import com.quabedor.android.explorimmo.data.model.ad.RealEstate;

public interface OnAdClickListener {
    void onAdClick(int position, RealEstate realEstate);

    void onImageClick(int position);

    void onPhoneClick();

    void onShareClick(int position, RealEstate realEstate);

    void onBookmarkClick(RealEstate realEstate, boolean checked);
}
