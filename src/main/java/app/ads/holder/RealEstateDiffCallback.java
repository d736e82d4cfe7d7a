package app.ads.holder;

import androidx.recyclerview.widget.DiffUtil;

import com.quabedor.android.explorimmo.data.model.ad.RealEstate;

/**
 * Rows are the same ad when their ids match; a row is redrawn when its bookmark, viewed or contact
 * time changed.
 */
public final class RealEstateDiffCallback extends DiffUtil.ItemCallback<RealEstate> {

    @Override
    public boolean areItemsTheSame(RealEstate oldItem, RealEstate newItem) {
        return oldItem.getId().equals(newItem.getId());
    }

    @Override
    public boolean areContentsTheSame(RealEstate oldItem, RealEstate newItem) {
        return oldItem.getBookmarkTime() == newItem.getBookmarkTime()
                && oldItem.getViewedTime() == newItem.getViewedTime()
                && oldItem.getDiTime() == newItem.getDiTime();
    }
}
