/*
 * Builds the notice banner with a save button and an underlined refine-by-partner button, both
 * styled from the injected theme at construction. Clicks reach the optional listener only for
 * buttons that were enabled when updateItemsVisibility ran. updateBannerUI enables both buttons
 * and reruns that method, which is the step that attaches click handling if the layout leaves them
 * disabled. A consent counter text can be shown separately.
 */
package com.fenmelio.appconsent.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.fenmelio.appconsent.ui.AppConsentTheme
import com.fenmelio.appconsent.ui.R
import com.fenmelio.appconsent.ui.di.UIInjector
import com.fenmelio.appconsent.ui.util.dpToPx
import com.fenmelio.appconsent.ui.util.initButton

internal class  NoticeBannerView(context: Context, attrs: AttributeSet): LinearLayout(context, attrs) {

    /**
     * Host callbacks; each fires only after its button has been enabled and a listener has been
     * set.
     */
    interface OnClickButtonListener {
        fun onClickSaveButton()
        fun onClickDisplayByVendor()
    }

    private var listener: OnClickButtonListener? = null
    /**
     * Resolved lazily on first use in init, so the injector must be able to supply a theme when
     * the view is inflated.
     */
    internal val theme: AppConsentTheme by lazy { UIInjector.provideAppConsentTheme() }

    init {
        View.inflate(context, R.layout.view_consentable_banner, this)
        var buttonTextColor = theme.buttonTextColor
        val borderColor = theme.buttonBorderColor
        var backgroundColor = theme.buttonBackgroundColor
        val cornerRadius = 16f.dpToPx(context)
        val highlightAcceptBtn = theme.highlightAcceptAllButton
        setBackgroundColor(theme.bannerBackgroundColor)
        findViewById<AppCompatButton>(R.id.button_display_by_vendors).apply {
            setTextColor(buttonTextColor)
            setText(theme.buttonRefineByPartner)
            // Adds the underline flag to the button's existing paint flags instead of replacing
            // them.
            paintFlags = findViewById<AppCompatButton>(R.id.button_display_by_vendors).paintFlags or android.graphics.Paint.UNDERLINE_TEXT_FLAG
        }
        findViewById<AppCompatButton>(R.id.button_single_step_save).apply {
            setText(theme.buttonSave)
        }

        // inverse backgroundColor & textColor
        if (highlightAcceptBtn) {
            // Force backgroundColor if backgroundColor == transparent
            backgroundColor = if (backgroundColor == ContextCompat.getColor(
                            context,
                            android.R.color.transparent
                    )
            ) ContextCompat.getColor(context, R.color.appconsent_white) else backgroundColor
            // Example: text red on a transparent background becomes red on white, then the swap
            // gives white text on a red fill.
            val tmpBackgroundColor = backgroundColor
            backgroundColor = buttonTextColor
            buttonTextColor = tmpBackgroundColor
        }
        // Receives the possibly swapped colors and a 16 dp corner radius.
        findViewById<AppCompatButton>(R.id.button_single_step_save).initButton(
                buttonTextColor, borderColor, backgroundColor, cornerRadius)
        updateItemsVisibility()
    }

    /**
     * An enabled button gets full alpha and a click listener that forwards to the current
     * listener. A disabled button is only dimmed to 30% alpha, and this method attaches nothing to
     * it.
     */
    private fun updateItemsVisibility() {
        findViewById<AppCompatButton>(R.id.button_single_step_save).apply {
            if (isEnabled) {
                alpha = 1f
                setOnClickListener { listener?.onClickSaveButton() }
            } else {
                alpha = .3f
            }
        }

        findViewById<AppCompatButton>(R.id.button_display_by_vendors).apply {
            if (isEnabled) {
                alpha = 1f
                setOnClickListener { listener?.onClickDisplayByVendor() }
            } else {
                alpha = .3f
            }
        }
    }

    fun setOnClickButtonListener(listener: OnClickButtonListener) {
        this.listener = listener
    }

    /**
     * Enables both buttons, then reapplies alpha and click wiring; calling it again simply sets
     * the same forwarding listeners once more.
     */
    fun updateBannerUI() {
        findViewById<AppCompatButton>(R.id.button_single_step_save).isEnabled = true
        findViewById<AppCompatButton>(R.id.button_display_by_vendors).isEnabled = true
        updateItemsVisibility()
    }

    /**
     * Sets the counter text and makes the counter visible; nothing in this class hides it again
     * afterwards.
     */
    fun updateConsentableCounter(consentableCounter: String) {
        findViewById<AppCompatTextView>(R.id.text_consent_counter).apply {
            text = consentableCounter
        }.visibility = View.VISIBLE
    }
}
