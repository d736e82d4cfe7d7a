/*
 * A RemoteTheme is built from the two flat maps of a Configuration. A plain value is looked up
 * under its field name, and a missing key leaves that field null. A text field collects every
 * entry whose key starts with its name and turns each into a TranslatableText. The two flags are
 * parsed from strings. Nothing here is cached, so each call reads the Configuration afresh.
 */
package com.fenmelio.appconsent.core.model.mapper

import com.fenmelio.appconsent.core.model.RemoteTheme
import com.fenmelio.appconsent.core.model.TranslatableText
import com.fenmelio.appconsent.core.model.api.proto.Configuration

/**
 * Reads the theme out of a Configuration: values by field name, texts keyed "<field>:<language>".
 * A null Configuration gives no theme.
 */
internal class ThemeMapper : Mapper<Configuration?, RemoteTheme?> {

    /**
     * A null Configuration, as in a HelloReply that asked for none, gives null rather than a theme
     * with all fields null.
     */
    override fun mapFrom(from: Configuration?): RemoteTheme? {
        if (from == null) return null
        val values = from.values
        // The name is the key up to its first colon and the language is the rest, so
        // "buttonSave:en" to "Save" and "buttonSave:fr" to "Sauver" give buttonSave two entries,
        // while "a:b:c" is field "a" with language "b:c". A key with no colon counts as the field
        // name and, since substringAfter then returns the whole key, also as the language. No
        // matching key gives null, not an empty list. Each call scans every text, so the whole
        // mapping reads the map once per text field.
        fun texts(name: String) = from.texts.filterKeys { it.substringBefore(':') == name }
            .map { (key, text) -> TranslatableText(key.substringAfter(':'), text) }.ifEmpty { null }
        // String.toBoolean is true only for "true" in any letter case, so "yes" or "1" gives
        // false, and a missing value gives null.
        return RemoteTheme(
            actionBarColor = values["actionBarColor"],
            actionBarIconUrl = values["actionBarIconUrl"],
            actionBarTextColor = values["actionBarTextColor"],
            bannerBackgroundColor = values["bannerBackgroundColor"],
            bannerTitleColor = values["bannerTitleColor"],
            buttonBackgroundColor = values["buttonBackgroundColor"],
            buttonBorderColor = values["buttonBorderColor"],
            copyrightColor = values["copyrightColor"],
            geoAdvertisingIconUrl = values["geoAdvertisingIconUrl"],
            geoNoticeBackgroundColor = values["geoNoticeBackgroundColor"],
            geoNoticeBannerBackgroundColor = values["geoNoticeBannerBackgroundColor"],
            iconUrl = values["iconUrl"],
            noticeInformationIconUrl = values["noticeInformationIconUrl"],
            noticeSuccessImageUrl = values["noticeSuccessImageUrl"],
            onboardingBackgroundColor = values["onboardingBackgroundColor"],
            onboardingBannerBackgroundColor = values["onboardingBannerBackgroundColor"],
            onboardingImageUrl = values["onboardingImageUrl"],
            separatorColor = values["separatorColor"],
            statusBarColor = values["statusBarColor"],
            switchOffButtonColor = values["switchOffButtonColor"],
            switchOffColor = values["switchOffColor"],
            switchOnButtonColor = values["switchOnButtonColor"],
            switchOnColor = values["switchOnColor"],
            switchUnsetButtonColor = values["switchUnsetButtonColor"],
            switchUnsetColor = values["switchUnsetColor"],
            textColor = values["textColor"],
            buttonAcceptAllText = texts("buttonAcceptAllText"),
            buttonClose = texts("buttonClose"),
            buttonConfigureText = texts("buttonConfigureText"),
            buttonDenyAllText = texts("buttonDenyAllText"),
            buttonLearnMoreText = texts("buttonLearnMoreText"),
            buttonRefineByPartner = texts("buttonRefineByPartner"),
            buttonSave = texts("buttonSave"),
            buttonSeeMandatoryFeature = texts("buttonSeeMandatoryFeature"),
            buttonSeeMandatoryPurpose = texts("buttonSeeMandatoryPurpose"),
            finishDescriptionText = texts("finishDescriptionText"),
            finishSubtitleText = texts("finishSubtitleText"),
            finishTitleText = texts("finishTitleText"),
            introductionConclusionText = texts("introductionConclusionText"),
            introductionDetailsText = texts("introductionDetailsText"),
            introductionText = texts("introductionText"),
            introductionTitleText = texts("introductionTitleText"),
            noticeActionBarTitle = texts("noticeActionBarTitle"),
            noticeLabelDataCollectionText = texts("noticeLabelDataCollectionText"),
            noticeLabelOtherUsageText = texts("noticeLabelOtherUsageText"),
            displayActionsInline = values["displayActionsInline"]?.toBoolean(),
            legitimateInterestScreen = values["legitimateInterestScreen"]?.toBoolean()
        )
    }
}
