/*
 * Builds the navigation action from the ads pager to the recommendations pager, carrying the
 * current ad position and the Ads object. getArguments writes the position under "ad_position" and
 * the Ads under "ads", choosing how to store the Ads by which interface the Ads class implements.
 */
package app.realestate.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.quabedor.android.explorimmo.R
import com.quabedor.android.explorimmo.data.model.ad.Ads
import java.io.Serializable

class AdsVPFragmentDirections private constructor() {
    companion object {
        fun actionToRecommendations(adPosition: Int, ads: Ads): NavDirections =
            ActionAdsVPFragmentToRecommendationsVPFragment2(adPosition, ads)
    }

    private data class ActionAdsVPFragmentToRecommendationsVPFragment2(
        val adPosition: Int,
        val ads: Ads
    ) : NavDirections {

        override fun getActionId(): Int
            = R.id.action_adsVPFragment_to_recommendationsVPFragment2

        @Suppress("CAST_NEVER_SUCCEEDS") override fun getArguments(): Bundle
            {
                val result = Bundle()
                result.putInt("ad_position", this.adPosition)
                // The check is on the Ads class itself, so every instance takes the same branch;
                // Parcelable wins when both apply, and if neither applies, asking for the
                // arguments throws UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(Ads::class.java)) {
                    result.putParcelable("ads", this.ads as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Ads::class.java)) {
                    result.putSerializable("ads", this.ads as Serializable)
                } else {
                    throw UnsupportedOperationException(Ads::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }
}
