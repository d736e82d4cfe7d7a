/*
 * Shows ParameterItem values as checkbox rows that can be narrowed by a text filter. The full list
 * stays in propertyTypes, while parametersItems holds what is currently shown. The filter builds a
 * sublist by matching titles without regard to case, and publishResults swaps it in and redraws
 * every row. Selection state is kept in the view model's getParameterItems() collection rather
 * than in the adapter. Each bind reads the checked state from that collection, and user taps add
 * items to it or remove them.
 */
package app.search.ui

import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import app.adsearch.vm.AdSearchViewModel
import app.adsearch.vm.BaseAdSearchViewModel
import app.agency.decor.ViewUtilsKt
import com.quabedor.android.explorimmo.R
import com.quabedor.android.explorimmo.legacy.ParameterItem
/**
 * Looks up the checkbox by id on every access, so each use in bind repeats the findViewById
 * search.
 */
private val View.list_item_checkbox: android.widget.CheckBox get() = findViewById(app.resources2.ViewIds.list_item_checkbox)

internal class ParameterListAdapter
(private val propertyTypes: List<ParameterItem>, private val propertiesViewModel: BaseAdSearchViewModel)
    : RecyclerView.Adapter<ParameterListAdapter.ViewHolder>(), Filterable {

    // Starts as the full list; publishResults replaces it with each filter result.
    var parametersItems: List<ParameterItem> = propertyTypes

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // An AdSearchViewModel gets the layout with a background; any other BaseAdSearchViewModel
        // gets the plain checkbox layout.
        val layout = when(propertiesViewModel) {
            is AdSearchViewModel -> R.layout.list_item_checkbox_with_bgr
            else -> R.layout.list_item_checkbox
        }
        return ViewHolder(ViewUtilsKt.inflate(parent, layout, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(parametersItems[position])
    }

    override fun getItemCount(): Int {
        return parametersItems.size
    }

    override fun getFilter(): Filter = object : Filter() {
        override fun performFiltering(userInput: CharSequence?): FilterResults {
            val key = userInput.toString()
            val results: List<ParameterItem>
            // An empty key returns the full, unfiltered list.
            if (key.isEmpty()) {
                results = propertyTypes
            } else {
                val filteredList: MutableList<ParameterItem> = mutableListOf()
                for (row in propertyTypes) {
                    // Matching ignores case, so the key "OUS" keeps an item titled "House".
                    if (row.title.contains(key, true)) {
                        filteredList.add(row)
                    }
                }
                results = filteredList
            }
            return FilterResults().apply { values = results }
        }

        override fun publishResults(charSequence: CharSequence?, filterResults: FilterResults?) {
            parametersItems = filterResults?.values as ArrayList<ParameterItem>
            notifyDataSetChanged()
        }

    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Called on each bind, so a recycled row's text, checked state and listener are all reset
         * for the new item.
         */
        fun bind(propertyType: ParameterItem) {

            // update CheckBox content
            itemView.list_item_checkbox.text = propertyType.title

            // check if Parameter Item has been toggled
            itemView.list_item_checkbox.isChecked = propertiesViewModel.getParameterItems().contains(propertyType)

            // click events
            itemView.list_item_checkbox.setOnCheckedChangeListener { buttonView, isChecked ->
                if (buttonView.isPressed) {
                    // Checkbox action invoked by user

                    when {
                        // The isPressed check keeps programmatic isChecked changes, made when a
                        // recycled row is rebound, from firing an old row's listener into the
                        // collection. The contains checks keep an item from being added twice.
                        isChecked && !propertiesViewModel.getParameterItems().contains(propertyType) ->

                            // add
                            propertiesViewModel.getParameterItems().add(propertyType)

                        // Removal happens only when the item is present, so unchecking something
                        // not in the collection changes nothing.
                        !isChecked && propertiesViewModel.getParameterItems().contains(propertyType) ->

                            // delete
                            propertiesViewModel.getParameterItems().remove(propertyType)
                    }

                }

            }

        }

    }
}
