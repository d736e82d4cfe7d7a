/*
 * Draws the theme's listDivider drawable beneath RecyclerView children, across the padded width
 * when the list clips to padding and the full width otherwise. getItemOffsets reserves one pixel
 * under every item. onDraw paints each divider upward from the item's decorated bottom, so a
 * divider taller than one pixel overlaps the item's content.
 */
package app.agency.decor;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.quabedor.android.explorimmo.R;

public final class ListDividerDecoration extends RecyclerView.ItemDecoration {

    public final Context context;
    public final Rect tempRect;
    public Drawable divider;
    public final int[] attrs;
    public int spacing;

    public ListDividerDecoration(Context context) {
        this.context = context;
        this.tempRect = new Rect();

        this.attrs = new int[] {
                android.R.attr.listDivider
        };

        final TypedArray a = context.obtainStyledAttributes(attrs);
        divider = a.getDrawable(0);
        a.recycle();

        this.spacing = (int) context.getResources().getDimension(R.dimen.spacing_12);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.bottom = 1;
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        // Saved and restored around drawing so the padding clip applies only to these dividers.
        canvas.save();
        final int left;
        final int right;

        if (parent.getClipToPadding()) {
            left = parent.getPaddingLeft();
            right = parent.getWidth() - parent.getPaddingRight();

            canvas.clipRect(left, parent.getPaddingTop(),
                    right,
                    parent.getHeight() - parent.getPaddingBottom());
        } else {
            left = 0;
            right = parent.getWidth();
        }

        // no divider is drawn below the last child
        for (int i = 0, count = parent.getChildCount() - 1; i < count; i++) {
            final View child = parent.getChildAt(i);

            parent.getDecoratedBoundsWithMargins(child, tempRect);
            // Adding translationY keeps each divider with its item while an animation moves the
            // item.
            final int bottom = tempRect.bottom + Math.round(child.getTranslationY());
            final int top = bottom - divider.getIntrinsicHeight();

            divider.setBounds(left,
                    top,
                    right,
                    bottom);
            divider.draw(canvas);
        }

        canvas.restore();
    }
}
