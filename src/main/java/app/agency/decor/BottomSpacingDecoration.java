package app.agency.decor;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Sets only the bottom offset of every item. The last adapter item may get its own value.
 */
public final class BottomSpacingDecoration extends RecyclerView.ItemDecoration {

    public final int bottomSpacing;
    public final Integer lastItemSpacing;

    /**
     * Construct a spacing decoration that will apply the given vertical spacing to the bottom of each
     * item view.
     * @param bottomSpacing spacing in pixels to apply
     * @param lastItemSpacing Set to a value to apply a different spacing to the last item.
     */
    public BottomSpacingDecoration(int bottomSpacing, Integer lastItemSpacing) {
        this.bottomSpacing = bottomSpacing;
        this.lastItemSpacing = lastItemSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // don't modify top or side offsets
        final int position = parent.getChildAdapterPosition(view);
        final int offset;
        final RecyclerView.Adapter adapter = parent.getAdapter();
        // Without an adapter no item counts as last, so every item gets bottomSpacing.
        if (adapter != null && position == adapter.getItemCount() - 1) {
            offset = lastItemSpacing != null ? lastItemSpacing : bottomSpacing;
        } else {
            offset = bottomSpacing;
        }
        outRect.bottom = offset;
    }

    // Default-argument overload: bit 2 of the mask leaves lastItemSpacing unset.
    public BottomSpacingDecoration(int bottomSpacing, Integer lastItemSpacing, int defaultMask, DefaultConstructorMarker marker) {
        // Example: mask 2 with (16, 40) becomes (16, null), so the last item also gets 16 px.
        this(bottomSpacing, (defaultMask & 2) != 0 ? null : lastItemSpacing);
    }

}
