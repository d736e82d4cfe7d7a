/*
 * Builds two single-row RecyclerView adapters that show header text for mandatory consentables.
 * Both adapters read the outer instance's consentableType and its lazily loaded theme. Each
 * adapter picks a string resource when the type is SPECIAL_PURPOSE or FEATURE, and leaves the text
 * empty for any other type. Because they are inner classes, each must be created from a
 * MandatoryAdapter instance, as in mandatoryAdapter.DescriptionHeaderAdapter().
 */
package com.fenmelio.appconsent.ui.ui.consentable.mandatory

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.fenmelio.appconsent.core.model.ConsentableType
import com.fenmelio.appconsent.ui.AppConsentTheme
import com.fenmelio.appconsent.ui.R
import com.fenmelio.appconsent.ui.di.UIInjector

internal class MandatoryAdapter(private val consentableType: ConsentableType) {

    /**
     * Resolved on the first bind rather than at construction, then shared by both inner adapters.
     */
    private val theme: AppConsentTheme by lazy { UIInjector.provideAppConsentTheme() }

    internal inner class DescriptionHeaderAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * The layout id serves as a constant view type, so every row shares one type;
         * onCreateViewHolder ignores viewType.
         */
        override fun getItemViewType(position: Int): Int {
            return R.layout.item_mandatory_header
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val itemView = holder.itemView

            // Other types still get a row, but its header text is blank.
            itemView.findViewById<AppCompatTextView>(R.id.mandatory_header_text).text =
                when (consentableType) {
                    ConsentableType.SPECIAL_PURPOSE -> itemView.resources.getString(R.string.appconsent_mandatory_purpose_header)
                    ConsentableType.FEATURE -> itemView.resources.getString(R.string.appconsent_mandatory_feature_header)
                    else -> ""
                }

            // The theme's textColor value is applied only when it differs from the
            // R.color.appconsent_dark_grey id itself; otherwise the layout's own text color stays.
            if (theme.textColor != R.color.appconsent_dark_grey) {
                itemView.findViewById<AppCompatTextView>(R.id.mandatory_header_text)
                    .setTextColor(theme.textColor)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):
            DescriptionHeaderViewHolder {
            val itemView =
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_mandatory_header,
                    parent,
                    false
                )

            return DescriptionHeaderViewHolder(itemView)
        }

        /**
         * Exactly one row, so onBindViewHolder only ever sees position 0.
         */
        override fun getItemCount(): Int = 1
    }

    /**
     * Same structure as DescriptionHeaderAdapter, but with its own layout, view id and label
     * strings.
     */
    internal inner class ConsentableMandatoryHeaderAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun getItemViewType(position: Int): Int {
            return R.layout.item_mandatory_consentable_header
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val itemView = holder.itemView

            itemView.findViewById<AppCompatTextView>(R.id.text_mandatory_consentable_header).text =
                when (consentableType) {
                    ConsentableType.SPECIAL_PURPOSE -> itemView.resources.getString(R.string.appconsent_mandatory_label_purpose)
                    ConsentableType.FEATURE -> itemView.resources.getString(R.string.appconsent_mandatory_label_feature)
                    else -> ""
                }

            // Same color rule as the description header.
            if (theme.textColor != R.color.appconsent_dark_grey) {
                itemView.findViewById<AppCompatTextView>(R.id.text_mandatory_consentable_header)
                    .setTextColor(theme.textColor)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):
            ConsentableMandatoryHeaderViewHolder {
            val itemView =
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_mandatory_consentable_header,
                    parent,
                    false
                )

            return ConsentableMandatoryHeaderViewHolder(itemView)
        }

        /**
         * Always a single row.
         */
        override fun getItemCount(): Int = 1
    }

    /**
     * These holders keep no view references, so every bind looks the text view up again with
     * findViewById.
     */
    internal inner class DescriptionHeaderViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView)

    internal inner class ConsentableMandatoryHeaderViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView)
}
