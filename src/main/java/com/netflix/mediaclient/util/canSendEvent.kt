/*
 * Wraps the private "nfxpref" shared preferences. Typed getters read a key with a caller's
 * default. Every write goes through edit, which applies one change and commits it, returning the
 * commit result. Some names forward to others, so one operation can be reached under two method
 * names.
 */
package com.netflix.mediaclient.util

import android.content.Context
import android.content.SharedPreferences

/** Reads and writes the SDK's "nfxpref" shared preferences. */
object canSendEvent {
    /**
     * Opened with MODE_PRIVATE on each access; the platform returns the same instance for the same
     * name.
     */
    private const val PREFS_NAME = "nfxpref"
    private const val USER_STATUS_LOGGED_IN = "nf_user_status_loggedin"

    private fun prefs(context: Context): SharedPreferences =
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    /**
     * commit writes to disk before returning, so each write blocks the calling thread. The Boolean
     * says whether the write succeeded.
     */
    private fun edit(context: Context, change: SharedPreferences.Editor.() -> Unit): Boolean =
        prefs(context).edit().apply(change).commit()

    @JvmStatic
    fun NoConnectionError(context: Context, key: String, defaultValue: String?): String? =
        prefs(context).getString(key, defaultValue)

    @JvmStatic
    fun NoConnectionError(context: Context, key: String, defaultValue: Long): Long =
        prefs(context).getLong(key, defaultValue)

    /**
     * Takes a nullable context only for its callers' types; a null context throws
     * NullPointerException at the !!.
     */
    @JvmStatic
    fun ParseError(context: Context?, key: String, defaultValue: Int): Int = getInt(context!!, key, defaultValue)

    @JvmStatic
    fun getInt(context: Context, key: String, defaultValue: Int): Int = prefs(context).getInt(key, defaultValue)

    /** Removes the key. */
    @JvmStatic
    fun NoConnectionError(context: Context, key: String): Boolean = edit(context) { remove(key) }

    @JvmStatic
    fun NetworkError(context: Context, key: String, value: String?): Boolean = edit(context) { putString(key, value) }

    @JvmStatic
    fun NetworkError(context: Context, key: String, value: Long): Boolean = edit(context) { putLong(key, value) }

    /**
     * Same store and key handling as NetworkError with a String value.
     */
    @JvmStatic
    fun JSONException(context: Context, key: String, value: String?): Boolean = NetworkError(context, key, value)

    @JvmStatic
    fun putInt(context: Context, key: String, value: Int): Boolean = edit(context) { putInt(key, value) }

    @JvmStatic
    fun AuthFailureError(context: Context, key: String, value: Boolean): Boolean = edit(context) { putBoolean(key, value) }

    /** Clears the signed-in flag that a completed login sets; called as a new login starts. */
    @JvmStatic
    fun AuthFailureError(context: Context): Boolean = NoConnectionError(context, USER_STATUS_LOGGED_IN)
}
