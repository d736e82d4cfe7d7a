/*
 * Shows a paged list of real-estate search results with a result count, a progress bar, sort and
 * edit-search menus, bookmarking, one-click contact and alert creation. onCreate takes the search
 * parameters from an activity-scoped SearchViewModel and may start the search on an
 * activity-scoped RealEstateViewModel. observeViewModel binds that view model's count, paged list
 * and loading state to the UI, and it runs again after each new search from onSaved or the sort
 * dialog. Row actions come back from RealEstateListAdapter through the OnAdClickListener methods.
 * A contact answer arrives either through the contactResult LiveData or through onActivityResult
 * with request code 333.
 */
package com.quabedor.android.explorimmo.ui.ads

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import androidx.paging.PagedList
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ads.BannerAds
import app.analytics.sendBookmarkTag
import app.analytics.sendInteractionKpi
import app.data.util.LiveDataExtensionsKt.reObserve
import app.domain.usecase.ContactSender
import app.domain.usecase.SearchAlertCreator
import app.analytics2.AnalyticsTracker
import app.agency.decor.BottomSpacingDecoration
import app.realestate.ui.OnAdClickListener
import app.realestate.ui.RealEstateListAdapter
import app.realestate.ui.RealEstateViewModel
import app.realestate.ui.RealEstateViewModelFactory
import app.adsearch.vm.AdvancedSearchFragment
import app.adsearch.vm.SaveSearchCallback
import app.ui.contact.SearchViewModel
import app.ui.contact.SearchViewModelFactory
import app.ui.contact.ContactActionsKt.showRateDialog
import app.ui.contact.ContactActionsKt.showToast
import app.util.isRateDialogAlreadyShown
import com.quabedor.android.explorimmo.R
import com.quabedor.android.explorimmo.config.ExplorimmoApp
import com.quabedor.android.explorimmo.data.FigimmoDB
import com.quabedor.android.explorimmo.data.model.NetworkResults
import com.quabedor.android.explorimmo.data.model.ad.RealEstate
import com.quabedor.android.explorimmo.data.model.adSearch.SearchParams
import com.quabedor.android.explorimmo.data.model.user.User
import com.quabedor.android.explorimmo.fcns.FcnsRepository
import com.quabedor.android.explorimmo.legacy.NumberManipulation
import com.quabedor.android.explorimmo.legacy.PrefsManager
import com.quabedor.android.explorimmo.ui.adDetails.AdDetailFragment
import com.quabedor.android.explorimmo.ui.contact.ContactAgencyActivity
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.listItemsSingleChoice
import com.bumptech.glide.Glide
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.smartadserver.android.library.SASBannerView

class AdsListFragment : Fragment(), OnAdClickListener, SaveSearchCallback {
    override fun onPhoneClick() {
    }

    /**
     * Remembers the ad and its row because onActivityResult only receives codes. Only the latest
     * click is kept, so a second click before the first result overwrites the first one.
     */
    override fun onAdClick(position: Int, realEstate: RealEstate) {
        pendingRealEstate = realEstate
        pendingPosition = position
        ContactAgencyActivity.start2(this, realEstate)
    }

    /**
     * On tablets the detail opens beside the list through openAdDetail. On phones the pager
     * destination receives the tapped position under "index". The tablet path throws if the
     * adapter has no list or the item at that position is not loaded yet.
     */
    override fun onImageClick(position: Int) {
        if (resources.getBoolean(R.bool.isTablet)) {
            val realEstate = adsAdapter.currentList!![position]!!
            openAdDetail(position, realEstate.id)
        } else {
            findNavController()
                .navigate(
                    R.id.action_adsListFragment_to_adsVPFragment,
                    bundleOf("index" to position)
                )
        }
    }

    /**
     * Checking the bookmark saves the ad to favorites. Unchecking only calls markViewed on the ad.
     */
    override fun onBookmarkClick(realEstate: RealEstate, clicked: Boolean) {
        activity?.sendBookmarkTag(clicked)
        if (clicked) {
            adSearchViewModel.addToFavorites(realEstate)
        } else {
            adSearchViewModel.markViewed(realEstate)
        }
    }


