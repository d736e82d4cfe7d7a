/*
 * Shows the vendor list split over two swipeable tabs: page 0 holds vendors whose isExtraVendor is
 * false, page 1 the extra vendors, each page built by RefineByVendorTabFragment with an onlyExtra
 * flag. The start intent's boolean extra picks which page opens first. onCreate styles the action
 * bar from the theme and runs initPager before looking up the tab header views, because attach()
 * is what inflates those headers. It then counts the view model's vendors into each header's text.
 */
package com.fenmelio.appconsent.ui.ui.vendor.refine

import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.google.android.material.textview.MaterialTextView
import com.fenmelio.appconsent.core.model.Vendor
import com.fenmelio.appconsent.ui.AppConsentActivity
import com.fenmelio.appconsent.ui.R
import com.fenmelio.appconsent.ui.ui.vendor.VendorViewModel

class RefineByVendorActivity : AppConsentActivity(R.layout.activity_refine_by_vendor) {

    companion object {

        private const val KEY_OTHER_TAB = "key_other_tab"

        /**
         * Passing otherTab = true opens the extra-vendor page (index 1); the default opens page 0.
         */
        fun getStartIntent(context: Context, otherTab: Boolean = false) =
            Intent(context, RefineByVendorActivity::class.java).apply {
                putExtra(KEY_OTHER_TAB, otherTab)
            }
    }

    private val viewModel: VendorViewModel by viewModels { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The bar title is only replaced when the theme's noticeActionBarTitle is non-empty, and
        // it is replaced with the string resource, not that theme value.
        if (appConsentTheme.noticeActionBarTitle.isNotEmpty()) {
            supportActionBar?.title = getString(R.string.appconsent_display_by_vendor_bar_title)
        }
        // A color of 0 is treated as unset, so the default bar background stays.
        appConsentTheme.actionBarColor.takeIf { it != 0 }?.let { color ->
            supportActionBar?.setBackgroundDrawable(ColorDrawable(color))
        }

        initPager()

        val vendors = viewModel.getVendors()

        val iabTabTitle: MaterialTextView = findViewById(R.id.text_tab_title_iab)
        // Keeps only non-extra vendors and counts them; for 5 vendors with 2 extra this gives 3,
        // and the block below gives 2.
        val vendorIABCount = ArrayList<Vendor>().also { list ->
            vendors.mapNotNull { vendor ->
                list.takeIf { !vendor.isExtraVendor }?.add(vendor)
            }
        }.count()
        iabTabTitle.text = getString(R.string.appconsent_display_by_vendor_iab_tab_counter, vendorIABCount)

        val otherTabTitle: MaterialTextView = findViewById(R.id.text_tab_title_other)
        val vendorOtherCount = ArrayList<Vendor>().also { list ->
            vendors.mapNotNull { vendor ->
                list.takeIf { vendor.isExtraVendor }?.add(vendor)
            }
        }.count()
        otherTabTitle.text = getString(R.string.appconsent_display_by_vendor_other_tab_counter, vendorOtherCount)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The up arrow closes the screen rather than navigating elsewhere.
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun initPager() {
        // Setup ViewPager
        val startDefaultTab = if (intent.getBooleanExtra(KEY_OTHER_TAB, false)) 1 else 0
        // The adapter must be set before setCurrentItem, or the pager has no items and the jump to
        // page 1 does nothing.
        findViewById<ViewPager2>(R.id.view_pager).adapter = SimpleFragmentPagerAdapter(this)
        findViewById<ViewPager2>(R.id.view_pager).setCurrentItem(startDefaultTab, false)

        // Give the TabLayout the ViewPager
        TabLayoutMediator(findViewById(R.id.tab_layout), findViewById(R.id.view_pager)) { tab, position ->
            when (position) {
                // Custom header per position, inflated without attaching so the mediator can add
                // it to the tab.
                0 -> tab.customView = LayoutInflater.from(this@RefineByVendorActivity)
                    .inflate(R.layout.item_tab_iab_vendor, findViewById(R.id.tab_layout), false)
                1 -> tab.customView = LayoutInflater.from(this@RefineByVendorActivity)
                    .inflate(R.layout.item_tab_other_vendor, findViewById(R.id.tab_layout), false)
            }
        }.attach()
    }

    class SimpleFragmentPagerAdapter(fragmentActivity: FragmentActivity) :
        FragmentStateAdapter(fragmentActivity) {

        override fun createFragment(position: Int): Fragment {
            // Any position other than 0 shows only extra vendors.
            val onlyExtra = position != 0
            return RefineByVendorTabFragment.newInstance(onlyExtra)
        }

        /**
         * Fixed at two pages, matching the two positions handled in the tab callback and in
         * startDefaultTab.
         */
        override fun getItemCount(): Int = 2
    }
}
