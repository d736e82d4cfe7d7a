/*
 * Runs the property-search screen. The user picks sale or rent, adds locations through
 * autocomplete or the device position, and sets budget, surface and option filters before starting
 * a search. The criteria live in one SearchParams owned by an activity-scoped view model, so they
 * are shared with later screens. A fragment-scoped view model supplies location suggestions, the
 * new-offer count, saved alerts and the results of saving or updating params. Both view models
 * must exist from onCreate before onViewCreated wires the observers and click handlers, which
 * update the shared params and then navigate to the ad list.
 */
package com.quabedor.android.explorimmo.ui.searchEngine

import android.Manifest
import android.annotation.SuppressLint
import android.graphics.Color
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager

import com.quabedor.android.explorimmo.R
import com.quabedor.android.explorimmo.config.ExplorimmoApp
import com.quabedor.android.explorimmo.data.FigimmoDB
import com.quabedor.android.explorimmo.data.model.NetworkResults
import com.quabedor.android.explorimmo.data.model.adSearch.SearchParams
import com.quabedor.android.explorimmo.data.model.adSearch.SearchParamsKt
import com.quabedor.android.explorimmo.fcns.FcnsRepository
import com.quabedor.android.explorimmo.legacy.GeopositionTracker
import com.quabedor.android.explorimmo.ui.view.SelectedLocationsLayout
import com.google.firebase.analytics.FirebaseAnalytics
import com.jakewharton.rxbinding3.widget.textChanges
import com.tbruyelle.rxpermissions2.RxPermissions

import app.data.util.LiveDataExtensionsKt.reObserve
import app.domain.usecase.LocationsLoader
import app.domain.usecase.RemoveAlertUseCase
import app.domain.usecase.SaveSearchParamsUseCase
import app.domain.usecase.SearchAlertsLoader
import app.domain.usecase.SearchCountLoader
import app.domain.usecase.UpdateSearchParamsUseCase
import app.ui.contact.SearchViewModel
import app.ui.contact.SearchViewModelFactory
import app.adsearch.ui.CriteriaDialogFragment
import app.adsearch.ui.FilterableStringAdapter
import app.adsearch.ui.OnAdSearchClickListener
import app.adsearch.ui.OnItemSelectedListener
import app.adsearch.ui.SearchEngineDirections
import app.adsearch.ui.SearchViewModel as SearchEngineViewModel
import app.adsearch.ui.AdSearchViewModelFactory as SearchModelFactory
import app.adsearch.ui.SearchParamsAdapter
import app.adsearch.vm.AdvancedSearchFragment
import app.adsearch.vm.SaveSearchCallback
import app.agency.decor.BottomSpacingDecoration
import app.agency.decor.DebouncedClickListener
import app.util.LocationUtilsKt.getCityFromLocation
import app.util.hideKeyboard

import androidx.recyclerview.widget.RecyclerView

import timber.log.Timber

import java.util.concurrent.TimeUnit

/**
 * Acts as the click listener for the saved-search adapter, the save callback and the receiver of
 * filter-selection callbacks from the criteria dialogs.
 */
