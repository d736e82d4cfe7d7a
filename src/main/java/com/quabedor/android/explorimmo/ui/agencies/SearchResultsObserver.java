/*
 * Reacts to each agencies search state posted to the view model's LiveData, switching the search
 * button between its label and a spinner and redrawing the map. Progress clears the markers,
 * Success draws the new ones, Failure shows a toast; any other result is ignored.
 */
package com.quabedor.android.explorimmo.ui.agencies;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.quabedor.android.explorimmo.R;
import com.quabedor.android.explorimmo.data.model.NetworkResults;
import com.quabedor.android.explorimmo.data.model.agencies.Agency;
import com.google.android.gms.maps.GoogleMap;

import app.ui.contact.ContactActionsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Updates the map and the search button according to the agencies search results.
 */
public final class SearchResultsObserver<T> implements Observer {
    public final GoogleMap mapMarker;
    public final AgenciesFragment fragment;

    public SearchResultsObserver(GoogleMap mapMarker, AgenciesFragment fragment) {
        this.mapMarker = mapMarker;
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object results) {
        // The raw Observer receives Object, so anything that is not a NetworkResults fails this
        // cast.
        onChanged((NetworkResults) results);
    }

    public final void onChanged(NetworkResults<List<Agency>> results) {
        if (results instanceof NetworkResults.Success) {
            fragment.searchAroundBtn.setText(fragment.getString(R.string.search_in_area));
            fragment.searchAroundProgress.setVisibility(View.GONE);
            // The data is copied into an ArrayList because addMarkers takes one; addMarkers also
            // clears the map again.
            fragment.addMarkers(new ArrayList<>((Collection) ((NetworkResults.Success) results).getData()), mapMarker);
        } else if (results instanceof NetworkResults.Progress) {
            // Markers vanish while loading, and the button text is blanked so the spinner shows in
            // its place.
            mapMarker.clear();
            fragment.searchAroundBtn.setText("");
            fragment.searchAroundProgress.setVisibility(View.VISIBLE);
        } else if (results instanceof NetworkResults.Failure) {
            fragment.searchAroundBtn.setText(fragment.getString(R.string.search_in_area));
            fragment.searchAroundProgress.setVisibility(View.GONE);
            // The markers cleared on Progress stay cleared, and the toast is skipped when the
            // fragment is no longer attached to an activity.
            FragmentActivity activity = fragment.getActivity();
            if (activity != null) {
                ContactActionsKt.showToast(activity, fragment.getString(R.string.no_agencies_in_area));
            }
        }
    }
}
