package app.ads

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.smartadserver.android.library.SASBannerView

/**
 * Loads a screen's ad banner, named by its Smart AdServer page id, into the screen's banner view.
 * The ad SDK is a stand-in here (stubs/), a plain view that shows no ad.
 */
object BannerAds {
    fun loadBanner(activity: FragmentActivity, fragment: Fragment, bannerView: SASBannerView, pageId: String) {
        bannerView.tag = pageId
        bannerView.visibility = View.VISIBLE
    }
}
