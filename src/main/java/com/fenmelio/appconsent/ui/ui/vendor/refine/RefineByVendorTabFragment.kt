/*
 * Shows one tab of the vendor screen, with its filter chosen by the onlyExtra argument. Both tabs
 * share the host activity's VendorViewModel and read its vendor list synchronously in
 * onViewCreated, so there is no loading state. The filtered list is submitted before the adapter
 * is attached to the RecyclerView.
 */
package com.fenmelio.appconsent.ui.ui.vendor.refine

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenmelio.appconsent.ui.AppConsentActivity
import com.fenmelio.appconsent.ui.R
import com.fenmelio.appconsent.ui.ui.consentable.detail.VendorAdapter
import com.fenmelio.appconsent.ui.ui.vendor.VendorViewModel

/**
 * One tab of the refine-by-vendor screen: the IAB vendors, or only the extra (other) vendors.
 */
class RefineByVendorTabFragment : Fragment(R.layout.fragment_refine_by_vendor_tab), VendorAdapter.VendorListener {

    companion object {
        private const val ARG_ONLY_EXTRA = "arg_only_extra"

        fun newInstance(onlyExtra: Boolean): Fragment = RefineByVendorTabFragment().apply {
            arguments = Bundle().apply { putBoolean(ARG_ONLY_EXTRA, onlyExtra) }
        }
    }

    /**
     * activityViewModels hands every tab of the same activity one VendorViewModel instance.
     */
    private val viewModel: VendorViewModel by activityViewModels { (requireActivity() as AppConsentActivity).viewModelFactory }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val onlyExtra = requireArguments().getBoolean(ARG_ONLY_EXTRA)
        val adapter = VendorAdapter(this, null, Int.MAX_VALUE)
        // onlyExtra false keeps the vendors with isExtraVendor false; true keeps only those with
        // isExtraVendor true.
        adapter.submitList(viewModel.getVendors().filter { it.isExtraVendor == onlyExtra })
        view.findViewById<RecyclerView>(R.id.recycler_vendors).apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        }
    }

    override fun onClickPolicy(url: String) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    override fun onClickSeeAll(isLeg: Boolean) {
        // Every vendor is listed here already.
    }
}
