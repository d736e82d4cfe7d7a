/*
 * Tells RecyclerView's diffing when list items, which can be Location objects or strings, are the
 * same entry and have the same contents.
 */
package app.search.ui;

import androidx.recyclerview.widget.DiffUtil;

import com.quabedor.android.explorimmo.data.model.location.Location;

import java.util.Objects;

public final class LocationDiffCallback extends DiffUtil.ItemCallback<Object> {
    @Override
    public boolean areItemsTheSame(Object oldItem, Object newItem) {
        // Locations match by label alone, so two different Location objects with equal labels
        // count as one item.
        if (oldItem instanceof Location && newItem instanceof Location) {
            return Objects.equals(((Location) oldItem).getLabel(), ((Location) newItem).getLabel());
        } else if (oldItem instanceof String && newItem instanceof String) {
            return Objects.equals(oldItem, newItem);
        } else
            return Objects.equals(oldItem, newItem);
    }

    @Override
    public boolean areContentsTheSame(Object oldItem, Object newItem) {
        // Contents use the same label test, so a location whose other fields change but whose
        // label stays the same is not redrawn; strings and any other pairs fall back to
        // Objects.equals.
        if (oldItem instanceof Location && newItem instanceof Location) {
            return Objects.equals(((Location) oldItem).getLabel(), ((Location) newItem).getLabel());
        } else if (oldItem instanceof String && newItem instanceof String) {
            return Objects.equals(oldItem, newItem);
        } else
            return Objects.equals(oldItem, newItem);
    }
}
