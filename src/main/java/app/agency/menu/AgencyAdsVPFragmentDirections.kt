/*
 * Builds the navigation action that carries an ad position and an Ads value to the recommendations
 * screen. The companion factory wraps both values in a data class, and its getArguments packs them
 * into a Bundle under fixed keys when navigation runs.
 */
package app.agency.menu

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.quabedor.android.explorimmo.R
import com.quabedor.android.explorimmo.data.model.ad.Ads
import java.io.Serializable

class AgencyAdsVPFragmentDirections {
    companion object {
        fun actionToRecommendations(adPosition: Int, ads: Ads): NavDirections = ActionAgencyAdsVPFragmentToRecommendationsVPFragment3(
            adPosition,
            ads
        )
    }
    data class ActionAgencyAdsVPFragmentToRecommendationsVPFragment3(val adPosition: Int, val ads: Ads) : NavDirections {
        override fun getActionId(): Int = R.id.action_agencyAdsVPFragment_to_recommendationsVPFragment3

        override fun getArguments(): Bundle {
            val bundle = Bundle()
            bundle.putInt("ad_position", adPosition)
            // Parcelable is checked first, so a type implementing both interfaces is stored as a
            // Parcelable; a type implementing neither makes getArguments throw instead of
            // returning a Bundle.
            if (Parcelable::class.java.isAssignableFrom(Ads::class.java)) {
                bundle.putParcelable("ads", ads as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Ads::class.java)) {
                bundle.putSerializable("ads", ads as Serializable)
            } else {
                throw UnsupportedOperationException(Ads::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return bundle
        }
    }
}
