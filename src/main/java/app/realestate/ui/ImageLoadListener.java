/*
 * Glide request listener that logs the root causes of a failed load under the "Glide" tag and
 * otherwise leaves handling to Glide.
 */
package app.realestate.ui;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class ImageLoadListener implements RequestListener<Drawable> {
    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        // Returning false lets Glide put the resource into the target itself.
        return false;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        if (e != null) {
            e.logRootCauses("Glide");
        }

        // Returning false lets Glide go on to notify the target of the failure, so the logging
        // adds to Glide's handling and does not replace it.
        return false;
    }
}
