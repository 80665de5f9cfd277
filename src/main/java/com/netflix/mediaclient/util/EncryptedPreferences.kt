package com.netflix.mediaclient.util

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys

internal class EncryptedPreferences(private val context: Context) {

    // Encrypted shared preferences, only created on first access.
    private val preferences: SharedPreferences by lazy {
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

    companion object
}
