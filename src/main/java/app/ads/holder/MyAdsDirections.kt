/*
 * Builds a navigation action that carries an ad position and an Ads value, packing both into a
 * Bundle under fixed keys when the navigation framework asks for arguments.
 */
package app.ads.holder

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.quabedor.android.explorimmo.R
import com.quabedor.android.explorimmo.data.model.ad.Ads
import java.io.Serializable

class MyAdsDirections {
    companion object {
        /**
         * Callers get only the NavDirections interface, so the concrete action type stays inside
         * this class.
         */
        fun create(adPosition: Int, ads: Ads): NavDirections {
            return ActionMyAdsVPFragmentToRecommendationsVPFragment(adPosition, ads)
        }
    }

    // Navigation action from the my-ads pager to the recommendations pager.
    data class ActionMyAdsVPFragmentToRecommendationsVPFragment(val adPosition: Int, val ads: Ads) : NavDirections {
        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putInt("ad_position", this.adPosition)
            // The check is done by reflection on each call. Parcelable wins when Ads implements
            // both interfaces, so the Serializable branch runs only for non-Parcelable types.
            if (Parcelable::class.java.isAssignableFrom(Ads::class.java)) {
                result.putParcelable("ads", this.ads as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Ads::class.java)) {
                result.putSerializable("ads", this.ads as Serializable)
            } else {
                // The failure appears when arguments are read, not when create builds the action.
                throw UnsupportedOperationException("${Ads::class.java.name} must" +
                        " implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
        override fun getActionId(): Int = R.id.action_myAdsVPFragment_to_recommendationsVPFragment
    }
}
