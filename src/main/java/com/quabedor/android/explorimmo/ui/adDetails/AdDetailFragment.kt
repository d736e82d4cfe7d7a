/*
 * Shows one real-estate ad in full and lets the user bookmark, share, call, contact, locate or
 * report it. onCreate builds an AdDetailViewModel for the id stored by newInstance, onCreateView
 * inflates the layout and sets up the recommendations list, and onResume attaches two observers to
 * the view model's LiveData. adDetailObserver fills every view and click handler from the loaded
 * RealEstate, then fades the details in; recommendedAdsObserver gives the adapter a header string
 * followed by the ads. The adapter's current list is shared state: the contact button and
 * openRecommendedAd both read it and leave out the header before passing the ads on.
 */
package com.quabedor.android.explorimmo.ui.adDetails

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Intent
import android.location.Geocoder
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.resources2.ViewIds
import app.analytics.logEvent
import app.analytics.sendBookmarkTag
import app.data.util.LiveDataExtensionsKt.reObserve
import app.domain.usecase.SearchResultsLoader
import app.analytics2.AnalyticsTracker
import app.realestate.ui.AdsVPFragmentDirections
import app.realestate.ui.ImageSliderAdapter
import app.realestate.ui.OnImageClickListener
import app.realestate.ui.RecommendationsVPFragmentDirections
import app.agency.menu.AgencyAdsVPFragmentDirections
import app.ui.contact.ContactActionsKt.callAction
import app.ui.contact.ContactActionsKt.showRateDialog
import app.ui.contact.ContactActionsKt.showToast
import app.ui.ads.adapter.AdDetailViewModel
import app.ui.ads.adapter.AdDetailViewModelFactory
import app.ui.ads.adapter.AdsPageNavigator
import app.ui.ads.adapter.RecommendedAdsAdapter
import app.ads.holder.MyAdsDirections
import app.util.isRateDialogAlreadyShown
import com.quabedor.android.explorimmo.R
import com.quabedor.android.explorimmo.config.ExplorimmoApp
import com.quabedor.android.explorimmo.data.FigimmoDB
import com.quabedor.android.explorimmo.data.model.ad.Ads
import com.quabedor.android.explorimmo.data.model.ad.RealEstate
import com.quabedor.android.explorimmo.fcns.FCNSClient
import com.quabedor.android.explorimmo.legacy.ActionsKt.initShareIntent
import com.quabedor.android.explorimmo.ui.ads.AdsListFragment
import com.quabedor.android.explorimmo.ui.ads.AdsVPFragment
import com.quabedor.android.explorimmo.ui.ads.MapsActivity
import com.quabedor.android.explorimmo.ui.ads.RecommendationsVPFragment
import com.quabedor.android.explorimmo.ui.agencies.AgencyAdsVPFragment
import com.quabedor.android.explorimmo.ui.contact.ContactAgencyActivity
import com.quabedor.android.explorimmo.ui.myads.MyAdsVPFragment
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import java.util.Locale

/**
 * show all details of an ad
 */

class AdDetailFragment : Fragment(), AdsPageNavigator {


    companion object {
        /**
         * Stores the ad id under the key "id". onCreate reads it back with requireArguments() and
         * a non-null assertion, so a fragment built without this factory fails on creation.
         */
        fun newInstance(id: String): AdDetailFragment {
            val fragment = AdDetailFragment()
            val args = Bundle()
            args.putString("id", id)
            fragment.arguments = args
            return fragment
        }
    }


    /**
     * Set in onCreate and read by both observers, the click handlers, onActivityResult and
     * openRecommendedAd, so none of these may run before onCreate.
     */
    private lateinit var adDetailViewModel: AdDetailViewModel
    private lateinit var geocoder: Geocoder
    private lateinit var imagesVP: ViewPager
    /**
     * Bound in onCreateView and written by adDetailObserver with the formatted ad title.
     */
    lateinit var title : TextView
    private lateinit var recommendedAdsRv : RecyclerView
    /**
     * Created in onCreateView; its currentList holds the header string at index 0 followed by
     * RealEstate items, and other members rely on that layout.
     */
    private lateinit var recommendedAdsAdapter: RecommendedAdsAdapter


