package com.quabedor.android.explorimmo.ui.ads

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.navArgs
import androidx.paging.PagedList
import androidx.viewpager.widget.ViewPager
import app.realestate.ui.AdPagerAdapter
import app.realestate.ui.AdsViewPagerFragmentArgs
import app.realestate.ui.RealEstateViewModel
import app.resources2.ViewIds
import com.quabedor.android.explorimmo.R
import com.quabedor.android.explorimmo.data.model.ad.RealEstate
import java.text.NumberFormat
import java.util.Locale

/**
 * Pages through the search results of the list screen, one ad's detail a page, from the ad that
 * was tapped. Its twin for an agency's ads is AgencyAdsVPFragment.
 */
class AdsVPFragment : Fragment() {

    private val args by navArgs<AdsViewPagerFragmentArgs>()
    private lateinit var adSearchViewModel: RealEstateViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The list screen's view model, scoped to the activity, holds the search being paged.
        adSearchViewModel = ViewModelProviders.of(requireActivity()).get(RealEstateViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_viewpager, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adSearchViewModel.pagedList?.observe(viewLifecycleOwner, Observer<PagedList<RealEstate>> {
            // The pager counts every result; pages past the loaded ones load as they come near.
            showPages(this, it, adSearchViewModel.totalCount?.value ?: it.size, args.index)
        })
    }
}

/**
 * Shows the ads in the fragment's pager at the given position, with the "n / total" title and the
 * arrows, which stop at both ends.
 */
internal fun showPages(fragment: Fragment, ads: List<RealEstate>, count: Int, position: Int) {
    val view = fragment.requireView()
    val pager = view.findViewById<ViewPager>(ViewIds.mPager)
    val adapter = AdPagerAdapter(fragment.childFragmentManager, count)
    adapter.setRealEstates(ads)
    pager.adapter = adapter
    val showTitle = { page: Int ->
        view.findViewById<TextView>(ViewIds.viewpager_title).text = fragment.getString(
            R.string.ad_vp_title, page + 1, NumberFormat.getNumberInstance(Locale.FRANCE).format(count)
        )
        view.findViewById<ImageView>(ViewIds.backward).isEnabled = page > 0
        view.findViewById<ImageView>(ViewIds.forward).isEnabled = page < count - 1
    }
    pager.clearOnPageChangeListeners()
    pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(page: Int) = showTitle(page)
    })
    view.findViewById<ImageView>(ViewIds.forward).setOnClickListener { pager.setCurrentItem(pager.currentItem + 1, true) }
    view.findViewById<ImageView>(ViewIds.backward).setOnClickListener { pager.setCurrentItem(pager.currentItem - 1, true) }
    view.findViewById<TextView>(ViewIds.back_btn).setOnClickListener { fragment.activity?.onBackPressed() }
    pager.currentItem = position
    showTitle(position)
}
