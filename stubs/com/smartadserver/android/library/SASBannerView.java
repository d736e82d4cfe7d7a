// Stand-in for Smart AdServer's SASBannerView, an ad banner: a plain empty view, no ads are
// loaded or shown.
package com.smartadserver.android.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SASBannerView extends FrameLayout {
    public SASBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
