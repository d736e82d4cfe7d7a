/*
 * Keeps the colours, texts and flags of the consent screens in mutable fields, each one first
 * filled from the app's resources through the context given to Builder. merge then makes one
 * ExtensionKt call per RemoteTheme field, each paired with a setter object bound to this theme, so
 * collector values can take the place of those defaults. The companion turns colour strings into
 * ints and picks a translation by language. Readers copy fields when they are built:
 * AppConsentActivity reads statusBarColor in onCreate and VendorAdapter reads textColor once. A
 * merge done after that is not seen by screens or adapters that already exist.
 */
package com.fenmelio.appconsent.ui

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.fenmelio.appconsent.core.model.RemoteTheme
import com.fenmelio.appconsent.core.model.TranslatableText
import com.fenmelio.appconsent.ui.util.ExtensionKt
import java.util.Locale

/**
 * Colours, texts and images of the consent screens. The Builder gives the defaults from the
 * resources; merge lays the collector's RemoteTheme over them. A colour of 0 means unset.
 */
class AppConsentTheme private constructor(context: Context) {

    /**
     * The constructor is private, so from outside a theme comes only from here. Each build reads
     * all resources again and returns a new instance with no remote values in it.
     */
    class Builder(private val context: Context) {
        fun build(): AppConsentTheme = AppConsentTheme(context)
    }

    companion object {
        /** "#RGB", "#RRGGBB" or "#AARRGGBB" to a colour; 0 when the value is no colour. */
        fun getSafeColorValue(colorValue: String): Int {
            // The lambda rewrites value from the string it receives: given "#1a2", drop(1) leaves
            // "1a2", doubling each char gives "11aa22", and value becomes "#11aa22". Any other
            // input is parsed as given.
            var value = colorValue
            ExtensionKt.isColorWith3Digits(colorValue) { value = "#" + it.drop(1).map { c -> "$c$c" }.joinToString("") }
            // Color.parseColor throws IllegalArgumentException on a string it cannot read. That
            // case returns 0, the value this theme treats as unset.
            return try {
                Color.parseColor(value)
            } catch (e: IllegalArgumentException) {
                0
            }
        }

        /** The text in the locale's language, else the first one; null for an empty list. */
        fun getTextValue(translatableTexts: List<TranslatableText>, locale: Locale): String? =
            (translatableTexts.firstOrNull { it.language == locale.language } ?: translatableTexts.firstOrNull())?.text
    }

    /**
     * It is declared above the colour fields because Kotlin runs property initialisers top to
     * bottom. Placed below them, the lambda would still be null when they call it.
     */
    private val color = { id: Int -> ContextCompat.getColor(context, id) }

    /**
     * Only these three start at 0, which means no colour. AppConsentActivity changes the status
     * bar only when statusBarColor is non-zero, so the system colour stays until a remote value
     * arrives.
     */
    internal var actionBarColor = 0
    internal var actionBarTextColor = 0
    internal var statusBarColor = 0
    /**
     * Resource colours are resolved once, at construction. A later change of configuration or
     * night mode does not reach a theme that already exists.
     */
    internal var bannerBackgroundColor = color(R.color.appconsent_white)
    internal var bannerTitleColor = color(R.color.appconsent_dark_grey)
    /**
     * The button is transparent by default, so it shows only its border and text until another
     * background colour is set.
     */
    internal var buttonBackgroundColor = color(android.R.color.transparent)
    internal var buttonBorderColor = color(R.color.appconsent_blue)
    internal var buttonTextColor = color(R.color.appconsent_blue)
    internal var copyrightColor = color(R.color.appconsent_grey)
    internal var geoNoticeBackgroundColor = color(R.color.appconsent_light_grey)
    internal var geoNoticeBannerBackgroundColor = color(R.color.appconsent_white)
    internal var onboardingBackgroundColor = color(R.color.appconsent_light_grey)
    internal var onboardingBannerBackgroundColor = color(R.color.appconsent_white)
    internal var separatorColor = color(R.color.appconsent_light_grey)
    internal var switchOnColor = color(R.color.appconsent_green)
    internal var switchOffColor = color(R.color.appconsent_red)
    internal var switchUnsetColor = color(R.color.appconsent_grey)
    internal var switchOnButtonColor = color(R.color.appconsent_white)
    internal var switchOffButtonColor = color(R.color.appconsent_white)
    internal var switchUnsetButtonColor = color(R.color.appconsent_white)
    internal var textColor = color(R.color.appconsent_dark_grey)

    /**
     * Remote image addresses are null at construction, and merge hands each of them a setter.
     */
    internal var actionBarIconUrl: String? = null
    internal var geoAdvertisingIconUrl: String? = null
    internal var iconUrl: String? = null
    internal var noticeInformationIconUrl: String? = null
    internal var noticeSuccessImageUrl: String? = null
    internal var onboardingImageUrl: String? = null

