/*
 * Runs the location step of onboarding, where the user picks one or more places, and moves to the
 * next step only once a location has been selected. Typed text goes through an Rx pipeline: it
 * shows the list, resets on empty input, ignores input shorter than two characters, debounces, and
 * then calls searchLocations on an activity-scoped SearchViewModel. resultsObserver receives the
 * resulting LiveData and either fills LocationListAdapter or falls back to the "near me" group.
 * The near-me button or icon requests fine-location permission and starts GeopositionTracker. The
 * tracker writes the detected city into the same text field, so that city is searched like typed
 * text. All Rx subscriptions share one CompositeDisposable, which is cleared in onDestroyView.
 */
package com.quabedor.android.explorimmo.ui.onboarding

import android.Manifest
import android.annotation.SuppressLint
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.resources2.ViewIds
import app.data.util.LiveDataExtensionsKt.reObserve
import app.ui.contact.ContactActionsKt.showToast
import app.search.ui.LocationListAdapter
import app.search.ui.SearchViewModel
import app.search.ui.SearchViewModelFactory
import app.domain.usecase.LocationsLoader
import app.domain.usecase.SearchAlertCreator
import app.domain.usecase.SearchCountLoader
import app.util.LocationUtilsKt.getCityFromLocation
import com.quabedor.android.explorimmo.R
import com.quabedor.android.explorimmo.config.ExplorimmoApp
import com.quabedor.android.explorimmo.data.FigimmoDB
import com.quabedor.android.explorimmo.data.model.NetworkResults
import com.quabedor.android.explorimmo.fcns.FcnsRepository
import com.quabedor.android.explorimmo.legacy.GeopositionTracker
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.widget.textChanges
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit

class OnBoardingFragmentLoc : Fragment() {


    lateinit var viewModel: SearchViewModel
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val context = requireActivity()
        val locationLoader = LocationsLoader(
                ExplorimmoApp.fiLocationApi
        )

        val searchCountLoader = SearchCountLoader(
            ExplorimmoApp.classifiedSearchApi
        )

        val searchAlertCreator = SearchAlertCreator(FcnsRepository(ExplorimmoApp.notificationApi, FigimmoDB.getInstance(requireActivity()).searchParamsDao))



