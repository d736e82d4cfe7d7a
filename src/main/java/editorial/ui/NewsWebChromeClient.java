/*
 * Supplies the WebView's default video poster: when a video element has no poster of its own,
 * getDefaultVideoPoster decodes the logo drawable into a fresh Bitmap on each call.
 */
package editorial.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.webkit.WebChromeClient;

import com.quabedor.android.explorimmo.R;

public final class NewsWebChromeClient extends WebChromeClient {
    public final Context context;

    public NewsWebChromeClient(Context context) {
        super();
        this.context = context;
    }

    @Override
    public Bitmap getDefaultVideoPoster() {
        int defaultPosterResId = R.drawable.ic_logo;
        return BitmapFactory.decodeResource(context.getResources(), defaultPosterResId);
    }
}
