package com.fenmelio.appconsent.core.provider

import android.content.Context
import com.fenmelio.appconsent.core.dao.StateDao
import com.fenmelio.appconsent.core.model.reducer.State
import com.fenmelio.appconsent.core.model.reducer.StateReducer

/**
 * The consent's own settings: whether the user must be asked again after a change of the vendor
 * list, when the consent was last sent, and the external ids sent with it.
 */
internal class ConsentProvider(context: Context, private val stateDao: StateDao) {
    private val preferences = context.getSharedPreferences(StateDao.PREFERENCES, Context.MODE_PRIVATE)

    var needToUpdate: Boolean
        get() = preferences.getBoolean(KEY_NEED_TO_UPDATE, false)
        set(value) {
            preferences.edit().putBoolean(KEY_NEED_TO_UPDATE, value).apply()
        }

    var savedAt: Long
        get() = preferences.getLong(KEY_SAVED_AT, 0L)
        set(value) {
            preferences.edit().putLong(KEY_SAVED_AT, value).apply()
        }

    var externalIds: Map<String, String> = emptyMap()

    /** Every decision goes back to what the vendor list says, as before the user's first choice. */
    fun clearConsents() {
        val vendorList = stateDao.state.vendorList
        stateDao.save(StateReducer.withVendorList(State(vendorList = vendorList), vendorList))
        savedAt = 0L
    }

    private companion object {
        const val KEY_NEED_TO_UPDATE = "need_to_update"
        const val KEY_SAVED_AT = "saved_at"
    }
}
