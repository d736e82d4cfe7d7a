/*
 * Keeps the view model's selected location list in step with a single row's checkbox.
 */
package app.search.ui;

import android.widget.CompoundButton;

import com.quabedor.android.explorimmo.data.model.location.Location;

public final class LocationCheckedListener implements CompoundButton.OnCheckedChangeListener {

    private final SearchViewModel searchViewModel;
    private final Location location;

    public LocationCheckedListener(SearchViewModel searchViewModel, Location location) {
        this.searchViewModel = searchViewModel;
        this.location = location;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only presses count, so a programmatic setChecked, such as the one in
        // LocationCheckViewHolder.bind, leaves the list as it is.
        if (buttonView.isPressed()) { //user interaction
            if (isChecked) {
                searchViewModel.getSelectedLocations().add(location);
            } else {
                searchViewModel.getSelectedLocations().remove(location);
            }
        }
    }
}
