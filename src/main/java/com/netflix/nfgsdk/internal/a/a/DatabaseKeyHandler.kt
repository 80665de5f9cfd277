/*
 * Supplies the database passphrase for one key name. loadStoredKey reads it with
 * values.NetworkError().JSONException(keyName). getOrCreateKey returns that value if
 * start.ParseError accepts it. Otherwise it generates 32 random bytes, converts them with
 * ParseError.NetworkError, tries to store the result and returns the new key whether or not
 * storing worked.
 */
package com.netflix.nfgsdk.internal.a.a

import android.content.Context
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.c.values
import com.netflix.mediaclient.util.EncryptedPreferences
import com.netflix.mediaclient.util.ParseError
import com.netflix.mediaclient.util.start
import java.security.SecureRandom

class DatabaseKeyHandler(private val context: Context, private val keyName: String) {
    private val secureStore by lazy { EncryptedPreferences(context) }

    fun hasStoredKey() = start.ParseError(loadStoredKey())

    fun getOrCreateKey(): CharArray {
        val key = loadStoredKey()
        if (key != null && start.ParseError(key)) {
            return key.toCharArray()
        }

        // If one could not be loaded, one must be generated and stored.
        val newKey = ByteArray(32)
        // The strong SecureRandom instance may block until enough entropy is available.
        SecureRandom.getInstanceStrong().nextBytes(newKey)
        val newStringKey = ParseError.NetworkError(newKey)

        try {
            // A failed store is only logged, so this call still returns the new key, but a later
            // call may not load it and would then generate a different key.
            values.NetworkError().JSONException(keyName, newStringKey)
        } catch (e: Throwable) {
            Log.NoConnectionError("nf_cloud_databaseKeyHandler", e, "Failed to load MSL store from secure store")
        }

        return newStringKey.toCharArray()
    }

    private fun loadStoredKey(): String? {
        // Any Throwable from the read is logged and becomes null, which hasStoredKey hands on to
        // start.ParseError.
        try {
            return values.NetworkError().JSONException(keyName)
        } catch (e: Throwable) {
            Log.NoConnectionError("nf_cloud_databaseKeyHandler", e, "Failed to load MSL store from secure store")
        }
        return null
    }

}
