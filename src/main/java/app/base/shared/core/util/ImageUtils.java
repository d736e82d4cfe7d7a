package app.base.shared.core.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public final class ImageUtils {
    private ImageUtils() {
    }

    /**
     * The bitmap of an image resource, for a notification's large icon.
     */
    public static Bitmap loadLargeIcon(Context context, int resId) {
        return BitmapFactory.decodeResource(context.getResources(), resId);
    }
}
