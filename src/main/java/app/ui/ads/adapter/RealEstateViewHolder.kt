package app.ui.ads.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.resources2.ViewIds
import com.bumptech.glide.RequestManager
import com.quabedor.android.explorimmo.R
import com.quabedor.android.explorimmo.data.model.ad.RealEstate

/**
 * A recommended ad's row under the ad's detail: first photo, title, price and place.
 */
class RealEstateViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    fun bind(realEstate: RealEstate, glide: RequestManager, navigator: AdsPageNavigator) {
        itemView.findViewById<TextView>(ViewIds.ad_title).text = itemView.context.getString(
            R.string.ad_title,
            realEstate.type.replaceFirstChar { it.uppercase() },
            realEstate.roomCountLabel,
            realEstate.area.toInt()
        )
        itemView.findViewById<TextView>(ViewIds.ad_price).text = realEstate.priceLabel
        itemView.findViewById<TextView>(ViewIds.ad_address).text = realEstate.location.labelOriginal
        glide.load(realEstate.images.photos?.firstOrNull()?.url?.large)
            .into(itemView.findViewById<ImageView>(ViewIds.ad_photo))
        // Row 0 of the adapter is the header, which the list of ads handed to the pager does not
        // hold.
        itemView.setOnClickListener { navigator.openRecommendedAd(adapterPosition - 1) }
    }
}
