/*
 * Builds the header rows of a consentable detail list as single-row RecyclerView adapters: a
 * description row with a dialog for the legal text, a vendor row with a consent switch, and a
 * legitimate-interest row with a reject button. All three inner adapters read the enclosing
 * object's copy of the consentable data and share one lazily resolved theme. Each adapter reports
 * its layout id as the view type and inflates that layout whatever viewType it receives. Callers
 * pass in the switch and reject-button listeners. The legitimate-interest adapter keeps its own
 * status, which submitStatus replaces without refreshing the list.
 */
package com.fenmelio.appconsent.ui.ui.consentable.detail

import android.content.DialogInterface
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.fenmelio.appconsent.core.model.ConsentStatus
import com.fenmelio.appconsent.core.model.Consentable
import com.fenmelio.appconsent.core.model.ConsentableType
import com.fenmelio.appconsent.ui.AppConsentTheme
import com.fenmelio.appconsent.ui.R
import com.fenmelio.appconsent.ui.di.UIInjector
import com.fenmelio.appconsent.ui.listener.SwitchViewListener
import com.fenmelio.appconsent.ui.view.RejectButtonView
import com.fenmelio.appconsent.ui.view.SwitchView
import java.util.Locale

/**
 * Groups the header adapters for one consentable detail screen. The description, type,
 * legitimate-interest status and legitimate-interest vendors are read once here, as they were when
 * this object was built; the vendor header reads the consentable's current status on every bind.
 */
class HeaderAdapter(private val consentable: Consentable) {

    private val description = consentable.description
    private val descriptionLegal = consentable.descriptionLegal
    /**
     * Only decides whether the legitimate-interest row is shown at all.
     */
    private val legVendors = consentable.vendors.filter { it.isLegVendor }

    /**
     * Resolved through UIInjector on first access, so building this object does not touch the
     * injector.
     */
    internal val theme : AppConsentTheme by lazy(ThemeProvider)

    private val type = consentable.type
    /**
     * A getter, so each read goes back to the consentable, unlike type and legIntStatus.
     */
    private val status get() = consentable.status
    private val legIntStatus = consentable.legIntStatus

    private object ThemeProvider : () -> AppConsentTheme {
        override fun invoke(): AppConsentTheme = UIInjector.provideAppConsentTheme()
    }