    /**
     * Images kept apart from the URL fields above, null at construction.
     */
    internal var icon: Drawable? = null
    internal var noticeSuccessImage: Drawable? = null
    internal var geoAdvertisingIcon: Drawable? = null

    /**
     * merge passes the last two flags to ExtensionKt.notNull. highlightAcceptAllButton gets no
     * line there, so it keeps true unless it is assigned directly.
     */
    internal var highlightAcceptAllButton = true
    internal var displayActionsInline = false
    internal var legitimateInterestScreen = false

    /**
     * Default wording comes from string resources, read in the context's locale when the theme is
     * built. merge may replace it with a collector text.
     */
    internal var buttonAcceptAllText: String = context.getString(R.string.appconsent_button_accept_all)
    internal var buttonClose: String = context.getString(R.string.appconsent_button_close)
    internal var buttonConfigureText: String = context.getString(R.string.appconsent_button_configure)
    internal var buttonDenyAllText: String = context.getString(R.string.appconsent_button_deny_all)
    internal var buttonLearnMoreText: String = context.getString(R.string.appconsent_button_learn_more)
    internal var buttonRefineByPartner: String = context.getString(R.string.appconsent_button_refine_by_partner)
    internal var buttonSave: String = context.getString(R.string.appconsent_button_save)
    internal var finishTitleText: String = context.getString(R.string.appconsent_finish_title)
    internal var finishSubtitleText: String = context.getString(R.string.appconsent_finish_subtitle)
    internal var finishDescriptionText: String = context.getString(R.string.appconsent_finish_description)
    internal var introductionTitleText: String = context.getString(R.string.appconsent_introduction_title)
    internal var introductionText: String = context.getString(R.string.appconsent_introduction_text)
    internal var noticeActionBarTitle: String = context.getString(R.string.appconsent_notice_bar_title)
    internal var noticeLabelDataCollectionText: String = context.getString(R.string.appconsent_notice_label_data_collection)
    internal var noticeLabelOtherUsageText: String = context.getString(R.string.appconsent_notice_label_other_usage)
    /**
     * These have no resource default and stay null unless something sets them, so code that reads
     * them must handle null.
     */
    internal var buttonSeeMandatoryFeature: String? = null
    internal var buttonSeeMandatoryPurpose: String? = null
    internal var introductionConclusionText: String? = null
    internal var introductionDetailsText: String? = null

