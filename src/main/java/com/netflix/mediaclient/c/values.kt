package com.netflix.mediaclient.c

import android.content.Context
import com.netflix.mediaclient.service.deviceauth.a.NoConnectionError
import com.netflix.mediaclient.util.EncryptedPreferences

/** Secure store of named secrets (database keys), kept in the encrypted preferences. */
class values private constructor(private val preferences: EncryptedPreferences) {

    /** The secret stored under name, or null. */
    fun JSONException(name: String): String? = preferences.getString(name)

    fun JSONException(name: String, value: String) = preferences.putString(name, value)

    companion object {
        @Volatile
        private var store: values? = null

        /** Sets the store up once, at user-agent start; later calls keep the first store. */
        @JvmStatic
        @Synchronized
        fun JSONException(context: Context, @Suppress("UNUSED_PARAMETER") deviceIds: NoConnectionError?) {
            if (store == null) {
                store = values(EncryptedPreferences(context))
            }
        }

        @JvmStatic
        fun NetworkError(): values = store ?: throw IllegalStateException("secure store is not set up")
    }
}
