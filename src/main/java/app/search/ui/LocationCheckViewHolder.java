/*
 * Binds one location row: the checkbox shows the label, is checked when the view model's selected
 * list contains the location, and gets a listener tied to this row's location.
 */
package app.search.ui;

import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import app.resources2.ViewIds;

import com.quabedor.android.explorimmo.data.model.location.Location;

public final class LocationCheckViewHolder extends RecyclerView.ViewHolder {

    public LocationCheckViewHolder(View view) {
        super(view);
    }

    /**
     * Checked state is set before the new listener is attached, so a recycled row's old listener
     * sees that change, but it ignores it because no press is in progress.
     */
    public final void bind(Location location, SearchViewModel onBoardingViewModel) {
        ((CheckBox) itemView.findViewById(ViewIds.list_item_checkbox)).setText(location.getLabel());
        ((CheckBox) itemView.findViewById(ViewIds.list_item_checkbox))
                .setChecked(onBoardingViewModel.getSelectedLocations().contains(location));
        ((CheckBox) itemView.findViewById(ViewIds.list_item_checkbox))
                .setOnCheckedChangeListener(new LocationCheckedListener(onBoardingViewModel, location));
    }
}