    override fun onShareClick(position: Int, realEstate: RealEstate) {
        // The `!!` throws if no "User" entry is stored, so this path requires a logged-in user
        // saved as JSON.
        val userString = PrefsManager.getSharedPreferences(activity)
            .getString("User", null)!!

        // Sends the "formulaire" step before the request and the "validation" step on success,
        // both tagged with the ad's transaction type.
        activity?.sendInteractionKpi(
            "demande_Info_1click",
            realEstate.transactionType,
            "annonce/liste",
            "formulaire",
            "NA"
        )

        val user = Gson().fromJson(userString, User::class.java)
        // Observers of earlier one-click contacts go, and the previous answer gives way to progress, so
        // only this ad's own answer marks it contacted.
        adSearchViewModel.contactResult.removeObservers(this)
        adSearchViewModel.contactResult.value = NetworkResults.loading(true)
        adSearchViewModel.contactAgency(user, realEstate)
        // The observer is tied to the fragment's lifecycle, not the view's. LiveData first hands a
        // new observer the current value, which at this point is the loading state set just above.
        adSearchViewModel.contactResult.observe(this, Observer {
            when (it) {
                is NetworkResults.Progress -> {
                }
                is NetworkResults.Success -> {
                    activity?.sendInteractionKpi(
                        "demande_Info_1click",
                        realEstate.transactionType,
                        "annonce/liste",
                        "validation",
                        "NA"
                    )
                    // The contact time is stamped on the ad before markContacted.
                    // notifyItemChanged then redraws only the row at the position captured when
                    // the click happened.
                    realEstate.diTime = System.currentTimeMillis()
                    adSearchViewModel.markContacted(realEstate)
                    adsAdapter.notifyItemChanged(position)
                    if (!requireActivity().isRateDialogAlreadyShown())
                        showRateDialog(requireActivity())
                }
                is NetworkResults.Failure -> {
                    activity?.let { showToast(it, getString(R.string.message_error_connection)) }
                    // The row is redrawn after a failure too, so it returns to its state from
                    // before the click.
                    adsAdapter.notifyItemChanged(position)
                }
            }
        })
    }

    /**
     * adSearchViewModel and sharedViewModel are assigned in onCreate and adsAdapter in
     * onViewCreated. searchParams starts from the shared view model and is later replaced by
     * onSaved or by a successful alert creation.
     */
    private lateinit var adSearchViewModel: RealEstateViewModel
    private lateinit var adsAdapter: RealEstateListAdapter
    private lateinit var searchParams: SearchParams
    private lateinit var sharedViewModel: SearchViewModel

    /**
     * The observers are kept as fields so that each observeViewModel call passes the same
     * instances to reObserve.
     */
    private val realEstateObserver = Observer<PagedList<RealEstate>> {
        adsAdapter.submitList(it)
    }

