/*
 * Lists the ads of one client, named by the navigation arguments, and lets the user bookmark an
 * ad, open a contact screen or send a one-click contact request. Data comes from a
 * RealEstateViewModel scoped to the host activity. onCreate loads the client's ads on first
 * creation, and onViewCreated builds the list and observes realEstates, whose successful results
 * go to showRealEstates. Opening an ad remembers it and its position so that onActivityResult can
 * mark it contacted and redraw that row. The one-click path instead watches actionResult and does
 * the same marking on success.
 */
package com.quabedor.android.explorimmo.ui.agencies

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ads.BannerAds
import app.analytics.sendBookmarkTag
import app.analytics.sendInteractionKpi
import app.data.util.LiveDataExtensionsKt.reObserve
import app.domain.usecase.ClearBookmarkTimeUseCase
import app.domain.usecase.ContactSender
import app.ads.holder.RealEstateAdapter
import app.agency.menu.AgencyAdsFragmentArgs
import app.agency.menu.AgencyAdsFragmentDirections
import app.agency.menu.RealEstateViewModel
import app.agency.menu.RealEstateViewModelFactory
import app.ui.contact.ContactActionsKt.showToast
import app.agency.decor.BottomSpacingDecoration
import app.realestate.ui.OnAdClickListener
import com.quabedor.android.explorimmo.R
import com.quabedor.android.explorimmo.config.ExplorimmoApp
import com.quabedor.android.explorimmo.data.FigimmoDB
import com.quabedor.android.explorimmo.data.model.NetworkResults
import com.quabedor.android.explorimmo.data.model.ad.RealEstate
import com.quabedor.android.explorimmo.data.model.user.User
import com.quabedor.android.explorimmo.legacy.PrefsManager
import com.quabedor.android.explorimmo.ui.contact.ContactAgencyActivity
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.smartadserver.android.library.SASBannerView

class AgencyAdsFragment : Fragment(), OnAdClickListener {

    /**
     * Set by onAdClick and read back in onActivityResult; both stay null until an ad is opened.
     */
    private var selectedRealEstate: RealEstate? = null
    private var selectedPosition: Int? = null

    private lateinit var agencyAdsViewModel: RealEstateViewModel

    private lateinit var bookmarksRv: RecyclerView
    private lateinit var bookmarksAdapter: RealEstateAdapter

    private val argsLazy = navArgs<AgencyAdsFragmentArgs>()
    /**
     * navArgs reads the fragment's arguments on first access of value.
     */
    private val args get() = argsLazy.value

