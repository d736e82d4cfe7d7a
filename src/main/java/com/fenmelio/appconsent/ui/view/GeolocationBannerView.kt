package com.fenmelio.appconsent.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import com.fenmelio.appconsent.core.model.BannerType
import com.fenmelio.appconsent.core.model.ConsentStatus
import com.fenmelio.appconsent.core.model.Consentable
import com.fenmelio.appconsent.ui.AppConsentTheme
import com.fenmelio.appconsent.ui.R
import com.fenmelio.appconsent.ui.di.UIInjector
import com.fenmelio.appconsent.ui.util.applyTint
import com.fenmelio.appconsent.ui.util.dpToPx
import com.fenmelio.appconsent.ui.util.getBackgroundSolidStrokeRectangle
import com.fenmelio.appconsent.ui.util.getCopyrights

internal class GeolocationBannerView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    /**
     * Callbacks the host supplies through setOnClickButtonListener; each one maps to exactly one
     * of the three buttons.
     */
    internal interface OnClickGeolocButtonListener {
        fun onClickAccept()
        fun onClickDeny()
        fun onClickSave()
    }

    /**
     * Holds the latest list from setGeoPurposes; it is empty until then, which makes isAllSelected
     * return false.
     */
    private var geoPurposes: List<Consentable> = emptyList()
    /**
     * Resolved on first use, which happens inside init via initUI, so the injector must be able to
     * supply a theme when the view is inflated.
     */
    private val theme: AppConsentTheme by lazy { UIInjector.provideAppConsentTheme() }
    private var listener: OnClickGeolocButtonListener? = null

    init {
        val view = View.inflate(context, R.layout.view_banner_geolocation_view, this)
        // Clicks go through the nullable listener, so taps made before setOnClickButtonListener do
        // nothing instead of failing.
        view.findViewById<AppCompatButton>(R.id.geo_deny).setOnClickListener { listener?.onClickDeny() }
        view.findViewById<AppCompatButton>(R.id.geo_accept).setOnClickListener { listener?.onClickAccept() }
        view.findViewById<AppCompatButton>(R.id.geo_save).setOnClickListener { listener?.onClickSave() }
        initUI()
    }

    /**
     * Styles both buttons from the theme. The deny button is styled first because the accept
     * branch below may swap textColor and backgroundColor in place; styling deny after it would
     * give deny the swapped colors too.
     */
    private fun displayAcceptDenyButtons() {
        val highlightAcceptBtn = theme.highlightAcceptAllButton
        var textColor = theme.buttonTextColor
        val borderColor = theme.buttonBorderColor
        var backgroundColor = theme.buttonBackgroundColor
        val padding = 16f.dpToPx(context)

        findViewById<AppCompatButton>(R.id.geo_deny).apply {
            // With one purpose the layout's own label is kept; with two or more, the button reads
            // as a deny-all action.
            if (geoPurposes.size > 1) { text = theme.buttonDenyAllText }
            setTextColor(textColor)
            background = getBackgroundSolidStrokeRectangle(backgroundColor, borderColor, 0)
            setCompoundDrawablesWithIntrinsicBounds(null, null, AppCompatResources.getDrawable(
                    context,
                    R.drawable.appconsent_ic_disallow)?.applyTint(
                    textColor), null)
            setPadding(padding, 8f.dpToPx(context), padding, 8f.dpToPx(context))
        }

        findViewById<AppCompatButton>(R.id.geo_accept).apply {
            if (geoPurposes.size > 1) { text = theme.buttonAcceptAllText }

            // inverse backgroundColor & textColor
            if (highlightAcceptBtn) {
                // Force backgroundColor if backgroundColor == transparent
                if (backgroundColor == ContextCompat.getColor(context, android.R.color.transparent)) {
                    backgroundColor = ContextCompat.getColor(context, R.color.appconsent_white)
                }
                // Example: black text on a transparent background first becomes black on white,
                // then the swap gives white text on a black fill, so the highlighted button never
                // ends up with transparent text.
                val tmpBackgroundColor = backgroundColor
                backgroundColor = textColor
                textColor = tmpBackgroundColor
            }
            setTextColor(textColor)
            background = getBackgroundSolidStrokeRectangle(backgroundColor, borderColor, 0)
            setCompoundDrawablesWithIntrinsicBounds(null, null, AppCompatResources.getDrawable(
                    context,
                    R.drawable.appconsent_ic_allow)?.applyTint(
                    textColor), null)
            setPadding(padding, 8f.dpToPx(context), padding, 8f.dpToPx(context))
        }
    }

    /**
     * Hides the accept/deny row and shows the save button instead. The button is filled with the
     * border color and uses the theme's button background color as its text color, with white
     * substituted when that color is transparent, which gives an inverted look.
     */
    fun displaySaveButton() {
        findViewById<LinearLayoutCompat>(R.id.layout_accept_deny).visibility = View.GONE

        // Force backgroundColor if backgroundColor == transparent
        val saveGetBackgroundColor = if (theme.buttonBackgroundColor == ContextCompat.getColor(context, android.R.color.transparent)) ContextCompat.getColor(context, R.color.appconsent_white) else theme.buttonBackgroundColor
        val borderColor = theme.buttonBorderColor

        findViewById<AppCompatButton>(R.id.geo_save).apply {
            setTextColor(saveGetBackgroundColor)
            background = getBackgroundSolidStrokeRectangle(borderColor, borderColor, 0)
            text = theme.buttonSave
        }.visibility = View.VISIBLE
    }

    /**
     * Called from init only after the layout is inflated, since the views it looks up must already
     * exist.
     */
    private fun initUI() {
        findViewById<LinearLayoutCompat>(R.id.geo_banner).setBackgroundColor(theme.geoNoticeBannerBackgroundColor)
        findViewById<AppCompatTextView>(R.id.geo_copyright).apply {
            text = context.getCopyrights()
            setTextColor(theme.copyrightColor)
        }
    }

    /**
     * True only when the list is non-empty and no purpose of either geolocation banner type is
     * PENDING. Purposes of other types are ignored, so a non-empty list with no geolocation
     * entries also yields true.
     */
    private fun isAllSelected(): Boolean {
        if (geoPurposes.isEmpty()) return false
        geoPurposes.filter {
            it.bannerType == BannerType.GEOLOCATION_AD || it.bannerType == BannerType.GEOLOCATION_MARKET
        }.forEach {
            if (it.status == ConsentStatus.PENDING) {
                return false
            }
        }
        return true
    }

    /**
     * Example: two purposes, both decided, show the save button. A single decided purpose still
     * shows accept/deny because of the size check, and any pending geolocation purpose shows
     * accept/deny as well.
     */
    fun setGeoPurposes(geoPurposes: List<Consentable>) {
        this.geoPurposes = geoPurposes
        if (isAllSelected() && geoPurposes.size > 1) {
            displaySaveButton()
        } else {
            displayAcceptDenyButtons()
        }
    }

    fun setOnClickButtonListener(listener: OnClickGeolocButtonListener) {
        this.listener = listener
    }
}
