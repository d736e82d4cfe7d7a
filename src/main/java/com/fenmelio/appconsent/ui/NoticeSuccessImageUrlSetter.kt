/*
 * Each call writes the given string unchanged into the theme's noticeSuccessImageUrl, replacing
 * the previous value with no filtering or conversion.
 */
package com.fenmelio.appconsent.ui

internal class NoticeSuccessImageUrlSetter(
    private val theme: AppConsentTheme,
) : Function1<String, Unit> {
    override fun invoke(
        value: String,
    ) {
        setNoticeSuccessImageUrl(
            value = value,
        )
    }

    private fun setNoticeSuccessImageUrl(
        value: String,
    ) {
        theme.noticeSuccessImageUrl = value
    }
}
