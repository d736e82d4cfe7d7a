/*
 * Shows the user's own ad lists in one RecyclerView and switches between three AdListViewModel
 * sources by tab: position 0 is latestAds, 1 is favoriteAds and 2 is contactedAds. removeMode in
 * the view model keeps the chosen tab, so a recreated view selects it again. Each source has an
 * observer that passes a successful list to showAdsList, which shows either the list or the
 * no_items view. A contextual action mode, started from the delete menu item or from onPhoneClick,
 * turns on multi-select; its remove action asks the view model to delete the selected ads and
 * closes the mode once removeResult reports success. Row callbacks from RealEstateAdapter open the
 * agency contact screen, send a one-click contact, open a pager or change bookmarks.
 */
package com.quabedor.android.explorimmo.ui.myads

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.ActionMode
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import androidx.core.view.ViewCompat

import com.quabedor.android.explorimmo.R
import com.quabedor.android.explorimmo.config.ExplorimmoApp
import com.quabedor.android.explorimmo.data.FigimmoDB
import com.quabedor.android.explorimmo.data.model.NetworkResults
import com.quabedor.android.explorimmo.data.model.ad.RealEstate
import com.quabedor.android.explorimmo.data.model.user.User
import com.quabedor.android.explorimmo.legacy.PrefsManager
import com.quabedor.android.explorimmo.ui.contact.ContactAgencyActivity
import com.google.android.material.tabs.TabLayout
import com.google.firebase.analytics.FirebaseAnalytics
import com.smartadserver.android.library.SASBannerView

import app.analytics.sendBookmarkTag
import app.analytics.sendInteractionKpi
import app.ads.BannerAds
import app.agency.decor.BottomSpacingDecoration
import app.data.util.LiveDataExtensionsKt.clearItems
import app.data.util.LiveDataExtensionsKt.reObserve
import app.domain.usecase.ClearBookmarkTimeUseCase
import app.domain.usecase.ClearDiTimeUseCase
import app.domain.usecase.ClearViewedTimeUseCase
import app.domain.usecase.ContactSender
import app.realestate.ui.OnAdClickListener
import app.ui.contact.ContactActionsKt.showToast

import com.bumptech.glide.Glide
import com.google.gson.Gson

import app.ads.holder.AdListViewModel
import app.ads.holder.AdListViewModelFactory
import app.ads.holder.MyAdsVPFragmentDirections
import app.ads.holder.RealEstateAdapter

/**
 * Acts as the adapter's OnAdClickListener, so every row action arrives here with its row position,
 * which is later used to redraw just that row.
 */
class MyAdsFragment : Fragment(), OnAdClickListener {

    /**
     * Built in onCreate and scoped to this fragment; the adapter receives the same instance, so it
     * must exist before onCreateView builds the adapter.
     */
    private lateinit var myAdsViewModel: AdListViewModel
    private lateinit var tabLayout: TabLayout

    private lateinit var bookmarksRv: RecyclerView
    private lateinit var bookmarksAdapter: RealEstateAdapter
    /**
     * Set in onCreateActionMode; the observers and tab switches retitle or finish it through safe
     * calls, so they do nothing while it is null.
     */
    private var actionMode: ActionMode? = null
    /**
     * Stored by onAdClick so that onActivityResult knows which ad and which row to mark as
     * contacted when the contact screen returns.
     */
    private var selectedRealEstate: RealEstate? = null
    private var selectedPosition: Int? = null

    private val actionModeCallback = object : ActionMode.Callback {
        override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
            mode.title = getString(R.string.select_ads)
            // The menu has only one item, so onActionItemClicked does not need to check which item
            // was tapped.
            menu.add(getString(R.string.remove))
            actionMode = mode
            return true
        }

