/*
 * Shows a RecyclerView list that mixes plain String rows and Location rows. getItemViewType picks
 * a view type from each item's class, and onCreateViewHolder inflates the matching layout.
 * onBindViewHolder then casts the holder and the item back to that pair and binds them. Location
 * rows also receive the view model. List changes are diffed through LocationDiffCallback.
 */
package app.search.ui

import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import app.agency.decor.ViewUtilsKt
import androidx.recyclerview.widget.ListAdapter
import com.quabedor.android.explorimmo.R
import com.quabedor.android.explorimmo.data.model.location.Location

/**
 * Items are typed as Any, but only String and Location are accepted; any other item makes
 * getItemViewType throw when its row is laid out.
 */
class LocationListAdapter(val onBoardingViewModel: SearchViewModel) :
        ListAdapter<Any, RecyclerView.ViewHolder>(
                LocationDiffCallback()
        ), Filterable {

    /**
     * These view type codes link getItemViewType, onCreateViewHolder and onBindViewHolder, so all
     * three must use the same values.
     */
    companion object {
        const val TEXT_VIEW_TYPE = 0
        const val ITEM_VIEW_TYPE = 1
    }


    override fun getFilter(): Filter = object : Filter() {
        override fun performFiltering(userInput: CharSequence?): FilterResults {

            // the current list is handed back as is, no filtering takes place
            return FilterResults().apply {
                // With a null input the results stay empty: values is null and count is 0.
                if (userInput != null) {
                    values = currentList
                    count = currentList.size
                }
            }
        }

        override fun publishResults(charSequence: CharSequence?, filterResults: FilterResults?) {
        }

    }

    override fun getItemViewType(position: Int): Int {
        // For example, the list ["Cities", someLocation] yields view types 0 then 1.
        return when (this.getItem(position)) {
            is String -> {
                TEXT_VIEW_TYPE
            }
            is Location -> {
                ITEM_VIEW_TYPE
            }
            else -> throw IllegalArgumentException()
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            // These casts depend on onCreateViewHolder having built the holder class that matches
            // the same viewType.
            TEXT_VIEW_TYPE -> (holder as TextItemViewHolder).bind((getItem(position) as String))
            ITEM_VIEW_TYPE -> (holder as LocationCheckViewHolder).bind(getItem(position) as Location, onBoardingViewModel)
        }
    }

    /**
     * Any view type other than the two constants throws, so no row is created for it.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            TEXT_VIEW_TYPE -> {
                return TextItemViewHolder(
                        ViewUtilsKt.inflate(parent, R.layout.list_item_spinner, false))
            }
            ITEM_VIEW_TYPE -> {
                return LocationCheckViewHolder(ViewUtilsKt.inflate(parent, R.layout.list_item_checkbox, false))
            }
            else -> throw IllegalStateException("item viewType not defined")

        }
    }


}
