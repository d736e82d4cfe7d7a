package com.fenmelio.appconsent.ui.ui.consentable.detail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.fenmelio.appconsent.core.model.ConsentableType
import com.fenmelio.appconsent.core.model.Vendor
import com.fenmelio.appconsent.ui.R
import com.fenmelio.appconsent.ui.di.UIInjector

/**
 * Vendor rows (name and privacy policy link): at most maxVendors of them, then a "see all" row
 * that opens the whole list. Built with a type, it lists the legitimate-interest vendors of that
 * consentable. With maxVendors Int.MAX_VALUE it is the whole list, with no "see all" row.
 */
class VendorAdapter(
    private val listener: VendorListener,
    private val type: ConsentableType? = null,
    private val maxVendors: Int = MAX_VENDORS
) : ListAdapter<Vendor, RecyclerView.ViewHolder>(VendorDiff) {

    interface VendorListener {
        fun onClickPolicy(url: String)
        fun onClickSeeAll(isLeg: Boolean)
    }

    companion object {
        const val MAX_VENDORS = 3
    }

    private object VendorDiff : DiffUtil.ItemCallback<Vendor>() {
        override fun areItemsTheSame(oldItem: Vendor, newItem: Vendor) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: Vendor, newItem: Vendor) = oldItem == newItem
    }

    private val textColor = UIInjector.provideAppConsentTheme().textColor

    private val vendorRows: Int
        get() = minOf(super.getItemCount(), maxVendors)

    override fun getItemCount(): Int =
        if (maxVendors != Int.MAX_VALUE && vendorRows > 0) vendorRows + 1 else vendorRows

    // The differ announces the whole list's positions, which a capped list does not show: it
    // redraws all its rows.
    override fun onCurrentListChanged(previousList: List<Vendor>, currentList: List<Vendor>) {
        if (maxVendors != Int.MAX_VALUE) notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int =
        if (position == vendorRows) R.layout.item_vendor_see_all else R.layout.item_vendor

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(viewType, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemView: View = holder.itemView
        if (position == vendorRows) {
            itemView.findViewById<TextView>(R.id.text_see_all).setOnClickListener { listener.onClickSeeAll(type != null) }
            return
        }
        val vendor = getItem(position)
        itemView.findViewById<TextView>(R.id.text_vendor_name).apply {
            text = vendor.name
            setTextColor(textColor)
        }
        itemView.findViewById<TextView>(R.id.text_policy).setOnClickListener { listener.onClickPolicy(vendor.policyUrl) }
    }
}