        // Scoping to the activity means other fragments of this activity that ask the provider for
        // SearchViewModel get this same instance, and with it the same selectedLocations. The
        // factory is only used when no instance exists yet.
        viewModel = ViewModelProviders.of(
            context,
            SearchViewModelFactory(locationLoader, searchCountLoader, searchAlertCreator)).get(SearchViewModel::class.java)
    }

    /**
     * Lint's unused-result warning is suppressed; every subscription below is added to disposables
     * instead.
     */
    @SuppressLint("CheckResult")
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.on_boarding_fragment_loc, container, false)

        view.findViewById<Button>(ViewIds.btn_prev).setOnClickListener {
            activity?.onBackPressed()
        }

        view.findViewById<Button>(ViewIds.btn_ignore_loc).setOnClickListener {
           (activity as OnBoardingActivity).skipOnboarding()
        }


        val recyclerView = view.findViewById<RecyclerView>(ViewIds.locations_rv)

        val layoutManager = LinearLayoutManager(activity)
        recyclerView.layoutManager = layoutManager
        // locsAdapter is lateinit, so it must be assigned before resultsObserver is registered
        // below or clearLocationsList runs.
        locsAdapter = LocationListAdapter(viewModel)
        recyclerView.adapter = locsAdapter



        view.findViewById<Button>(ViewIds.location_apply_btn).setOnClickListener {
            // Navigation is blocked with a toast until the adapter or view model has recorded at
            // least one selection.
            if (viewModel.selectedLocations.isNotEmpty()) {
                findNavController()
                        .navigate(R.id.action_onBoardingFragmentLoc_to_onBoardingFragmentType)
            } else {
                activity?.let {
                    showToast(
                        it,
                        getString(R.string.choose_location)
                    )
                }
            }
        }

        reObserve(viewModel.getSearchResults(), this, resultsObserver)

        disposables.add(view.findViewById<EditText>(ViewIds.title_location)
                .textChanges()
                .skipInitialValue()
                .map {
                    // These side effects run on every text change, including one-character and
                    // empty input, because they come before the length filter.
                    recyclerView.visibility = View.VISIBLE
                    view.findViewById<Group>(ViewIds.near_me_group).visibility = View.GONE
                    activity?.runOnUiThread {
                        if (it.isEmpty()) {
                            resetLocations()
                        }
                    }
                    it
                }
                // search only once at least two characters are typed
                .filter { it.length >= 2 }
                .debounce(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    viewModel.searchLocations(it.toString())
                })



        // Taps on the near-me button and on the location icon are merged and debounced, so a burst
        // of taps starts one permission request.
        disposables.add(view.findViewById<Button>(ViewIds.search_near_me_btn).clicks()
                .mergeWith(view.findViewById<ImageView>(ViewIds.filter_location_icon).clicks())
                .debounce(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // Each accepted tap adds another nested subscription to the same composite.
                    disposables.add(RxPermissions(requireActivity())
                            .request(Manifest.permission.ACCESS_FINE_LOCATION)
                            .debounce(5, TimeUnit.SECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe { granted ->
                                if (granted) {
                                    // While a position is pending, the icon is swapped for a
                                    // spinner and the button is disabled, so no second tracking
                                    // run can be started from it.
                                    view.findViewById<ImageView>(ViewIds.filter_location_icon).visibility = View.GONE
                                    view.findViewById<ProgressBar>(ViewIds.localisation_progress).visibility = View.VISIBLE
                                    view.findViewById<ProgressBar>(ViewIds.locations_progress_bar).visibility = View.VISIBLE
                                    view.findViewById<Button>(ViewIds.search_near_me_btn).isEnabled = false
                                    var tracker = GeopositionTracker.getInstance(activity)
                                    tracker?.setOnAdvancedLocationListener(object : GeopositionTracker.AdvancedLocationListener() {
                                        override fun onLocationChanged(location: Location) {
                                            GeopositionTracker.logLocation(location)
                                            // Setting the text feeds the city name into the
                                            // textChanges pipeline above. A missing activity or
                                            // unresolved city leaves the field empty, which that
                                            // pipeline treats as a reset. When this listener
                                            // fires, the near-me button is re-enabled.
                                            view.findViewById<EditText>(ViewIds.title_location).setText(activity?.let { it1 -> getCityFromLocation(it1, location)?.originalvalue })
                                            view.findViewById<ImageView>(ViewIds.filter_location_icon).visibility = View.VISIBLE
                                            view.findViewById<ProgressBar>(ViewIds.localisation_progress).visibility = View.GONE
                                            view.findViewById<Button>(ViewIds.search_near_me_btn).isEnabled = true
                                        }
                                    })
                                    tracker?.setMode(1)
                                    tracker?.startLocation()
                                }
                            })
                })





        return view
    }



    /**
     * Success with an empty list resets to the near-me state, and a non-empty list replaces the
     * adapter contents. Failure also resets. Progress only shows the spinner, and a null value is
     * ignored.
     */
    private val resultsObserver = object : Observer<NetworkResults<List<Any>>> {
        override fun onChanged(t: NetworkResults<List<Any>>?) {
            when (t) {
                is NetworkResults.Success -> {
                    view?.findViewById<ProgressBar>(ViewIds.locations_progress_bar)?.visibility = View.GONE
                    t.data.let {
                        if (it.isEmpty()) {
                            resetLocations()
                        } else {
                            // takeIf hides the group only if it is currently visible.
                            view?.findViewById<Group>(ViewIds.near_me_group)?.takeIf { it.visibility == View.VISIBLE }?.visibility = View.GONE
                            locsAdapter.submitList(it)
                        }
                    }
                }
                is NetworkResults.Failure -> {
                    view?.findViewById<ProgressBar>(ViewIds.locations_progress_bar)?.visibility = View.GONE
                    resetLocations()
                }
                is NetworkResults.Progress -> {
                    view?.findViewById<ProgressBar>(ViewIds.locations_progress_bar)?.visibility = View.VISIBLE
                }
                null -> {}
            }
        }
    }

    /**
     * Assigned in onCreateView; touching it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var locsAdapter: LocationListAdapter

    /**
     * A single container for the fragment; onDestroyView uses clear rather than dispose, so it
     * stays usable when the view is recreated.
     */
    private val disposables = CompositeDisposable()


    private fun resetLocations() {
        clearLocationsList()
    }

    fun clearLocationsList() {
        // submitList(null) empties currentList and dispatches the removal of every row shown.
        locsAdapter.submitList(null)
        // Showing the group again lets the user fall back to their current position once the list
        // is empty.
        view?.findViewById<Group>(ViewIds.near_me_group)?.visibility = View.VISIBLE
    }



    companion object {}



    override fun onDestroyView() {
        // Clearing stops the text, click and permission streams that hold references to the
        // destroyed view.
        disposables.clear()
        super.onDestroyView()
    }
}
