/*
 * Shows a mixed list of recommended ads and text rows in a RecyclerView, with AdsDiffCallback
 * driving list updates. Each item's runtime class picks its view type, the view type picks the
 * layout and holder, and binding casts the item back to that class, so only String and RealEstate
 * items may be submitted.
 */
package app.ui.ads.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.agency.decor.ViewUtilsKt.inflate
import app.search.ui.TextItemViewHolder
import com.quabedor.android.explorimmo.R
import com.quabedor.android.explorimmo.data.model.ad.RealEstate
import com.bumptech.glide.RequestManager

class RecommendedAdsAdapter(
    private val glide: RequestManager,
    private val onAdClickListener: AdsPageNavigator
) : ListAdapter<Any, RecyclerView.ViewHolder>(AdsDiffCallback()) {

    /**
     * Any other item class throws IllegalArgumentException here, before a holder is ever created.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is String -> TEXT_ITEM
        is RealEstate -> LAYOUT_ITEM
        else -> throw IllegalArgumentException()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            TEXT_ITEM -> TextItemViewHolder(inflate(parent, R.layout.list_item_spinner, false))
            LAYOUT_ITEM -> RealEstateViewHolder(inflate(parent, R.layout.list_item_recommended_ad, false))
            else -> throw IllegalStateException("item viewType not defined")
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            // Ad rows also receive the shared Glide request manager and the click navigator, which
            // text rows do not need.
            LAYOUT_ITEM -> (holder as RealEstateViewHolder).bind(
                getItem(position)
                        as RealEstate, glide, onAdClickListener
            )
            TEXT_ITEM -> (holder as TextItemViewHolder).bind(getItem(position) as String)
        }
    }

    companion object {
        private const val TEXT_ITEM = 0
        private const val LAYOUT_ITEM = 1
    }
}