    private var pendingRealEstate: RealEstate? = null
    private var pendingPosition: Int? = null
    /**
     * The plural form is chosen by the count and the number is formatted by formatBigNumber. For
     * example, a count of 1 picks the "one" form. A value that arrives after the view is gone
     * changes nothing because of `view?`.
     */
    private val countObserver = Observer<Int> {
        view?.findViewById<TextView>(R.id.toolbar_title)?.text = resources.getQuantityString(
            R.plurals.number_ads, it, NumberManipulation.formatBigNumber(it)
        )
    }
    /**
     * The progress bar is visible only while the list result is Progress. Success and Failure both
     * hide it.
     */
    private val resultsObserver = Observer<NetworkResults<List<RealEstate>>> {
        when (it) {
            is NetworkResults.Success -> {
                view?.findViewById<ProgressBar>(R.id.progress_bar)?.isVisible = false
            }
            is NetworkResults.Progress -> {
                view?.findViewById<ProgressBar>(R.id.progress_bar)?.isVisible = true
            }
            is NetworkResults.Failure -> {
                view?.findViewById<ProgressBar>(R.id.progress_bar)?.isVisible = false
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 333: request started by ContactAgencyActivity from onAdClick
        if (requestCode == 333 && resultCode == Activity.RESULT_OK) {
            // The pending fields are not cleared here, so a later RESULT_OK for code 333 marks the
            // same ad again. The rate dialog only appears if it has not already been shown.
            pendingRealEstate?.let { adSearchViewModel.markContacted(it) }
            pendingPosition?.let { adsAdapter.notifyItemChanged(it) }
            if (!requireActivity().isRateDialogAlreadyShown())
                showRateDialog(requireActivity())
        }
    }

    /**
     * Called when the advanced search is saved. It replaces the parameters, runs the new search
     * and rebinds the observers to the view model's current streams.
     */
    override fun onSaved(searchParams: SearchParams) {
        this.searchParams = searchParams
        adSearchViewModel.search(searchParams)
        observeViewModel()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)

        // Both view models are scoped to the activity, so every fragment of that activity that
        // asks for them gets the same instances and state.
        sharedViewModel =
            ViewModelProviders.of(requireActivity(), SearchViewModelFactory()).get(SearchViewModel::class.java)
        searchParams = sharedViewModel.searchParams

        adSearchViewModel = ViewModelProviders.of(
            requireActivity(), RealEstateViewModelFactory(
                FigimmoDB.getInstance(activity).realEstateDao,
                ContactSender(
                    ExplorimmoApp.immobilierApi,
                    FigimmoDB.getInstance(activity).realEstateDao
                ),
                SearchAlertCreator(
                    FcnsRepository(
                        ExplorimmoApp.notificationApi,
                        FigimmoDB.getInstance(activity).searchParamsDao
                    )
                )
            )
        ).get(RealEstateViewModel::class.java)

        // The search runs only when the shared view model flags newly set parameters. Clearing the
        // flag means that recreating this fragment reuses the results already held by the
        // activity-scoped view model instead of searching again.
        if (sharedViewModel.paramsSet) {
            sharedViewModel.paramsSet = false
            adSearchViewModel.search(searchParams)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? =
        inflater.inflate(R.layout.fragment_ad_list, container, false)

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // The menu is inflated with the activity's inflater rather than the one passed in, into
        // the same menu.
        activity?.menuInflater?.inflate(R.menu.ad_list, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        R.id.menu_edit_search -> {
            AdvancedSearchFragment.newInstance()
                .show(childFragmentManager, AdvancedSearchFragment::class.simpleName)
            true
        }
        R.id.menu_sort -> {
            // The dialog preselects the current sort index from searchParams.sorts. The chosen
            // index is logged as a string, for example index 2 becomes "2", and is then passed to
            // sortAndSearch together with the current parameters.
            MaterialDialog(requireActivity())
                .title(R.string.sortpicker_key_text)
                .listItemsSingleChoice(
                    R.array.sort_labels,
                    initialSelection = searchParams.sorts
                ) { _, index, _ ->
                    val bundle = Bundle().apply {
                        putString("typeTri", index.toString())
                    }
                    FirebaseAnalytics.getInstance(requireActivity())
                        .logEvent("InteractionTri", bundle)
                    adSearchViewModel.sortAndSearch(index, searchParams)
                    // A new search is followed by a rebind so the observers follow the view
                    // model's current streams.
                    observeViewModel()
                }
                .show()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The fragment's own toolbar becomes the activity's action bar, showing a chevron as the
        // up indicator instead of the home icon.
        val toolbar = activity as AppCompatActivity
        toolbar.setSupportActionBar(requireView().findViewById<Toolbar>(R.id.toolbar))
        toolbar.supportActionBar?.setDisplayShowHomeEnabled(false)
        toolbar.supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_chevron_left)
        toolbar.supportActionBar?.setDisplayHomeAsUpEnabled(true)

        BannerAds
            .loadBanner(
                requireActivity(),
                this,
                view.findViewById<SASBannerView>(R.id.smartad_container),
                requireActivity().getString(R.string.smartadserver_pageid_banner_list_ads)
            )

        val rv = requireView().findViewById<RecyclerView>(R.id.ads_rv)
        val llm = LinearLayoutManager(activity)

        rv.layoutManager = llm

        adsAdapter = RealEstateListAdapter(Glide.with(this@AdsListFragment), this)
        rv.adapter = adsAdapter

        // Both dimensions are converted from float pixels to whole pixels by truncation before
        // they reach the decoration.
        val size: Int = resources.getDimension(R.dimen.spacing_16).toInt()
        val bannerheight: Int = resources.getDimension(R.dimen.adbanner_height).toInt()
        rv.addItemDecoration(BottomSpacingDecoration(size, bannerheight))

        // These calls need the adapter created above and searchParams set in onCreate.
        // observeViewModel hands values to adsAdapter, which only exists from this point on.
        observeViewModel()
        updateAlertButtonVisibility()
        AnalyticsTracker.trackSearch("searched_property", searchParams)

        val bundle = Bundle().apply {
            putString("libelle", "annonce/liste")
            // Maps the transaction type for analytics. "vente" becomes "Achat", "location" stays
            // "location", and any other value, including an unknown one, becomes "NA".
            putString(
                "typeTransaction", when (searchParams.transaction) {
                    "vente" -> "Achat"
                    "location" -> "location"
                    else -> "NA"
                }
            )
        }
        FirebaseAnalytics.getInstance(requireActivity()).logEvent("Screenview", bundle)
        requireView().findViewById<TextView>(R.id.btn_create_alert).setOnClickListener {
            adSearchViewModel.createAlert(searchParams)
            // Earlier searchResults observers are removed first, so repeated taps leave only one
            // observer attached.
            adSearchViewModel.searchResults.removeObservers(this@AdsListFragment)
            adSearchViewModel.searchResults.observe(
                this@AdsListFragment,
                object : Observer<NetworkResults<SearchParams>> {
                    override fun onChanged(result: NetworkResults<SearchParams>) {
                        when (result) {
                            is NetworkResults.Progress -> {
                            }
                            is NetworkResults.Success -> {
                                // On success the returned parameters replace the current ones and
                                // the button is hidden, matching what updateAlertButtonVisibility
                                // does for parameters that have a discriminatorId.
                                searchParams = result.data
                                requireView().findViewById<TextView>(R.id.btn_create_alert).isVisible =
                                    false
                                activity?.let { showToast(it, getString(R.string.create_alert_success)) }
                            }
                            is NetworkResults.Failure -> {
                                activity?.let { showToast(it, getString(R.string.create_alert_error)) }
                            }
                        }
                    }
                })
        }

    }

    /**
     * Assumes the adapter already holds an item at this position; the `!!` throws otherwise. A
     * first view is stamped only when viewedTime is still 0, and that change is made only on the
     * in-memory ad to redraw its row. The detail replaces whatever is currently in
     * details_nav_container.
     */
    private fun openAdDetail(position: Int, id: String) {
        val realEstate = adsAdapter.currentList!![position]!!
        realEstate.let {
            if (it.viewedTime == 0L) {
                it.viewedTime = System.currentTimeMillis()
                adsAdapter.notifyItemChanged(position)
            }
        }
        childFragmentManager.beginTransaction().replace(
            R.id.details_nav_container,
            AdDetailFragment.newInstance(id)
        ).commit()
    }

    private fun updateAlertButtonVisibility() {
        // The create-alert button is shown only while the current parameters have no
        // discriminatorId.
        if (searchParams.discriminatorId == null) {
            requireView().findViewById<TextView>(R.id.btn_create_alert).isVisible = true
        } else {
            requireView().findViewById<TextView>(R.id.btn_create_alert).isVisible = false
        }
    }

    private fun observeViewModel() {
        // Each of the three streams is nullable and is skipped while it is null, for example
        // before any search has run.
        adSearchViewModel.totalCount?.let { reObserve(it, this, countObserver) }
        adSearchViewModel.pagedList?.let { reObserve(it, this, realEstateObserver) }
        adSearchViewModel.realEstateList?.let { reObserve(it, this, resultsObserver) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