class SearchEngineFragment : Fragment(), OnAdSearchClickListener, SaveSearchCallback,
    OnItemSelectedListener {
    /**
     * Assigned in onViewCreated before suggestionsObserver is registered; an emission before that
     * assignment would throw.
     */
    private lateinit var autoSuggestAdapter: FilterableStringAdapter

    /**
     * Scoped to the activity, so its searchParams survive navigation to the ad list and back.
     */
    private lateinit var sharedViewModel: SearchViewModel
    /**
     * Scoped to this fragment and built in onCreate with the factory that wires the DAO and remote
     * APIs.
     */
    private lateinit var searchEngineViewModel: SearchEngineViewModel
    /**
     * Only Success results replace the dropdown items; any other result keeps the previous
     * suggestions on screen.
     */
    private val suggestionsObserver = Observer<NetworkResults<List<String>>> {
        if (it is NetworkResults.Success) {
            autoSuggestAdapter.replaceItems(it.data)
            autoSuggestAdapter.notifyDataSetChanged()
        }
    }
    /**
     * Once a count arrives the subtitle stays visible; nothing here hides it again.
     */
    private val newOffersObserver = Observer<Int> {
        view?.search_engine_subtitle?.isVisible = true
        view?.search_engine_subtitle?.text =
                getString(R.string.search_engine_new_offers, it.toLong())
    }
    /**
     * Sets the title through a plurals resource: for 3 alerts the quantity and format argument are
     * both 3. An empty list blanks the title, but the list is submitted in both cases.
     */
    private val searchResultsObserver = Observer<List<SearchParams>> {
        if (it.size > 0) {
            view?.search_list_title?.text =
                    resources.getQuantityString(R.plurals.search_list_title, it.size, it.size)
        } else {
            view?.search_list_title?.text = ""
        }
        searchListAdapter.submitList(it)
    }
    /**
     * Only the first element is shown as the last search; tapping it reuses onSaved, so it opens
     * the ad list without saving again.
     */
    private val lastSearchObserver = Observer<List<SearchParams>> {
        if (it.isEmpty()) {
            view?.last_search_group?.isVisible = false
        } else {
            view?.last_search_group?.isVisible = true
            val lastSearchItem = it[0]
            view?.last_search_name?.text =
                    lastSearchItem.name
            view?.last_search_name?.setOnClickListener {
                onSaved(lastSearchItem)
            }
        }
    }

    /**
     * The save observer in the search button navigates only when the emitted params carry a
     * non-zero id, so the id is cleared first.
     */
    private fun resetSearchParams() {
        sharedViewModel.searchParams.id = 0
        sharedViewModel.searchParams.discriminatorId = null
    }

    /**
     * Restores the controls from params. Only "location" switches tabs, and any other transaction
     * leaves the tab state untouched. Budget is active when priceMax > 0 and surface when areaMin
     * > 0. Options is active when any option, room or bedroom bound, or furnished flag is set, or
     * when the estate types differ from the defaults. For example, minRoom = 2 alone activates
     * options.
     */
    private fun bindSearchParams(params: SearchParams) {
        if (params.transaction == "location") {
            selectRentTab()
        }
        // Budget button state
        setFilterButtonState(budget_button, params.priceMax > 0)
        // Surface button state
        setFilterButtonState(surface_button, params.areaMin > 0)
        // Options button state
        setFilterButtonState(
            options_button, params.options != null && params.options!!.size > 0 ||
                    (params.minRoom > 0 || params.maxRoom > 0 || params.minBedRoom > 0 || params.maxBedRoom > 0) ||
                    params.furnished != null || params.estateType != SearchParamsKt.getDefaultEstateTypes()
        )
        // Filling selected locations chips group
        params.locations?.apply {
            // Adds one chip per stored location without clearing existing chips first.
            forEach { selected_locations.addLocationChip(it) }
        }
    }

    /**
     * Marks rent as selected and makes it non-clickable; the tab listeners check isClickable, so
     * tapping the selected tab does not rewrite the transaction.
     */
    private fun selectRentTab() {
        rent_tab.apply {
            typeface =
                ResourcesCompat.getFont(requireActivity(), R.font.lato_bold)
            isClickable = false
            setTextColor(Color.WHITE)
            setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.arrow_up)
        }
        sale_tab.apply {
            typeface =
                ResourcesCompat.getFont(requireActivity(), R.font.lato_regular)
            isClickable = true
            setTextColor(resources.getColor(R.color.light_grey))
            setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        }
    }

    /**
     * Mirror of selectRentTab with the roles of the two tabs swapped.
     */
    private fun selectSaleTab() {
        sale_tab.apply {
            typeface =
                ResourcesCompat.getFont(requireActivity(), R.font.lato_bold)
            isClickable = false
            setTextColor(Color.WHITE)
            setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.arrow_up)
        }
        rent_tab.apply {
            typeface =
                ResourcesCompat.getFont(requireActivity(), R.font.lato_regular)
            isClickable = true
            setTextColor(resources.getColor(R.color.light_grey))
            setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        }
    }

    /**
     * The Rx subscriptions created below return disposables that are not kept, which this lint
     * suppression covers.
     */
    @SuppressLint("CheckResult")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as AppCompatActivity).setSupportActionBar(toolbar)

        // Feeds the new-offer count into the subtitle, with this fragment as lifecycle owner.
        reObserve(searchEngineViewModel.adCount, this, newOffersObserver)

        // Transaction switch
        sale_tab.setOnClickListener {
            if (it.isClickable) {
                // "vente" and "location" are the transaction values; bindSearchParams tests for
                // "location" to pick the rent tab.
                sharedViewModel.searchParams.transaction = "vente"
                selectSaleTab()
            }
        }
        rent_tab.setOnClickListener {
            if (it.isClickable) {
                sharedViewModel.searchParams.transaction = "location"
                selectRentTab()
            }
        }

        // Locate feature
        val autoCompleteTextView = location_autocomplete
        // On a granted permission the tracker reports a position, which is turned into a city name
        // and typed into the autocomplete field. That text change feeds the suggestion pipeline
        // set up further down. A denied permission does nothing.
        btn_locate.setOnClickListener {
            // Ask for location permission
            RxPermissions(requireActivity())
                .request(Manifest.permission.ACCESS_FINE_LOCATION)
                .debounce(5, TimeUnit.SECONDS)
                .subscribe(
                    { granted ->
                        if (granted) {
                            // The tracker and the listener are both null-safe, so a missing
                            // instance silently skips location lookup.
                            val tracker = GeopositionTracker.getInstance(activity)
                            tracker?.setOnAdvancedLocationListener(
                                object : GeopositionTracker.AdvancedLocationListener() {
                                    override fun onLocationChanged(location: Location) {
                                        activity?.let { activity ->
                                            getCityFromLocation(activity, location)?.originalvalue?.let {
                                                Timber.d("User city: $it")
                                                autoCompleteTextView.requestFocus()
                                                autoCompleteTextView.setText(it)
                                            }
                                        }
                                    }
                                })
                            tracker?.setMode(1)
                            tracker?.startLocation()
                        }
                    })
        }

        // Search bar
        btn_search.setOnClickListener {
            // Reset client
            sharedViewModel.searchParams.client = null
            // Drops the id and discriminator so the save yields fresh params. Earlier observers
            // are removed before re-observing, so repeated taps do not stack navigations.
            resetSearchParams()
            searchEngineViewModel.savedSearch.removeObservers(this)
            searchEngineViewModel.saveSearch(sharedViewModel.searchParams)
            searchEngineViewModel.savedSearch.observe(this,
                Observer<SearchParams> {
                    // Navigation waits until the saved params carry a non-zero id; the shared
                    // params are replaced by the saved copy first, so the ad list sees that id.
                    if (it.id != 0) {
                        sharedViewModel.updateSearchParams(it)
                        findNavController().navigate(SearchEngineDirections.companion.toAdsListAction())
                    }
                })
        }

        // Search list
        search_list.isNestedScrollingEnabled = false
        // Vertical scrolling is disabled and nested scrolling is off, so the list lays out all
        // rows and scrolls with its parent container.
        search_list.layoutManager = object : LinearLayoutManager(context) {
            override fun canScrollVertically() = false
        }

        // Filter buttons
        budget_button.setOnClickListener(object : DebouncedClickListener(1000) {
            // Shown through childFragmentManager, so the dialog is a child of this fragment; its
            // filter callbacks arrive at onPriceFilterSelected or onSurfaceFilterSelected.
            override fun onThrottledClick(v: View?) {
                CriteriaDialogFragment.companion.newInstance("budget")
                    .show(childFragmentManager, "BottomDialogFragment")
            }
        })
        surface_button.setOnClickListener(object : DebouncedClickListener(1000) {
            override fun onThrottledClick(v: View?) {
                CriteriaDialogFragment.companion.newInstance("surface")
                    .show(childFragmentManager, "BottomDialogFragment")
            }
        })
        // Criteria
        options_button.setOnClickListener(object : DebouncedClickListener(1000) {
            override fun onThrottledClick(v: View?) {
                // Clears the id and discriminator before advanced criteria are edited, just as the
                // search button does.
                resetSearchParams()
                AdvancedSearchFragment.newInstance().show(
                    childFragmentManager,
                    AdvancedSearchFragment::class.simpleName
                )
            }
        })
        // Locations
        selected_locations.setLocationItemClickListener(
            object : SelectedLocationsLayout.OnLocationItemClickListener {
                // Removes the tapped location from the params. The chip group is hidden only when
                // the list is null or becomes empty; otherwise the method returns early.
                override fun onLocationItemClick(text: String) {
                    // Removing location
                    sharedViewModel.searchParams.locations?.remove(text)
                    // Hide if list is missing or empty
                    if (sharedViewModel.searchParams.locations != null &&
                        sharedViewModel.searchParams.locations!!.size != 0) {
                        return
                    }
                    selected_locations.isVisible = false
                }
            }
        )

        // Locations autocomplete
        autoSuggestAdapter = FilterableStringAdapter(requireActivity(), android.R.layout.simple_dropdown_item_1line)
        autoCompleteTextView.apply {
            // The dropdown filters from 2 characters, but remote lookups need more than 3. Typing
            // "Lyon" quickly sends one request 300 ms after the last key, while "Par" sends none.
            threshold = 2//will start working from second character
            setAdapter(autoSuggestAdapter)//setting the adapter data into the AutoCompleteTextView
            onItemClickListener = object : AdapterView.OnItemClickListener {
                override fun onItemClick(parent: AdapterView<*>?, selectedView: View?, position: Int, id: Long) {
                    // Adds the picked suggestion, then clears the field; the empty text is dropped
                    // by the length filter, so no lookup follows.
                    autoSuggestAdapter.itemAt(position)?.let { addLocation(it) }
                    setText("")
                    activity?.hideKeyboard()
                }
            }
            textChanges()
                .filter { it.length > 3 }
                .debounce(300, TimeUnit.MILLISECONDS)//Prevent multiple suggestion service calls
                .map { it.toString() }
                .subscribe { text: String ->
                    searchEngineViewModel.searchLocations(
                        text
                    )
                }
        }

        // Registered only after autoSuggestAdapter is assigned above, since the observer writes
        // into it.
        reObserve(searchEngineViewModel.locationSuggestions, this, suggestionsObserver)

        // Toolbar
        (activity as AppCompatActivity).setSupportActionBar(toolbar)
        btn_search.setText(R.string.button_search)

        // The adapter reports row clicks and deletes back to this fragment through onSearchClick
        // and onSearchDelete.
        searchListAdapter = SearchParamsAdapter(this)
        search_list.adapter = searchListAdapter

        // Adds a bottom gap of spacing_4, converted from pixels to an Int, to each row.
        search_list.addItemDecoration(
            BottomSpacingDecoration(resources.getDimension(R.dimen.spacing_4).toInt(), null)
        )

        // Saved alerts fill the list, and the stored params list drives the last-search row.
        reObserve(searchEngineViewModel.alerts, this, searchResultsObserver)
        reObserve(searchEngineViewModel.searchParamsList, this, lastSearchObserver)
        // Runs last, after all views are wired, so the controls reflect the current shared params,
        // including on return from the ad list.
        bindSearchParams(sharedViewModel.searchParams)
    }

    /**
     * The delete icon of a saved search only removes its alert; it does not navigate.
     */
    override fun onSearchDelete(searchParams: SearchParams) {
        searchEngineViewModel.removeAlert(searchParams)
    }

    /**
     * The shared params are replaced before navigating. Any earlier observer is removed so one
     * click navigates once. The observer is attached before updateAlertDate so its result is
     * caught, and any result, success or not, navigates.
     */
    override fun onSearchClick(searchParams: SearchParams) {
        sharedViewModel.updateSearchParams(searchParams)
        searchEngineViewModel.updateResult.removeObservers(this)
        searchEngineViewModel.updateResult.observe(this,
            Observer<NetworkResults<SearchParams>> {
                findNavController().navigate(SearchEngineDirections.companion.toAdsListAction())
            })
        searchEngineViewModel.updateAlertDate(searchParams)
    }

    /**
     * Navigates straight to the ad list with the given params; nothing is saved here.
     */
    override fun onSaved(searchParams: SearchParams) {
        sharedViewModel.updateSearchParams(searchParams)
        findNavController().navigate(SearchEngineDirections.companion.toAdsListAction())
    }

    /**
     * Dialog callbacks only ever activate a button; deactivation happens only through
     * bindSearchParams.
     */
    override fun onPriceFilterSelected() {
        setFilterButtonState(budget_button, true)
    }

    override fun onSurfaceFilterSelected() {
        setFilterButtonState(surface_button, true)
    }

    /**
     * Active: green background, white text, plain arrow. Inactive: white background, regular text
     * color, green arrow.
     */
    private fun setFilterButtonState(view: TextView, state: Boolean) {
        if (state) {
            view.setBackgroundResource(R.drawable.green_with_corners)
            view.setTextColor(ContextCompat.getColor(view.context, R.color.white))
            view.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_drop_down, 0)
        } else {
            view.setBackgroundResource(R.drawable.white_with_corners)
            view.setTextColor(ContextCompat.getColor(view.context, R.color.text_color))
            view.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_drop_down_green, 0)
        }
    }

    /**
     * Assigned in onViewCreated before searchResultsObserver is registered, since that observer
     * submits lists to it.
     */
    private lateinit var searchListAdapter: SearchParamsAdapter
    /**
     * Requires searchParams.locations to be non-null, since the !! throws otherwise. A location
     * already in the list is ignored, and the chip is added only while the view exists.
     */
    private fun addLocation(it: String) {
        val locations = sharedViewModel.searchParams.locations!!
        if (!locations.contains(it)) {
            sharedViewModel.searchParams.locations!!.add(it)
            view?.selected_locations?.addLocationChip(it)
        }
    }

    /**
     * Hides any keyboard left open when the screen is shown.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        activity?.hideKeyboard()
    }

    private var firebaseAnalytics: FirebaseAnalytics? = null
    /**
     * Both view models are created here, before any view exists, because onViewCreated relies on
     * them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // initialize view models
        sharedViewModel =
            ViewModelProviders.of(requireActivity(), SearchViewModelFactory())[SearchViewModel::class.java]
        // initialize view models
        val searchModelFactory = SearchModelFactory(
            FigimmoDB.getInstance(activity).searchParamsDao,
            LocationsLoader(ExplorimmoApp.fiLocationApi),
            SearchCountLoader(ExplorimmoApp.classifiedSearchApi),
            SaveSearchParamsUseCase(FigimmoDB.getInstance(activity).searchParamsDao),
            RemoveAlertUseCase(
                FcnsRepository(
                    ExplorimmoApp.notificationApi, FigimmoDB.getInstance(activity).searchParamsDao
                )
            ),
            SearchAlertsLoader(
                FigimmoDB.getInstance(activity).searchParamsDao,
                ExplorimmoApp.classifiedSearchApi
            ),
            UpdateSearchParamsUseCase(
                FigimmoDB.getInstance(activity).searchParamsDao
            )
        )

        // Tied to this fragment's lifecycle, unlike sharedViewModel.
        searchEngineViewModel =
            ViewModelProviders.of(this, searchModelFactory)[SearchEngineViewModel::class.java]
        // Logs a "Screenview" event tagged "moteur" with no transaction type; the !! cannot fail
        // because the instance was just assigned.
        firebaseAnalytics = FirebaseAnalytics.getInstance(requireActivity())
        val params = Bundle().apply {
            putString("libelle", "moteur")
            putString("typeTransaction", "NA")
        }
        firebaseAnalytics!!.logEvent("Screenview", params)
    }

    /**
     * attachToRoot is false because the fragment manager attaches the returned view itself.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_search_engine, container, false)
    }

    /**
     * The toolbar's home button behaves like the system back button; other items go to the default
     * handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                activity?.onBackPressed()
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }
}

// The views of fragment_search_engine, looked up by id.
private val View.search_engine_subtitle: TextView get() = findViewById(R.id.search_engine_subtitle)
/**
 * The View-receiver lookups are reached through view?. in the observers, so they do nothing once
 * the view is gone.
 */