        override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
            myAdsViewModel.removeSelectedAds()
            // The observer is attached after the removal request; success finishes the mode, and
            // any failure leaves it open with a toast.
            myAdsViewModel.removeResult.observe(this@MyAdsFragment, removeResultObserver)
            return true
        }

        // Returning false tells the framework that the menu was not changed on refresh.
        override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean = false

        // Runs on every way out of the mode, including the Done button, back, and finish() after a
        // removal, a tab switch or onDestroyView. It undoes startSelectionMode, empties the
        // selection and redraws all rows.
        override fun onDestroyActionMode(mode: ActionMode) {
            ViewCompat.setNestedScrollingEnabled(bookmarksRv, true)
            myAdsViewModel.isMultiSelectEnabled = false
            clearItems(myAdsViewModel.selectedAds)
            bookmarksAdapter.notifyDataSetChanged()
        }

    }

    /**
     * Keeps the action mode title in step with the selection. With 3 ads selected, the plural
     * string gets 3 as both the quantity and the format argument; at zero the title goes back to
     * the plain prompt.
     */
    private val selectedCountObserver = object : Observer<ArrayList<RealEstate>> {
        override fun onChanged(bookmarks: ArrayList<RealEstate>) {
            if (bookmarks.size > 0) {
                actionMode?.apply {
                    title =
                        resources.getQuantityString(R.plurals.selected_ads, bookmarks.size, bookmarks.size)
                }
            } else {
                actionMode?.apply {
                    title = getString(R.string.select_ads)
                }
            }
        }
    }

    /**
     * NoItemsSelectedToRemoveException gets its own message and any other failure shows the
     * generic error; in both cases the mode stays open.
     */
    private val removeResultObserver = object : Observer<NetworkResults<Unit>> {
        override fun onChanged(results: NetworkResults<Unit>) {
            if (results is NetworkResults.Success) {
                actionMode?.finish()
            } else if (results is NetworkResults.Failure) {
                when (results.e) {
                    is NoItemsSelectedToRemoveException -> {
                        activity?.let { showToast(it, getString(R.string.no_ads_selected)) }
                    }
                    else -> {
                        activity?.let { showToast(it, getString(R.string.error)) }
                    }
                }
            }
        }

    }

    /**
     * The mapping 0, 1, 2 to latestAds, favoriteAds, contactedAds is repeated here, in
     * observeTabData and in onCreateView, and removeMode stores the same index.
     */
    private val tabSelectionListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            // A null tab sets removeMode to 0, but observeTabData gets null, matches no branch and
            // observes nothing.
            myAdsViewModel.removeMode = tab?.position ?: 0
            observeTabData(tab?.position)
            // The selection belongs to the previous tab's list, so any open action mode ends here;
            // onDestroyActionMode then clears the selection.
            actionMode?.finish()
        }

        override fun onTabReselected(tab: TabLayout.Tab?) {

        }

        // Dropping the old tab's observers stops a late result from the previous source from
        // replacing the list of the newly selected tab.
        override fun onTabUnselected(tab: TabLayout.Tab?) {
            when (tab?.position) {
                0 -> myAdsViewModel.latestAds.removeObservers(this@MyAdsFragment)
                1 -> myAdsViewModel.favoriteAds.removeObservers(this@MyAdsFragment)
                2 -> myAdsViewModel.contactedAds.removeObservers(this@MyAdsFragment)
            }
        }

    }

    /**
     * Each branch attaches one list observer. Position 1 also logs a Firebase Screenview event,
     * with libelle set to favoris, before observing.
     */
    private fun observeTabData(params: Int?) {
        when (params) {
            0 -> reObserve(myAdsViewModel.latestAds, this, allAdsObserver)
            1 -> {
                activity?.let {
                    val bundle = Bundle().apply {
                        putString("libelle", "favoris")
                        putString("typeTransaction", "NA")
                    }
                    FirebaseAnalytics.getInstance(it)
                        .logEvent("Screenview", bundle)
                }
                reObserve(myAdsViewModel.favoriteAds, this, favoritesObserver)
            }
            2 -> reObserve(myAdsViewModel.contactedAds, this, thirdTabAdsObserver)
        }
    }

    /**
     * The cast requires the host to be an AppCompatActivity. Nested scrolling stays off while
     * selecting and is turned back on in onDestroyActionMode; notifyDataSetChanged redraws every
     * row after multi-select is enabled.
     */
    private fun startSelectionMode() {
        (activity as AppCompatActivity).startSupportActionMode(actionModeCallback)
        ViewCompat.setNestedScrollingEnabled(bookmarksRv, false)
        myAdsViewModel.isMultiSelectEnabled = true
        bookmarksAdapter.notifyDataSetChanged()
    }

    /**
     * Progress is ignored, so the previous list stays on screen until a result arrives. Failure
     * hides the list but does not show no_items.
     */
    private val allAdsObserver = object : Observer<NetworkResults<List<RealEstate>>> {
        override fun onChanged(results: NetworkResults<List<RealEstate>>) {
            when (results) {
                is NetworkResults.Success -> {
                    showAdsList(results.data)
                }
                is NetworkResults.Failure -> {
                    bookmarksRv.visibility = View.GONE
                    activity?.let { showToast(it, getString(R.string.error)) }
                }
                is NetworkResults.Progress -> {

                }
            }
        }

    }

    /**
     * An empty list hides the RecyclerView and shows no_items without submitting anything, so the
     * adapter keeps its last list behind the empty view. The safe call on view skips no_items once
     * the view is gone.
     */
    private fun showAdsList(latestResults: List<RealEstate>) {
        if (latestResults.isEmpty()) {
            bookmarksRv.visibility = View.GONE
            view?.no_items?.visibility = View.VISIBLE
        } else {
            view?.no_items?.visibility = View.GONE
            bookmarksRv.visibility = View.VISIBLE
            bookmarksAdapter.submitList(latestResults)
        }
    }

    /**
     * Handles results the same way as allAdsObserver, as a separate instance for the favourites
     * source at tab position 1.
     */
    private val favoritesObserver = object : Observer<NetworkResults<List<RealEstate>>> {
        override fun onChanged(results: NetworkResults<List<RealEstate>>) {
            when (results) {
                is NetworkResults.Success -> {
                    showAdsList(results.data)
                }
                is NetworkResults.Failure -> {
                    bookmarksRv.visibility = View.GONE
                    activity?.let { showToast(it, getString(R.string.error)) }
                }
                is NetworkResults.Progress -> {

                }
            }
        }

    }


    /**
     * Handles results the same way again, for contactedAds at tab position 2.
     */
    private val thirdTabAdsObserver = object : Observer<NetworkResults<List<RealEstate>>> {
        override fun onChanged(results: NetworkResults<List<RealEstate>>) {
            when (results) {
                is NetworkResults.Success -> {
                    showAdsList(results.data)
                }
                is NetworkResults.Failure -> {
                    bookmarksRv.visibility = View.GONE
                    activity?.let { showToast(it, getString(R.string.error)) }
                }
                is NetworkResults.Progress -> {

                }
            }
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 333 together with RESULT_OK counts; any other result leaves the ad
        // unchanged. The ad and row used here come from the last onAdClick.
        if (requestCode == 333 && resultCode == Activity.RESULT_OK) {
            selectedRealEstate?.let { myAdsViewModel.markAsContacted(it) }
            selectedPosition?.let { bookmarksAdapter.notifyItemChanged(it) }
        }
    }

    /**
     * All five collaborators use the realEstateDao from FigimmoDB.getInstance(activity). The
     * factory is used only when no AdListViewModel exists yet for this fragment, so after
     * recreation the existing one is kept along with its removeMode.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call, onCreateOptionsMenu and onOptionsItemSelected are never invoked for
        // this fragment.
        setHasOptionsMenu(true)
        val localAdDataSource =
            FigimmoDB.getInstance(activity).realEstateDao
        val contactSender =
            ContactSender(ExplorimmoApp.immobilierApi, FigimmoDB.getInstance(activity).realEstateDao)
        val clearViewedTimeUseCase =
            ClearViewedTimeUseCase(FigimmoDB.getInstance(activity).realEstateDao)
        val clearBookmarkTimeUseCase =
            ClearBookmarkTimeUseCase(FigimmoDB.getInstance(activity).realEstateDao)
        val clearDiTimeUseCase =
            ClearDiTimeUseCase(FigimmoDB.getInstance(activity).realEstateDao)
        myAdsViewModel = ViewModelProviders.of(
            this,
            AdListViewModelFactory(
                localAdDataSource, contactSender, clearViewedTimeUseCase, clearBookmarkTimeUseCase, clearDiTimeUseCase
            )
        ).get(AdListViewModel::class.java)

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The delete item does not delete anything itself; it opens selection mode, and
            // removal is done from the action mode.
            R.id.delete -> {
                startSelectionMode()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        activity?.menuInflater?.inflate(R.menu.menu_my_ads, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_myads, container, false)
        (activity as AppCompatActivity).setSupportActionBar(view.toolbar)
        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(false)
        // Loads a banner into smartad_container with the list-bookmarks page id; the item
        // decoration below is given the banner height as one of its spacings.
        val bannerAds = BannerAds
        bannerAds.loadBanner(
            requireActivity(), this, view.findViewById<SASBannerView>(R.id.smartad_container),
            requireActivity().getString(R.string.smartadserver_pageid_banner_list_bookmarks)
        )

        bookmarksRv = view.bookmarks_rv
        bookmarksRv.layoutManager = LinearLayoutManager(activity)
        // The adapter gets Glide, this fragment as its click listener and the view model, which is
        // why the view model must already exist from onCreate.
        bookmarksAdapter = RealEstateAdapter(Glide.with(this), this, myAdsViewModel)
        bookmarksRv.adapter = bookmarksAdapter
        bookmarksRv.addItemDecoration(
            BottomSpacingDecoration(
                resources.getDimension(R.dimen.spacing_16).toInt(),
                resources.getDimension(R.dimen.adbanner_height).toInt()
            )
        )

        tabLayout = view.findViewById(R.id.my_activity_tab)
        tabLayout.addOnTabSelectedListener(tabSelectionListener)
        // Restores the tab stored in removeMode. If that tab is already selected, select() only
        // triggers onTabReselected, which does nothing, so the when below attaches the list
        // observer in every case.
        tabLayout.getTabAt(myAdsViewModel.removeMode)?.select()

        when (myAdsViewModel.removeMode) {
            0 -> reObserve(myAdsViewModel.latestAds, this, allAdsObserver)
            1 -> reObserve(myAdsViewModel.favoriteAds, this, favoritesObserver)
            2 -> reObserve(myAdsViewModel.contactedAds, this, thirdTabAdsObserver)
        }
        // The selection count observer stays attached for the whole life of the view, whichever
        // tab is shown.
        reObserve(myAdsViewModel.selectedAds, this, selectedCountObserver)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Ending the mode here runs onDestroyActionMode while bookmarksRv and the adapter still
        // exist.
        actionMode?.finish()
    }

    override fun onImageClick(position: Int) {
        // Passes the current tab position and the tapped row position to the pager destination.
        findNavController().navigate(MyAdsVPFragmentDirections.factory.actionToMyAdsVP(tabLayout.selectedTabPosition, position))
    }

    override fun onShareClick(position: Int, realEstate: RealEstate) {
        //get user
        val userString = PrefsManager.getSharedPreferences(activity).getString("User", null)!!
        val user: User = Gson().fromJson(userString, User::class.java)
        // Observers of earlier one-click contacts go, and the previous answer gives way to progress, so
        // only this ad's own answer marks it contacted.
        myAdsViewModel.contactResult.removeObservers(this)
        myAdsViewModel.contactResult.value = NetworkResults.loading(true)
        myAdsViewModel.contactAgency(user, realEstate)
        myAdsViewModel.contactResult.observe(this, object : Observer<NetworkResults<Unit>> {
            override fun onChanged(results: NetworkResults<Unit>) {
                when (results) {
                    is NetworkResults.Progress -> {
                    }
                    is NetworkResults.Success -> {
                        activity?.let {
                            it.sendInteractionKpi(
                                "demande_Info_1click",
                                realEstate.transactionType,
                                "annonce/liste",
                                "validation",
                                "NA"
                            )
                        }
                        // The contact time is set on the local object before markAsContacted
                        // receives it, and then only this row is redrawn.
                        realEstate.diTime = System.currentTimeMillis()
                        myAdsViewModel.markAsContacted(realEstate)
                        bookmarksAdapter.notifyItemChanged(position)
                    }
                    is NetworkResults.Failure -> {
                        activity?.let {
                            showToast(it, getString(R.string.message_error_connection))
                        }
                        // The row is redrawn on failure as well, so it is rebuilt from the
                        // unchanged ad.
                        bookmarksAdapter.notifyItemChanged(position)
                    }
                }
            }

        })
    }

    override fun onAdClick(position: Int, realEstate: RealEstate) {
        selectedRealEstate = realEstate
        selectedPosition = position
        // The ad and its position are stored first because the outcome comes back later through
        // onActivityResult.
        ContactAgencyActivity.start2(this, realEstate)
    }

    override fun onBookmarkClick(realEstate: RealEstate, bookmarked: Boolean) {
        activity?.let {
            // The analytics tag is sent before the view model call, whichever way the bookmark
            // changes.
            it.sendBookmarkTag(bookmarked)
        }
        if (bookmarked) {
            myAdsViewModel.bookmarkRealEstate(realEstate)
        } else {
            myAdsViewModel.removeFromFavorites(realEstate)
        }
    }

    /**
     * A phone click starts the same selection mode as the delete menu item.
     */
    override fun onPhoneClick() {
        startSelectionMode()
    }

}

// The views of fragment_myads, looked up by id.
private val View.toolbar: androidx.appcompat.widget.Toolbar get() = findViewById(R.id.toolbar)
/**
 * Each access runs findViewById again, so onCreateView keeps the list in the bookmarksRv field
 * instead of looking it up every time.
 */
private val View.bookmarks_rv: RecyclerView get() = findViewById(R.id.bookmarks_rv)
private val View.no_items: View get() = findViewById(R.id.no_items)