    inner class DescriptionHeaderAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun getItemCount(): Int = 1
        /**
         * The layout id doubles as the view type, so each adapter's view type stays distinct when
         * the adapters are combined.
         */
        override fun getItemViewType(position: Int) = R.layout.item_consentable_detail_header

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int)
        {
            with(holder.itemView)
            {
                // For example, if the locale language is "fr", the "fr" entry is used. Otherwise
                // the map's first value is used, and first() throws if the map is empty.
                val language = Locale.getDefault().language
                with(findViewById<AppCompatTextView>(R.id.text_consentable_detail_header))
                {
                    text = description[language] ?: description.values.first()
                    setTextColor(theme.textColor)
                }
                with(findViewById<AppCompatTextView>(R.id.text_consentable_detail_see_more))
                {
                    text = theme.buttonLearnMoreText
                    // The OR keeps the paint flags already set and adds the underline.
                    paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
                    // The dialog picks its text with the language captured at bind time, with the
                    // same first-value fallback as the header.
                    setOnClickListener {
                        AlertDialog.Builder(it.context)
                                .setMessage(descriptionLegal[language] ?: descriptionLegal.values.first())
                                .setPositiveButton(theme.buttonClose) { dialog, _ -> dialog.dismiss() }
                                .create()
                                .show()
                    }
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int)
                : DescriptionHeaderViewHolder =
                DescriptionHeaderViewHolder(
                        LayoutInflater.from(parent.context)
                                .inflate(R.layout.item_consentable_detail_header, parent, false)
                )
    }

    inner class DescriptionHeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    inner class VendorHeaderAdapter(private val listener: SwitchViewListener)
        : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun getItemCount(): Int = 1

        override fun getItemViewType(position: Int) = R.layout.item_consentable_detail_vendor_header

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            with(holder.itemView) {
                // The switch shows the status read at this bind, so a later change to the
                // consentable appears only after a rebind.
                findViewById<SwitchView>(R.id.switch_vendor_header)
                    .setStatus(status, false)
                // Set again on each bind so that a recycled view uses this adapter's listener.
                findViewById<SwitchView>(R.id.switch_vendor_header).setSwitchListener(listener)
                when (type)
                {
                    // Special purposes and features hide the switch and use label_3; every other
                    // type shows it with label_1. Both branches set visibility and text because a
                    // recycled view may carry the other state.
                    ConsentableType.SPECIAL_PURPOSE, ConsentableType.FEATURE -> {
                        findViewById<SwitchView>(R.id.switch_vendor_header).visibility = View.GONE
                        findViewById<AppCompatTextView>(R.id.text_vendor_header).text = resources.getString(R.string.appconsent_consentable_details_label_3)
                    }
                    else ->
                    {
                        findViewById<SwitchView>(R.id.switch_vendor_header).visibility = View.VISIBLE
                        findViewById<AppCompatTextView>(R.id.text_vendor_header).text = resources.getString(R.string.appconsent_consentable_details_label_1)
                    }
                }
                // When the theme color equals R.color.appconsent_dark_grey, the color from the
                // layout is kept.
                if (theme.textColor != R.color.appconsent_dark_grey)
                    with(findViewById<AppCompatTextView>(R.id.text_vendor_header)){setTextColor(theme.textColor)}
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VendorHeaderViewHolder =
                VendorHeaderViewHolder(
                        LayoutInflater.from(parent.context)
                                .inflate(R.layout.item_consentable_detail_vendor_header, parent, false)
                )
    }

    inner class VendorLITHeaderAdapter(private val listener: RejectButtonView.RejectButtonListener)
        : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * Shadows the outer status and starts from the legitimate-interest status read when the
         * outer object was built.
         */
        private var status = legIntStatus

        /**
         * For example, a FEATURE gives 0 rows, a purpose with two legitimate-interest vendors
         * gives 1, and a purpose with none gives 0.
         */
        override fun getItemCount(): Int =
                when(type)
                {
                    ConsentableType.SPECIAL_PURPOSE, ConsentableType.FEATURE -> 0
                    else -> if (legVendors.isNotEmpty()) 1 else 0
                }

        override fun getItemViewType(position: Int) = R.layout.item_consentable_detail_vendor_lit_header

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            with(holder.itemView) {
                findViewById<AppCompatTextView>(R.id.text_vendor_lit_header).setOnClickListener(ShowLitDialogListener)
                if (theme.textColor != R.color.appconsent_dark_grey)
                    with(findViewById<AppCompatTextView>(R.id.text_vendor_lit_header)){setTextColor(theme.textColor)}
                // The button is drawn as rejected only when the local status is DISALLOWED. Every
                // other status, including one not yet decided, shows it as not rejected.
                findViewById<RejectButtonView>(R.id.reject_button).reject( this@VendorLITHeaderAdapter.status == ConsentStatus.DISALLOWED )
                findViewById<RejectButtonView>(R.id.reject_button)
                        .setRejectButtonListener(listener)
            }
        }

        /**
         * Only stores the value; the row changes once the adapter is rebound, for example after a
         * notify call from the caller.
         */
        fun submitStatus(newStatus: ConsentStatus)
        {
            this@VendorLITHeaderAdapter.status = newStatus
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VendorLITHeaderViewHolder =
                VendorLITHeaderViewHolder(
                        LayoutInflater.from(parent.context)
                                .inflate(R.layout.item_consentable_detail_vendor_lit_header, parent, false)
                )
    }
    inner class VendorHeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * A single stateless listener shared by every bind. The !! means a call with a null view
     * throws.
     */
    private object ShowLitDialogListener : View.OnClickListener {

        override fun onClick(v: View?) {
            AlertDialog.Builder(v!!.context)
                    .setMessage(R.string.appconsent_consentable_details_dialog_message)
                    .setPositiveButton(R.string.appconsent_consentable_details_dialog_close_button, DismissDialogListener)
                    .create()
                    .show()
        }

        /**
         * Stateless as well, so one instance serves every dialog this listener opens.
         */
        private object DismissDialogListener : DialogInterface.OnClickListener {

            override fun onClick(di: DialogInterface?, i: Int) = di!!.dismiss()
        }
    }

    inner class VendorLITHeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
