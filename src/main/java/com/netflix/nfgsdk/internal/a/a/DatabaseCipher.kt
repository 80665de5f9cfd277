/*
 * Wraps a Room database builder so the database opens through SQLCipher with a passphrase supplied
 * by DatabaseKeyHandler for the given key name. The two JSONException overloads, hasKey and
 * applyKey only forward to hasStoredKey and openEncrypted.
 */
package com.netflix.nfgsdk.internal.a.a

import android.content.Context
import androidx.room.RoomDatabase
import net.sqlcipher.database.SQLiteDatabase
import net.sqlcipher.database.SupportFactory

class DatabaseCipher(context: Context, keyName: String) {
    private val keyHandler = DatabaseKeyHandler(context, keyName)

    fun hasStoredKey() = keyHandler.hasStoredKey()

    fun <T : RoomDatabase> openEncrypted(roomBuilder: RoomDatabase.Builder<T>): RoomDatabase.Builder<T> {
        // This returns the stored key, or a newly generated one when the loaded key is missing or
        // fails the check. It is then turned into SQLCipher passphrase bytes.
        val key = keyHandler.getOrCreateKey()
        val passphrase = SQLiteDatabase.getBytes(key)
        val factory = SupportFactory(passphrase)
        return roomBuilder.openHelperFactory(factory)
    }

    // Names the cloud save and stats databases call these by.
    fun JSONException() = hasStoredKey()
    fun <T : RoomDatabase> JSONException(roomBuilder: RoomDatabase.Builder<T>) = openEncrypted(roomBuilder)
    fun hasKey() = hasStoredKey()
    fun <T : RoomDatabase> applyKey(roomBuilder: RoomDatabase.Builder<T>) = openEncrypted(roomBuilder)
}
