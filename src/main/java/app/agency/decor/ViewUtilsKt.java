package app.agency.decor;

import android.graphics.Point;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;

import timber.log.Timber;

public final class ViewUtilsKt {
    /**
     * Inflate the given layout with this view group as parent.
     * @param layoutRes ID of the layout
     * @param attachToRoot Should the new view be attached to root (parent).
     * In many cases should be FALSE.
     * @return inflated view
     */

    public static View inflate$default(ViewGroup viewGroup, int layoutRes, boolean attachToRoot, int defaultMask, Object marker) {
        // Mask bit 2 means attachToRoot was omitted. It then becomes false, and the passed value
        // is ignored.
        if ((defaultMask & 2) != 0) {
            attachToRoot = false;
        }
        return inflate(viewGroup, layoutRes, attachToRoot);
    }

    public static final View inflate(ViewGroup receiver, int layoutRes, boolean attachToRoot) {
        // The parent is always passed so the layout's layout_* params resolve against it. With
        // attachToRoot true, LayoutInflater returns the parent, not the new view.
        View inflate = LayoutInflater.from(receiver.getContext()).inflate(layoutRes, receiver, attachToRoot);
        return inflate;
    }

    /**
     * Width in pixels of the default display, as reported by Display.getSize.
     */
    public static final int getScreenWidth(FragmentActivity receiver) {
        WindowManager windowManager = receiver.getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        Point point = new Point();
        display.getSize(point);
        Timber.d("Screen width " + point.x);
        return point.x;
    }
}