    /**
     * Only Success results reach the screen; progress and failure leave the list as it was. One
     * instance is kept so the same observer is handed to reObserve each time a view is made.
     */
    private val listObserver = androidx.lifecycle.Observer<NetworkResults<List<RealEstate>>> {
        when(it){
            is NetworkResults.Success -> {
                showRealEstates(it.data)
            }
            else -> {}
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a result for request code 333 that came back OK counts; the ad and row remembered
        // by onAdClick are then marked and redrawn.
        if(requestCode == 333 && resultCode == Activity.RESULT_OK){
            selectedRealEstate?.let {
                agencyAdsViewModel.markAsContacted(it)
            }
            selectedPosition?.let {
                bookmarksAdapter.notifyItemChanged(it)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)

        //Use `requireActivity()` to share a ViewModel between multiple Fragments
        agencyAdsViewModel = ViewModelProviders.of(requireActivity(), RealEstateViewModelFactory(
                FigimmoDB.getInstance(activity).realEstateDao,
                ExplorimmoApp.classifiedSearchApi,
                ContactSender(ExplorimmoApp.immobilierApi, FigimmoDB.getInstance(activity).realEstateDao),
                ClearBookmarkTimeUseCase(FigimmoDB.getInstance(activity).realEstateDao)))
                .get(RealEstateViewModel::class.java)

        // Loading only on a fresh creation keeps a recreated fragment from fetching again, since
        // the activity-scoped ViewModel outlives the recreation.
        if(savedInstanceState == null){
            agencyAdsViewModel.loadAds(args.clientId)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Show toolbar
        val view = inflater.inflate(R.layout.fragment_agency_ads, container, false)
        val activity = activity as AppCompatActivity
        activity.setSupportActionBar(view.findViewById<View>(R.id.toolbar) as Toolbar)
        // The toolbar becomes the activity's action bar, shown without an up arrow.
        activity.supportActionBar?.setDisplayHomeAsUpEnabled(false)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<TextView>(R.id.toolbar_title).text = args.clientName

        BannerAds.loadBanner(requireActivity(), this, view.findViewById<SASBannerView>(R.id.smartad_container), requireActivity().getString(R.string.smartadserver_pageid_banner_list_bookmarks))

        bookmarksRv = view.findViewById(R.id.bookmarks_rv)
        bookmarksRv.layoutManager = LinearLayoutManager(activity as Context?)
        bookmarksAdapter = RealEstateAdapter(
                Glide.with(this), this, null)
        bookmarksRv.adapter = bookmarksAdapter
        // Dimensions come back in pixels as floats and are truncated to whole pixels for the
        // decoration.
        val dimen16dp = resources.getDimension(R.dimen.spacing_16).toInt()
        val dimenBannerHeight = resources.getDimension(R.dimen.adbanner_height).toInt()
        bookmarksRv.addItemDecoration(BottomSpacingDecoration(dimen16dp, dimenBannerHeight))

        // Observation is tied to the fragment itself, not to its view lifecycle.
        reObserve(agencyAdsViewModel.realEstates, this, listObserver)

    }

    override fun onImageClick(position: Int) {
        findNavController().navigate(AgencyAdsFragmentDirections.Companion.actionToAgencyAdsVP(position))
    }

    override fun onPhoneClick() {
    }

    override fun onBookmarkClick(realEstate: RealEstate, favorite: Boolean) {
        activity?.sendBookmarkTag(favorite)
        // favorite is the state the user just chose: true bookmarks the ad, false removes it.
        if(favorite) {
            agencyAdsViewModel.bookmarkRealEstate(realEstate)
        } else {
            agencyAdsViewModel.removeFavorite(realEstate)
        }
    }

    override fun onShareClick(position: Int, realEstate: RealEstate) {
        // The signed-in user must already be stored as JSON under "User"; when it is missing, !!
        // throws.
        val json = PrefsManager.getSharedPreferences(activity).getString("User", null)!!
        // Observers of earlier one-click contacts go, and the previous answer gives way to progress, so
        // only this ad's own answer marks it contacted.
        agencyAdsViewModel.actionResult.removeObservers(this)
        agencyAdsViewModel.actionResult.value = NetworkResults.loading(true)
        agencyAdsViewModel.contactAgency(Gson().fromJson(json, User::class.java), realEstate)
        // The observer is tied to the fragment and is removed at the next one-click contact, so
        // the realEstate and position captured here belong to this request only.
        agencyAdsViewModel.actionResult.observe(this, Observer {
            when (it) {
                is NetworkResults.Progress -> {
                }
                is NetworkResults.Success -> {
                    activity?.sendInteractionKpi(
                            "demande_Info_1click",
                            realEstate.transactionType,
                            "annonce/liste",
                            "validation",
                            "NA")
                    // The contact time is stamped on the ad before it is stored as contacted.
                    realEstate.diTime = System.currentTimeMillis()
                    agencyAdsViewModel.markAsContacted(realEstate)
                    bookmarksAdapter.notifyItemChanged(position)
                }
                is NetworkResults.Failure -> {
                    // Failure only informs the user; the ad is not marked contacted, yet its row
                    // is redrawn as on success.
                    activity?.let { showToast(it, getString(R.string.message_error_connection)) }
                    bookmarksAdapter.notifyItemChanged(position)
                }
            }
        })
    }

    override fun onAdClick(position: Int, realEstate: RealEstate) {
        // Remembered for onActivityResult, which needs both the ad and its row once the contact
        // screen returns.
        selectedRealEstate = realEstate
        selectedPosition = position
        ContactAgencyActivity.start2(this, realEstate)
    }

    fun showRealEstates(realEstates: List<RealEstate>) {
        // An empty list hides the list and shows the no_items text instead; the adapter keeps
        // whatever it held before.
        if(realEstates.isEmpty()){
            bookmarksRv.visibility = View.GONE
            view?.findViewById<TextView>(R.id.no_items)?.visibility = View.VISIBLE
            return
        }
        view?.findViewById<TextView>(R.id.no_items)?.visibility = View.GONE
        bookmarksRv.visibility = View.VISIBLE
        bookmarksAdapter.submitList(realEstates)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
