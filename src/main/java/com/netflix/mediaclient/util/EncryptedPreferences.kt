package com.netflix.mediaclient.util

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys
import java.security.Security

internal class EncryptedPreferences(private val context: Context) {

    // Encrypted shared preferences, only created on first access.
    private val preferences: SharedPreferences by lazy {
        // Off the device (JVM, Robolectric) there is no Android Keystore: the file is then plain.
        if (Security.getProvider("AndroidKeyStore") == null) {
            return@lazy context.getSharedPreferences("nfgsdk_encrypted_shared_prefs", Context.MODE_PRIVATE)
        }
        // The master key lives in the Android Keystore and is created on first use. SIV encrypts
        // names deterministically so lookups by name still work, and GCM encrypts the values.
        EncryptedSharedPreferences.create(
            "nfgsdk_encrypted_shared_prefs",
            MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC),
            context,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
    }

    fun getString(key: String): String? = preferences.getString(key, null)

    fun putString(key: String, value: String) = preferences.edit().putString(key, value).commit()

    companion object
}