    /**
     * Builds the adapter list as one plural header string followed by every recommended ad. For
     * example, 3 ads give a 4-item list whose first item is the header text for a quantity of 3.
     */
    private val recommendedAdsObserver = object : Observer<List<RealEstate>>{
        override fun onChanged(recommendedAds : List<RealEstate>) {
            // An empty result leaves the adapter untouched, so any list it already shows stays in
            // place.
            if(recommendedAds.isNotEmpty()){
                val adsList = mutableListOf<Any>()
                // The count is passed both as the plural quantity and as the format argument, so
                // the number appears in the text.
                adsList.add(resources.getQuantityString(
                        R.plurals.recommendedAds,
                        recommendedAds.size,
                        recommendedAds.size))
                adsList.addAll(recommendedAds)
                recommendedAdsAdapter.submitList(adsList)
            }
        }
    }


    /**
     * Runs on every emission of the ad detail LiveData and rebinds all views and listeners from
     * that ad. Views are reached through view?., so nothing is written while the fragment has no
     * view.
     */
    private val adDetailObserver = object : Observer<RealEstate> {
        override fun onChanged(ad: RealEstate) {

            // Each delivery of an ad sends a read event and a screen-view event, so a repeated
            // emission is logged again.
            AnalyticsTracker.trackAdEvent("read_property_ad", ad)
            val firebaseAnalyticsBundle = Bundle()
            firebaseAnalyticsBundle.putString("libelle", "annonce/detail")
            firebaseAnalyticsBundle.putString("typeTransaction", ad.transactionType)
            activity?.logEvent("Screenview", firebaseAnalyticsBundle)

            ad.images.photosCount

            // initialize viewpager images
            if (ad.images.photosCount > 0) {
                // images_auto_slider
                imagesVP.adapter = ImageSliderAdapter(ad.images.photos ?: ArrayList(),
                        Glide.with(this@AdDetailFragment),
                        object : OnImageClickListener{
                            // Opens the full-screen gallery at the tapped position with the large
                            // URL of every photo; the !! assertions require each photo to have a
                            // url with a large variant.
                            override fun onImageClick(position: Int) {
                                ZoomedImagesActivity.start(requireActivity(),
                                        ArrayList(ad.images.photos!!.map { it.url!!.large!! }),
                                        position
                                )
                            }
                        })
                // The counter starts at the first photo; with 5 photos it reads "1/5".
                view?.findViewById<TextView>(ViewIds.images_auto_slider_counter)?.text = "1/${ad.images.photosCount}"
                // Removes listeners from an earlier delivery so a re-fired observer does not stack
                // several counters on the same pager.
                imagesVP.clearOnPageChangeListeners()
                imagesVP.addOnPageChangeListener(
                        object : ViewPager.OnPageChangeListener {
                            override fun onPageScrolled(pos: Int, posOffset: Float, posOffsetPx: Int) {}
                            override fun onPageScrollStateChanged(state: Int) {}

                            // Positions are zero-based, so selecting the third photo (pos 2) of 5
                            // shows "3/5".
                            override fun onPageSelected(pos: Int) {
                                view?.findViewById<TextView>(ViewIds.images_auto_slider_counter)?.text = "${pos+1}/${ad.images.photosCount}"
                            }
                        })
            } else {
                // With no photos the slider is hidden instead of getting an adapter.
                imagesVP.visibility = View.GONE
            }



            // add date to the view
            view?.findViewById<TextView>(ViewIds.ad_detail_date)?.text = ad.getAdDate()

            // add type of transaction (rent or sale) to the view
            view?.findViewById<TextView>(ViewIds.ad_detail_transaction)?.text =
                    ad.transactionType.replaceFirstChar { it.uppercase() }

            // handle click on the button to bookmark or unbookmark ad
            // initialize appearance of the bookmark button
            if (ad.bookmarkTime > 0) {
                // A positive bookmarkTime marks the ad as bookmarked, so the button starts in its
                // red "unbookmark" state; otherwise it starts green.
                view?.findViewById<TextView>(ViewIds.btn_bookmark)?.setText(getString(R.string.btn_unbookmark))
                view?.findViewById<TextView>(ViewIds.btn_bookmark)?.setBackground(
                        ContextCompat.getDrawable(requireActivity(), R.drawable.rounded_red)
                )
            } else {
                view?.findViewById<TextView>(ViewIds.btn_bookmark)?.setText(getString(R.string.btn_bookmark))
                view?.findViewById<TextView>(ViewIds.btn_bookmark)?.setBackground(
                        ContextCompat.getDrawable(requireActivity(), R.drawable.rounded_green)
                )
            }
            // The toggle state is held in the button's text, not in the ad: the click compares the
            // label to the unbookmark string to decide which way to go, then flips label and
            // colour right after calling the view model.
            view?.findViewById<TextView>(ViewIds.btn_bookmark)?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    val btn: TextView = v as TextView
                    // Comparing against the same localized resource string used to set the label
                    // keeps the check in step with the text written above.
                    if (btn.text.toString() == getString(R.string.btn_unbookmark)) {
                        // update navigation item 'Bookmarks' counter
                        activity?.sendBookmarkTag(isSelected = false)

                        // remove the bookmark since the ad is already bookmarked
                        adDetailViewModel.removeBookmark(ad)
                        view?.findViewById<TextView>(ViewIds.btn_bookmark)?.setText(getString(R.string.btn_bookmark))
                        view?.findViewById<TextView>(ViewIds.btn_bookmark)?.setBackground(
                                ContextCompat.getDrawable(requireActivity(), R.drawable.rounded_green)
                        )
                    } else {
                        // update navigation item 'Bookmarks' counter
                        activity?.sendBookmarkTag(isSelected = true)

                        // add the bookmark
                        adDetailViewModel.addBookmark(ad)
                        view?.findViewById<TextView>(ViewIds.btn_bookmark)?.setText(getString(R.string.btn_unbookmark))
                        view?.findViewById<TextView>(ViewIds.btn_bookmark)?.setBackground(
                                ContextCompat.getDrawable(requireActivity(), R.drawable.rounded_red)
                        )
                    }
                }

            })

            // share the ad via available share apps on the device
            view?.findViewById<TextView>(ViewIds.btn_share)?.setOnClickListener(object: View.OnClickListener{
                // Sends a plain-text share of a localized subject and a body formatted with the ad
                // id, through the system chooser titled with the share label.
                override fun onClick(v: View?) {
                    AnalyticsTracker.trackAdEvent("shared_property_ad", ad)
                    val subject = getString(R.string.ad_detail_share_mail_subject)
                    val body = getString(R.string.ad_detail_share_mail_body, ad.id)
                    val shareIntent = Intent(Intent.ACTION_SEND)
                    shareIntent.type = "text/plain"
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, subject)
                    shareIntent.putExtra(Intent.EXTRA_TEXT, body)
                    startActivity(Intent.createChooser(shareIntent, getString(R.string.button_share)))

                }

            })

            // set ad title
            val transactionType = ad.type.replaceFirstChar { it.uppercase() }
            // Formats the title from the capitalized ad.type, the room count label and the area
            // truncated to an integer; an area of 54.7 shows as 54.
            title.text = getString(R.string.ad_title, transactionType, ad.roomCountLabel, ad.area.toInt())

            // address
            view?.findViewById<TextView>(ViewIds.ad_detail_address)?.text = ad.location.labelOriginal

            // price
            view?.findViewById<TextView>(ViewIds.ad_detail_price)?.text = ad.priceLabel

            // ad description
            view?.findViewById<TextView>(ViewIds.ad_detail_descr)?.text = ad.description


            // ad features:
            // area
            view?.findViewById<TextView>(ViewIds.area)?.text = getString(R.string.area, ad.area.toInt())
            // handle room count text
            if (ad.roomCountLabel.isNotEmpty()) {
                // The rooms line appears only when a room count label exists; otherwise the view
                // is removed from the layout.
                view?.findViewById<TextView>(ViewIds.rooms)?.visibility = View.VISIBLE
                view?.findViewById<TextView>(ViewIds.rooms)?.text = ad.roomCountLabel
            } else {
                view?.findViewById<TextView>(ViewIds.rooms)?.visibility = View.GONE
            }
            // handle bedrooms text
            if (ad.bedRoomCount > 0) {
                // Bedrooms and bathrooms below follow the same rule: shown with a plural text when
                // the count is positive, hidden at zero.
                view?.findViewById<TextView>(ViewIds.bedrooms)?.visibility = View.VISIBLE
                view?.findViewById<TextView>(ViewIds.bedrooms)?.text =
                        resources.getQuantityString(
                                R.plurals.numberOfBedrooms,
                                ad.bedRoomCount,
                                ad.bedRoomCount
                        )
            } else {
                view?.findViewById<TextView>(ViewIds.bedrooms)?.visibility = View.GONE
            }
            // handle bathrooms text
            if (ad.bathRoomCount > 0) {
                view?.findViewById<TextView>(ViewIds.bathroom)?.visibility = View.VISIBLE
                view?.findViewById<TextView>(ViewIds.bathroom)?.text =
                        resources.getQuantityString(
                                R.plurals.numberOfBathrooms,
                                ad.bathRoomCount,
                                ad.bathRoomCount
                        )
            } else {
                view?.findViewById<TextView>(ViewIds.bathroom)?.visibility = View.GONE
            }

            // Agency section
            // set agency icon
            if (ad.clientImage.imagesCount > 0) {
                // Loads only the first client image link when at least one exists, with the red
                // logo drawable as placeholder; with none, the icon view is hidden.
                Glide.with(this@AdDetailFragment)
                        .applyDefaultRequestOptions(
                                RequestOptions()
                                        .placeholder(R.drawable.ic_logo_red_bgr)
                        )
                        .load(ad.clientImage.links[0])
                        .into(requireView().findViewById<ImageView>(ViewIds.ad_agency_icon))


            } else {
                view?.findViewById<ImageView>(ViewIds.ad_agency_icon)?.visibility = View.GONE
            }

            // set agency name
            view?.findViewById<TextView>(ViewIds.ad_agency)?.text = ad.client.brandName

            // set agency address
            view?.findViewById<TextView>(ViewIds.ad_agency_address)?.text = ad.locationNormalized

            // handle phone number button
            if(ad.client.phoneNumber.isNotEmpty()){
                // The call button appears only when the client has a phone number; a tap records
                // the call through the view model before starting the call action.
                view?.findViewById<AppCompatButton>(ViewIds.details_btn_call)?.visibility = View.VISIBLE
                view?.findViewById<AppCompatButton>(ViewIds.details_btn_call)?.setOnClickListener(object: View.OnClickListener{
                    override fun onClick(v: View?) {
                        adDetailViewModel.trackCall(ad)
                        // The fragment's simple class name is passed along with the activity and
                        // the ad.
                        activity?.let { callAction(it, ad, this@AdDetailFragment.javaClass.simpleName) }
                    }
                })
            }
            else{
                view?.findViewById<AppCompatButton>(ViewIds.details_btn_call)?.visibility = View.GONE
            }

            // handle contact button
            view?.findViewById<AppCompatButton>(ViewIds.details_btn_contact)?.setOnClickListener(object: View.OnClickListener{
                override fun onClick(v: View?) {
                    AnalyticsTracker.trackAdEvent("clicked_form_estate_agency", ad)
                    // Opens the contact form with this ad and the recommended ads;
                    // filterIsInstance drops the header string so only RealEstate items are
                    // passed.
                    ContactAgencyActivity.start2(
                            this@AdDetailFragment,
                            ad,
                            ArrayList(recommendedAdsAdapter.currentList.filterIsInstance<RealEstate>()))
                }

            })

            // locate the ad on map
            view?.findViewById<Button>(ViewIds.ad_agency_localize)?.setOnClickListener(object: View.OnClickListener{
                override fun onClick(v: View?) {
                    // Hands the ad's latitude and longitude to MapsActivity as extras under the
                    // keys "latitude" and "longitude".
                    val intent = Intent(activity, MapsActivity::class.java)
                    intent.putExtra("latitude", ad.location.latitude)
                    intent.putExtra("longitude", ad.location.longitude)
                    startActivity(intent)
                }

            })

            // report abuse
            view?.findViewById<TextView>(ViewIds.ad_detail_report)?.setOnClickListener(object: View.OnClickListener{
                override fun onClick(v: View?) {
                    val subject = getString(R.string.help_and_support_email_title)
                    val to = Array(1) {getString(R.string.help_and_support_email_to) }
                    val cc = getString(R.string.help_and_support_email_subject)
                    // The support email body is filled with a fixed version string, the device
                    // brand and model, the OS release and the release id from FCNSClient.
                    val body = getString(R.string.help_and_support_email_body,
                            "5.1.0",
                            Build.BRAND + " " + Build.MODEL,
                            Build.VERSION.RELEASE,
                            FCNSClient.getInstance().release.releaseId
                    )
                    // Uses the "plain/text" type with one recipient, the cc string and the built
                    // body; skipped when the fragment has no activity.
                    activity?.let { initShareIntent(it, "plain/text", subject, to, cc, body, true) };

                }

            })

            // all values are set, fade the details in
            ObjectAnimator.ofFloat(view?.findViewById<ConstraintLayout>(ViewIds.container_details), View.ALPHA, 0f, 1f).apply {
                // Fades the details container from fully transparent to opaque over 300 ms once
                // all values are set, then hides the progress bar.
                duration = 300
            }.start()
            view?.findViewById<ProgressBar>(ViewIds.details_progress)?.visibility = View.GONE

        }

    }


    /**
     * Only a RESULT_OK result for request code 333 is handled; every other result is ignored
     * beyond the super call.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if(requestCode == 333 && resultCode == Activity.RESULT_OK){
            // The !! means the ad detail must already be loaded when this result arrives.
            AnalyticsTracker.trackAdEvent("sent_form_estate_agency", adDetailViewModel.adDetailResponse.value!!)
            // The rate dialog is offered only once per activity's stored flag, while the "mail
            // sent" toast appears on every successful result.
            if(!requireActivity().isRateDialogAlreadyShown()){
                showRateDialog(requireActivity())
            }
            activity?.let { showToast(it, getString(R.string.message_mail_sent)) }
        }
    }

    /**
     * The position already skips the header (RealEstateViewHolder reports it so), like the
     * list drops the header. For example, with a header and 4 ads, list holds 4 items and nbItems
     * is 4.
     */
    override fun openRecommendedAd(position : Int){
        // pass the recommended ads list (without its header) and the selected position
        val parentFragmentInstance = parentFragment
        // Picks the navigation route by the concrete type of the parent fragment; a parent of any
        // other type matches no branch and the tap does nothing.
        when (parentFragmentInstance) {
            is AdsVPFragment -> {
                // Each branch builds Ads from subList(1, size), dropping the header at index 0,
                // with total set to size - 1; 3 recommended ads give a 4-item list, so classifieds
                // holds 3 and total is 3.
                parentFragment?.findNavController()?.navigate(
                        AdsVPFragmentDirections.actionToRecommendations(
                                position,
                                Ads(
                                        classifieds = recommendedAdsAdapter.currentList.subList(1,    recommendedAdsAdapter.currentList.size) as List<RealEstate>,
                                        total = recommendedAdsAdapter.currentList.size-1
                                ))
                )
            }
            is AdsListFragment -> {
                // This branch navigates by an explicit action id and passes only the arguments
                // bundle of the generated directions, instead of the directions object itself.
                parentFragment?.findNavController()?.navigate(R.id.action_adsListFragment_to_recommendationsVPFragment2,
                        AdsVPFragmentDirections.actionToRecommendations(
                                position,
                                Ads(
                                        classifieds = recommendedAdsAdapter.currentList.subList(1,    recommendedAdsAdapter.currentList.size) as List<RealEstate>,
                                        total = recommendedAdsAdapter.currentList.size-1
                                )).arguments
                )
            }

            is AgencyAdsVPFragment -> {
                parentFragment?.findNavController()?.navigate(
                        AgencyAdsVPFragmentDirections.actionToRecommendations(
                                position,
                                Ads(
                                        classifieds = recommendedAdsAdapter.currentList.subList(1,    recommendedAdsAdapter.currentList.size) as List<RealEstate>,
                                        total = recommendedAdsAdapter.currentList.size-1
                                        )
                        )
                )
            }

            is MyAdsVPFragment -> {
                // For this parent the directions come from MyAdsDirections.create with the same
                // position and header-free Ads.
                parentFragment?.findNavController()?.navigate(
                        MyAdsDirections.create(
                                position,
                                Ads(
                                    classifieds = recommendedAdsAdapter.currentList.subList(
                                            1,
                                            recommendedAdsAdapter.currentList.size
                                    ) as List<RealEstate>,
                                    total = recommendedAdsAdapter.currentList.size - 1
                            )
                        )
                )
            }
            is RecommendationsVPFragment -> {
                // From a recommendations pager the route points back to the same destination,
                // opening a new recommendations pager for these ads.
                parentFragment?.findNavController()?.navigate(
                        RecommendationsVPFragmentDirections.actionSelf(
                                position,
                                Ads(
                                        classifieds = recommendedAdsAdapter.currentList.subList(1,    recommendedAdsAdapter.currentList.size) as List<RealEstate>,
                                        total = recommendedAdsAdapter.currentList.size-1
                                ))
                )
            }
        }
    }




    /**
     * The view model is scoped to this fragment, so the factory with the DAO, the search API, the
     * ad id and a SearchResultsLoader is used only when no instance exists for this fragment yet.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        geocoder = Geocoder(activity, Locale.getDefault())

        // initialize ad detail view model
        adDetailViewModel = ViewModelProviders.of(this,
                AdDetailViewModelFactory(
                        FigimmoDB.getInstance(activity).realEstateDao,
                        ExplorimmoApp.classifiedSearchApi,
                        requireArguments().getString("id")!!,
                        searchResultsLoader = SearchResultsLoader(
                                ExplorimmoApp.classifiedSearchApi)
                ))
                .get(AdDetailViewModel::class.java)
    }

    /**
     * Binds the pager, title and recommendations list, which adDetailObserver and
     * recommendedAdsObserver later fill.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_detail, container, false)

        imagesVP = view.findViewById(ViewIds.images_auto_slider)
        title = view.findViewById(ViewIds.ad_detail_title)
        recommendedAdsRv = view.findViewById(ViewIds.recommended_ads_rv)
        recommendedAdsRv.apply {
            // The layout manager reports it cannot scroll vertically, so the recommendations list
            // does not scroll on its own.
            layoutManager = object : LinearLayoutManager(activity) {
                override fun canScrollVertically(): Boolean {
                    return false
                }
            }
        }
        // The fragment itself is passed as the AdsPageNavigator the adapter receives, whose
        // openRecommendedAd handles the selection.
        recommendedAdsAdapter = RecommendedAdsAdapter(Glide.with(this), this)
        recommendedAdsRv.adapter = recommendedAdsAdapter

        return view
    }

    /**
     * Each resume hands both LiveData streams and their observers to reObserve with the fragment
     * as owner; the observers are fields, so the same instances are passed every time.
     */
    override fun onResume() {
        super.onResume()
        reObserve(adDetailViewModel.adDetailResponse, this, adDetailObserver)
        reObserve(adDetailViewModel.recommendedAds, this, recommendedAdsObserver)
    }


    /**
     * Adds nothing beyond the superclass behaviour.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }

}
