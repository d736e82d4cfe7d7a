/*
 * Shows agencies as pins on a map and lets the user open a menu for one of them. onCreateView
 * inflates the layout and asks the MapView for its map. onMapReady then hands that one GoogleMap
 * to a results observer, a search-around click listener and a location permission consumer, which
 * read this fragment's public views and call back into addMarkers and getAgenciesViewModel.
 * addMarkers rebuilds agencyByMarker, the table onInfoWindowClick uses to find the tapped agency.
 * Each lifecycle callback is forwarded to the MapView, which relies on them to run.
 */
package com.quabedor.android.explorimmo.ui.agencies;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.fragment.NavHostFragment;

import com.quabedor.android.explorimmo.R;
import com.quabedor.android.explorimmo.config.ExplorimmoApp;
import com.quabedor.android.explorimmo.data.model.agencies.Agency;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.tbruyelle.rxpermissions2.RxPermissions;

import app.agency.menu.AgenciesFragmentDirections;
import app.agency.menu.AgenciesViewModel;
import app.agency.menu.AgenciesViewModelFactory;
import app.agency.menu.AgencyMenuDialogFragment;
import app.ui.contact.SearchViewModel;
import app.ui.contact.SearchViewModelFactory;

import java.util.ArrayList;
import java.util.HashMap;

public final class AgenciesFragment extends Fragment implements OnMapReadyCallback, GoogleMap.OnInfoWindowClickListener {
    public MapView mapView;
    public ProgressBar progress;
    public Button searchAroundBtn;
    public ProgressBar searchAroundProgress;
    /**
     * Replaced with a new map on every addMarkers call, so it only holds markers currently on the
     * map, and only those of agencies that had both coordinates.
     */
    public HashMap<Marker, Agency> agencyByMarker;
    public AgenciesViewModel agenciesViewModel;
    /**
     * Obtained from the activity scope in onCreate, so it is shared with other fragments of the
     * same activity.
     */
    public SearchViewModel locationViewModel;

    @Override
    public void onInfoWindowClick(Marker marker) {
        // The customer id is stored as text, so a non-numeric id makes Integer.parseInt throw a
        // NumberFormatException here.
        int customerId = Integer.parseInt(agencyByMarker.get(marker).getCustomerId());
        String corporateName = agencyByMarker.get(marker).getCorporateName();
        String address = agencyByMarker.get(marker).getAddress();
        // The dialog is attached to the child fragment manager, so it belongs to this fragment
        // rather than to the activity.
        AgencyMenuDialogFragment.Companion.newInstance(customerId, corporateName, address)
                .show(getChildFragmentManager(), "AgencyMenuItemListDialogFragment");
    }

    @Override
    @SuppressLint("MissingPermission")
    public void onMapReady(GoogleMap googleMap) {
        // The loading spinner is hidden as soon as the map callback runs, even if no map was
        // supplied.
        progress.setVisibility(View.GONE);
        if (googleMap != null) {
            // Tapping a marker's info window then reaches onInfoWindowClick above.
            googleMap.setOnInfoWindowClickListener(this);
        }
        if (googleMap != null) {
            // The map, the results observer, the search button and the permission result all share
            // this one GoogleMap. The observer is tied to the fragment view's lifecycle.
            agenciesViewModel.getAgencies().observe(getViewLifecycleOwner(), new SearchResultsObserver<>(googleMap, this));
            searchAroundBtn.setOnClickListener(new SearchAroundClickListener(googleMap, this));
            // The Boolean result of the fine location request is delivered to
            // LocationPermissionObserver, which only acts when it is true.
            new RxPermissions(this).request("android.permission.ACCESS_FINE_LOCATION")
                    .subscribe(new LocationPermissionObserver<>(googleMap, this));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ExplorimmoApp.Companion app = ExplorimmoApp.Companion;
        // The fragment-scoped view model is built by a factory that receives the two API clients
        // held by the application companion.
        agenciesViewModel = ViewModelProviders.of(this, new AgenciesViewModelFactory(app.getImmobilierApi(), app.getYoutubeApi()))
                .get(AgenciesViewModel.class);
        locationViewModel = ViewModelProviders.of(requireActivity(), new SearchViewModelFactory())
                .get(SearchViewModel.class);
    }

    @Override
    @SuppressLint("CheckResult")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_localize_agencies, container, false);
        mapView = (MapView) view.findViewById(R.id.mapview);
        progress = (ProgressBar) view.findViewById(R.id.progress);
        searchAroundBtn = (Button) view.findViewById(R.id.btn_search);
        searchAroundProgress = (ProgressBar) view.findViewById(R.id.progress_search);
        if (mapView != null) {
            // The MapView must receive onCreate with the saved state before the map is requested;
            // getMapAsync later calls onMapReady on this fragment.
            mapView.onCreate(savedInstanceState);
        }
        if (mapView != null) {
            mapView.getMapAsync(this);
        }
        return view;
    }

    @Override
    public void onDestroy() {
        // This and the following overrides forward each lifecycle event to the MapView, which
        // needs them to start, pause and release the map.
        if (mapView != null) {
            mapView.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        if (mapView != null) {
            mapView.onLowMemory();
        }
    }

    @Override
    public void onPause() {
        if (mapView != null) {
            mapView.onPause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mapView != null) {
            mapView.onResume();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (mapView != null) {
            mapView.onStart();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mapView != null) {
            mapView.onStop();
        }
    }

    // Renders the pin drawable into a bitmap usable as a marker icon
    public final BitmapDescriptor createMarkerIcon() {
        // Bounds are set to the intrinsic size so that drawing fills the bitmap exactly; a new
        // bitmap is rendered on every call, so addMarkers creates one per marker.
        Drawable drawable = ContextCompat.getDrawable(requireContext(), R.drawable.ic_geolocation_pin);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(),
                Bitmap.Config.ARGB_8888);
        drawable.draw(new Canvas(bitmap));
        return BitmapDescriptorFactory.fromBitmap(bitmap);
    }

    public final AgenciesViewModel getAgenciesViewModel() {
        return agenciesViewModel;
    }

    public final void navigateToAgency(int customerId, String clientName) {
        // Navigation goes through the generated directions, passing the customer id and name as
        // arguments of the destination.
        NavHostFragment.findNavController(this)
                .navigate(AgenciesFragmentDirections.Companion.actionToAgencyAds(customerId, clientName));
    }

    public final void addMarkers(ArrayList<Agency> agencies, GoogleMap mMap) {
        // Replacing the table before clearing the map keeps it in step with the markers, so no
        // entry refers to a removed marker.
        this.agencyByMarker = new HashMap<>();
        mMap.clear();
        // A null list just leaves the map empty.
        if (agencies != null) {
            for (Agency agency : agencies) {
                // Agencies lacking either coordinate get no marker; coordinates are text, so a
                // non-numeric value makes parseDouble throw.
                if (agency.getLatitude() != null && agency.getLongitude() != null) {
                    double latitude = Double.parseDouble(agency.getLatitude());
                    double longitude = Double.parseDouble(agency.getLongitude());
                    LatLng position = new LatLng(latitude, longitude);
                    // The snippet joins address, city and postal code, for example "12 Main
                    // Street, Springfield - 12345".
                    Marker marker = mMap.addMarker(new MarkerOptions().position(position).title(agency.getCorporateName())
                            .icon(createMarkerIcon())
                            .snippet(agency.getAddress() + ", " + agency.getCity() + " - " + agency.getPostalCode()));
                    agencyByMarker.put(marker, agency);
                }
            }
        }
    }
}