    /** Lays each value the collector gives over this theme, through the setters. */
    internal fun merge(remoteTheme: RemoteTheme, locale: Locale = Locale.getDefault()) {
        // merge runs in three groups: colours and icon URLs, then texts, then the two flags. Text
        // setters also get remoteTheme and locale. The locale defaults to Locale.getDefault() at
        // the time of the call, so a caller that wants another language passes it.
        ExtensionKt.notNullOrEmpty(remoteTheme.actionBarColor, ActionBarColorSetter(this))
        ExtensionKt.notNullOrEmpty(remoteTheme.actionBarIconUrl, ActionBarIconUrlSetter(this))
        ExtensionKt.notNullOrEmpty(remoteTheme.actionBarTextColor, ActionBarTextColorSetter(this))
        ExtensionKt.notNullOrEmpty(remoteTheme.bannerBackgroundColor, BannerBackgroundColorSetter(this))
        ExtensionKt.notNullOrEmpty(remoteTheme.bannerTitleColor, BannerTitleColorSetter(this))
        ExtensionKt.notNullOrEmpty(remoteTheme.buttonBackgroundColor, ButtonBackgroundColorSetter(this))
        ExtensionKt.notNullOrEmpty(remoteTheme.buttonBorderColor, ButtonBorderColorSetter(this))
        ExtensionKt.notNullOrEmpty(remoteTheme.copyrightColor, CopyrightColorSetter(this))
        ExtensionKt.notNullOrEmpty(remoteTheme.geoAdvertisingIconUrl, GeoAdvertisingIconUrlSetter(this))
        ExtensionKt.notNullOrEmpty(remoteTheme.geoNoticeBackgroundColor, GeoNoticeBackgroundColorSetter(this))
        ExtensionKt.notNullOrEmpty(remoteTheme.geoNoticeBannerBackgroundColor, GeoNoticeBannerBackgroundColorSetter(this))
        ExtensionKt.notNullOrEmpty(remoteTheme.iconUrl, IconUrlSetter(this))
        ExtensionKt.notNullOrEmpty(remoteTheme.noticeInformationIconUrl, NoticeInformationIconUrlSetter(this))
        ExtensionKt.notNullOrEmpty(remoteTheme.noticeSuccessImageUrl, NoticeSuccessImageUrlSetter(this))
        ExtensionKt.notNullOrEmpty(remoteTheme.onboardingBackgroundColor, OnboardingBackgroundColorSetter(this))
        ExtensionKt.notNullOrEmpty(remoteTheme.onboardingBannerBackgroundColor, OnboardingBannerBackgroundColorSetter(this))
        ExtensionKt.notNullOrEmpty(remoteTheme.onboardingImageUrl, OnboardingImageUrlSetter(this))
        ExtensionKt.notNullOrEmpty(remoteTheme.separatorColor, SeparatorColorSetter(this))
        // statusBarColor is read only in AppConsentActivity.onCreate, so merging it later leaves
        // the bar of a screen already open unchanged.
        ExtensionKt.notNullOrEmpty(remoteTheme.statusBarColor, StatusBarColorSetter(this))
        ExtensionKt.notNullOrEmpty(remoteTheme.switchOffButtonColor, SwitchOffButtonColorSetter(this))
        ExtensionKt.notNullOrEmpty(remoteTheme.switchOffColor, SwitchOffColorSetter(this))
        ExtensionKt.notNullOrEmpty(remoteTheme.switchOnButtonColor, SwitchOnButtonColorSetter(this))
        ExtensionKt.notNullOrEmpty(remoteTheme.switchOnColor, SwitchOnColorSetter(this))
        ExtensionKt.notNullOrEmpty(remoteTheme.switchUnsetButtonColor, SwitchUnsetButtonColorSetter(this))
        ExtensionKt.notNullOrEmpty(remoteTheme.switchUnsetColor, SwitchUnsetColorSetter(this))
        ExtensionKt.notNullOrEmpty(remoteTheme.textColor, TextColorSetter(this))
        ExtensionKt.notNullOrEmpty(remoteTheme.buttonAcceptAllText, ButtonAcceptAllTextSetter(this, remoteTheme, locale))
        ExtensionKt.notNullOrEmpty(remoteTheme.buttonClose, ButtonCloseTextSetter(this, remoteTheme, locale))
        ExtensionKt.notNullOrEmpty(remoteTheme.buttonConfigureText, ButtonConfigureTextSetter(this, remoteTheme, locale))
        ExtensionKt.notNullOrEmpty(remoteTheme.buttonDenyAllText, ButtonDenyAllTextSetter(this, remoteTheme, locale))
        ExtensionKt.notNullOrEmpty(remoteTheme.buttonLearnMoreText, ButtonLearnMoreTextSetter(this, remoteTheme, locale))
        ExtensionKt.notNullOrEmpty(remoteTheme.buttonRefineByPartner, ButtonRefineByPartnerTextSetter(this, remoteTheme, locale))
        ExtensionKt.notNullOrEmpty(remoteTheme.buttonSave, ButtonSaveTextSetter(this, remoteTheme, locale))
        ExtensionKt.notNullOrEmpty(remoteTheme.buttonSeeMandatoryFeature, ButtonSeeMandatoryFeatureTextSetter(this, remoteTheme, locale))
        ExtensionKt.notNullOrEmpty(remoteTheme.buttonSeeMandatoryPurpose, ButtonSeeMandatoryPurposeSetter(this, remoteTheme, locale))
        ExtensionKt.notNullOrEmpty(remoteTheme.finishDescriptionText, FinishDescriptionTextSetter(this, remoteTheme, locale))
        ExtensionKt.notNullOrEmpty(remoteTheme.finishSubtitleText, FinishSubtitleTextSetter(this, remoteTheme, locale))
        ExtensionKt.notNullOrEmpty(remoteTheme.finishTitleText, FinishTitleTextSetter(this, remoteTheme, locale))
        ExtensionKt.notNullOrEmpty(remoteTheme.introductionConclusionText, IntroductionConclusionTextSetter(this, remoteTheme, locale))
        ExtensionKt.notNullOrEmpty(remoteTheme.introductionDetailsText, IntroductionDetailsTextSetter(this, remoteTheme, locale))
        ExtensionKt.notNullOrEmpty(remoteTheme.introductionText, IntroductionTextSetter(this, remoteTheme, locale))
        ExtensionKt.notNullOrEmpty(remoteTheme.introductionTitleText, IntroductionTitleTextSetter(this, remoteTheme, locale))
        ExtensionKt.notNullOrEmpty(remoteTheme.noticeActionBarTitle, NoticeActionBarTitleTextSetter(this, remoteTheme, locale))
        ExtensionKt.notNullOrEmpty(remoteTheme.noticeLabelDataCollectionText, NoticeLabelDataCollectionTextSetter(this, remoteTheme, locale))
        ExtensionKt.notNullOrEmpty(remoteTheme.noticeLabelOtherUsageText, NoticeLabelOtherUsageTextSetter(this, remoteTheme, locale))
        // These go through notNull instead of notNullOrEmpty, matching their Boolean fields here.
        ExtensionKt.notNull(remoteTheme.displayActionsInline, DisplayActionsInlineSetter(this))
        ExtensionKt.notNull(remoteTheme.legitimateInterestScreen, LegitimateInterestScreenSetter(this))
    }
}
