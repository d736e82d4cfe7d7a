/*
 * Each call writes the given string unchanged into the theme's noticeInformationIconUrl, replacing
 * the previous value; unlike the color setters, no filtering applies.
 */
package com.fenmelio.appconsent.ui

internal class NoticeInformationIconUrlSetter(
    private val theme: AppConsentTheme,
) : Function1<String, Unit> {
    override fun invoke(
        value: String,
    ) {
        setNoticeInformationIconUrl(
            value = value,
        )
    }

    private fun setNoticeInformationIconUrl(
        value: String,
    ) {
        theme.noticeInformationIconUrl = value
    }
}
