/*
 * Pager adapter that shows one large photo per page from the given list. Each page is an inflated
 * slider item, loaded through Glide with a spinning progress drawable as placeholder.
 * instantiateItem creates a page and adds it to the ViewPager, and destroyItem removes it again.
 * The page view doubles as the key object, which isViewFromObject checks. Tapping a page reports
 * its position to the optional click listener.
 */
package app.realestate.ui;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.swiperefreshlayout.widget.CircularProgressDrawable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.quabedor.android.explorimmo.R;
import com.quabedor.android.explorimmo.data.model.ad.Photo;
import com.quabedor.android.explorimmo.data.model.ad.Url;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;

import app.resources2.ViewIds;
import app.agency.decor.ViewUtilsKt;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class ImageSliderAdapter extends PagerAdapter {
    public final ArrayList<Photo> imageUrls;
    public final RequestManager glide;
    public final OnImageClickListener listener;


    public ImageSliderAdapter(ArrayList<Photo> imageUrls, RequestManager glide, OnImageClickListener listener) {
        this.imageUrls = imageUrls;
        this.glide = glide;
        this.listener = listener;
    }

    @Override
    public boolean isViewFromObject(View view, Object ob) {
        // instantiateItem returns the page view itself as the key, so the pair matches only when
        // both are that same view.
        return Intrinsics.areEqual(view, ob);
    }

    @Override
    public int getCount() {
        // An empty list yields no pages.
        return imageUrls.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object ob) {
        // The casts assume ob came from instantiateItem and that container is the ViewPager.
        View view = (View) ob;
        ((ViewPager) container).removeView(view);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View view = ViewUtilsKt.inflate$default(container, R.layout.item_image_slider, false, 2, null);
        CircularProgressDrawable progressDrawable = new CircularProgressDrawable(view.getContext());
        progressDrawable.setStrokeWidth(5.0F);
        progressDrawable.setCenterRadius(30.0F);
        // -1 is the int form of opaque white, 0xFFFFFFFF, so the spinner is drawn in white.
        progressDrawable.setColorSchemeColors(-1);
        progressDrawable.start();

        // These defaults are applied to the shared RequestManager on every page creation, so later
        // requests through it also get the logo placeholder and the 5000 ms timeout. The
        // per-request placeholder below replaces the logo for this load.
        RequestOptions options = (new RequestOptions())
                .placeholder(R.drawable.ic_logo_red_bgr)
                .timeout(5000);
        RequestManager requestManager = this.glide.applyDefaultRequestOptions(options);

        Photo photo = imageUrls.get(position);
        Url url = photo.getUrl();
        // A photo without a Url gives a null model, which Glide treats as a failed load, so the
        // listener logs it.
        String largeUrl = url != null ? url.getLarge() : null;
        RequestBuilder<Drawable> request = requestManager.load(largeUrl);

        ImageView imageView = (ImageView) view.findViewById(ViewIds.image_container);
        // The width and height come from the image view's current measurement and are passed to
        // override as the target size of the decoded image.
        int width = imageView.getMeasuredWidth();
        imageView = (ImageView) view.findViewById(ViewIds.image_container);
        int height = imageView.getMeasuredHeight();
        request.override(width, height).listener(new ImageLoadListener()).placeholder(progressDrawable).into((ImageView) view.findViewById(ViewIds.image_container));
        ((ViewPager) container).addView(view, 0);
        view.setOnClickListener((new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // The listener is read at click time and may be null, in which case the tap does
                // nothing.
                OnImageClickListener listener = getListener(ImageSliderAdapter.this);
                if (listener != null) {
                    listener.onImageClick(position);
                }
            }
        }));
        return view;
    }

    /**
     * Static accessor the click handler uses to reach this adapter's listener.
     */
    public static final OnImageClickListener getListener(ImageSliderAdapter instance) {
        return instance.listener;
    }
}
