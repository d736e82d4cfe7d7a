package com.fenmelio.appconsent.core.provider

import android.content.Context
import com.fenmelio.appconsent.core.dao.StateDao

/**
 * The user's id on this device, sent as uuid with each request; blank until set.
 */
internal class UserProvider(context: Context) {
    private val preferences = context.getSharedPreferences(StateDao.PREFERENCES, Context.MODE_PRIVATE)

    var userId: String
        get() = preferences.getString(KEY_USER_ID, "") ?: ""
        set(value) {
            preferences.edit().putString(KEY_USER_ID, value).apply()
        }

    private companion object {
        const val KEY_USER_ID = "user_id"
    }
}
