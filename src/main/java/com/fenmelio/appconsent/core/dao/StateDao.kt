package com.fenmelio.appconsent.core.dao

import android.content.Context
import android.util.Base64
import com.fenmelio.appconsent.core.model.reducer.State
import kotlinx.serialization.protobuf.ProtoBuf

/**
 * Keeps the State on the device (SharedPreferences, ProtoBuf in Base64), so that a new core on
 * the same device starts from the user's decisions.
 */
internal class StateDao(context: Context) {
    private val preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)

    var state: State = preferences.getString(KEY_STATE, null)
        ?.let { ProtoBuf.decodeFromByteArray(State.serializer(), Base64.decode(it, Base64.NO_WRAP)) }
        ?: State()
        private set

    fun save(state: State): Boolean {
        this.state = state
        return preferences.edit()
            .putString(KEY_STATE, Base64.encodeToString(ProtoBuf.encodeToByteArray(State.serializer(), state), Base64.NO_WRAP))
            .commit()
    }

    companion object {
        const val PREFERENCES = "appconsent_core"
        private const val KEY_STATE = "state"
    }
}
