package app.ui.ads.adapter

/**
 * Opens the recommendations pager; the position counts the recommended ads only, not the header
 * row above them.
 */
interface AdsPageNavigator {
    fun openRecommendedAd(position: Int)
}
