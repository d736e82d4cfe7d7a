/*
 * Shows one consentable's vendors in a dialog. newInstance stores the consentable id and the isLeg
 * flag as arguments. onViewCreated attaches an empty VendorAdapter, then fills it when the view
 * model answers Success for that id, keeping the vendors whose isLegVendor equals isLeg. A policy
 * tap opens its URL with ACTION_VIEW.
 */
package com.fenmelio.appconsent.ui.ui.vendor.list

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenmelio.appconsent.ui.AppConsentActivity
import com.fenmelio.appconsent.ui.R
import com.fenmelio.appconsent.ui.model.Response
import com.fenmelio.appconsent.ui.ui.consentable.detail.VendorAdapter

/**
 * Dialog with every vendor of one consentable: its legitimate-interest vendors or the others.
 */
class VendorListFragment : DialogFragment(), VendorAdapter.VendorListener {

    companion object {
        private const val ARG_CONSENTABLE_ID = "arg_consentable_id"
        private const val ARG_IS_LEG = "arg_is_leg"

        fun newInstance(consentableId: Int, isLeg: Boolean) = VendorListFragment().apply {
            arguments = Bundle().apply {
                putInt(ARG_CONSENTABLE_ID, consentableId)
                putBoolean(ARG_IS_LEG, isLeg)
            }
        }
    }

    /**
     * The view model is scoped to this dialog and built by the host's factory; the host must be an
     * AppConsentActivity or the cast throws.
     */
    private val viewModel: VendorListViewModel by viewModels { (requireActivity() as AppConsentActivity).viewModelFactory }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_vendor_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val isLeg = requireArguments().getBoolean(ARG_IS_LEG)
        val adapter = VendorAdapter(this, null, Int.MAX_VALUE)
        view.findViewById<RecyclerView>(R.id.recycler_vendors).apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        }
        // Observing with viewLifecycleOwner stops updates once the dialog's view is gone. Loading
        // or failed answers leave the list empty.
        viewModel.getConsentable(requireArguments().getInt(ARG_CONSENTABLE_ID)).observe(viewLifecycleOwner) { response ->
            if (response is Response.Success) {
                // With isLeg true only the vendors with isLegVendor true stay; with false, only
                // the others.
                adapter.submitList(response.data.vendors.filter { it.isLegVendor == isLeg })
            }
        }
    }

    override fun onClickPolicy(url: String) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    override fun onClickSeeAll(isLeg: Boolean) {
        // Every vendor is listed here already.
    }
}
