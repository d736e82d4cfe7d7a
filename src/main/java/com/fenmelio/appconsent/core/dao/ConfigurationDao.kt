/*
 * The reply is decoded once, when the DAO is built: Base64 text to bytes, then ProtoBuf to
 * HelloReply. Its setter changes the in-memory value first and then writes asynchronously with
 * apply. The preferences file is the one StateDao uses.
 */
package com.fenmelio.appconsent.core.dao

import android.content.Context
import android.util.Base64
import com.fenmelio.appconsent.core.model.api.proto.HelloReply
import kotlinx.serialization.protobuf.ProtoBuf

/**
 * Keeps the collector's last hello reply (vendor list version, notice hash, configuration and
 * theme) on the device.
 */
internal class ConfigurationDao(context: Context) {
    private val preferences = context.getSharedPreferences(StateDao.PREFERENCES, Context.MODE_PRIVATE)

    var helloReply: HelloReply? = preferences.getString(KEY_HELLO, null)
        ?.let { ProtoBuf.decodeFromByteArray(HelloReply.serializer(), Base64.decode(it, Base64.NO_WRAP)) }
        set(value) {
            field = value
            // Putting a null string removes the key, so after setting null the next DAO built
            // reads null.
            preferences.edit().putString(KEY_HELLO, value?.let {
                Base64.encodeToString(ProtoBuf.encodeToByteArray(HelloReply.serializer(), it), Base64.NO_WRAP)
            }).apply()
        }

    private companion object {
        const val KEY_HELLO = "hello_reply"
    }
}