private val View.search_list_title: TextView get() = findViewById(R.id.search_list_title)
private val View.last_search_group: View get() = findViewById(R.id.last_search_group)
private val View.last_search_name: TextView get() = findViewById(R.id.last_search_name)
private val View.selected_locations: SelectedLocationsLayout get() = findViewById(R.id.selected_locations)
/**
 * Delegates to the View version through requireView, which throws if the fragment has no view.
 */
private val Fragment.selected_locations: SelectedLocationsLayout get() = requireView().selected_locations
/**
 * Each Fragment-receiver property calls findViewById on every access and caches nothing; like
 * requireView it is valid only between onViewCreated and view destruction.
 */
private val Fragment.budget_button: TextView get() = requireView().findViewById(R.id.budget_button)
private val Fragment.surface_button: TextView get() = requireView().findViewById(R.id.surface_button)
private val Fragment.options_button: TextView get() = requireView().findViewById(R.id.options_button)
private val Fragment.sale_tab: TextView get() = requireView().findViewById(R.id.sale_tab)
private val Fragment.rent_tab: TextView get() = requireView().findViewById(R.id.rent_tab)
private val Fragment.toolbar: androidx.appcompat.widget.Toolbar get() = requireView().findViewById(R.id.toolbar)
private val Fragment.location_autocomplete: android.widget.AutoCompleteTextView get() = requireView().findViewById(R.id.location_autocomplete)
private val Fragment.btn_locate: View get() = requireView().findViewById(R.id.btn_locate)
private val Fragment.btn_search: TextView get() = requireView().findViewById(R.id.btn_search)
private val Fragment.search_list: RecyclerView get() = requireView().findViewById(R.id.search_list)
