/*
 * Wraps the private preferences file "nfxpref" in static getters and setters that accept null and
 * swallow exceptions, and logs achievement-notification events for one game play session. Each
 * accessor checks the context and opens the file under the same name it uses as its log tag. Any
 * Throwable becomes a log line plus either false or the caller's default. Setters write with
 * apply(), so true means the edit was accepted in memory, not that it reached disk. commit and
 * commitAsync force a synchronous write, either on the caller's thread or on a new one. The
 * instance methods only forward achievement ids to the logger along with the stored session id.
 */
package com.netflix.mediaclient.util

import android.content.Context
import com.netflix.cl.Logger
import com.netflix.cl.model.AppView
import com.netflix.cl.model.CommandValue
import com.netflix.cl.model.event.discrete.game.mobile.AchievementNotificationSelected
import com.netflix.cl.model.event.discrete.game.mobile.AchievementNotificationShown
import com.netflix.mediaclient.Log

/**
 * Helpers for the "nfxpref" shared preferences, and logging of achievement
 * notification events for a game play session.
 */
internal class NfxPreferences(private val gamePlaySessionId: String?) :
    com.netflix.nfgsdk.internal.e.d.e.NoConnectionError {

    // Achievement notification was shown.
    override fun NetworkError(achievementIds: List<String>) {
        // The ids are copied into an array for the event. An empty list yields an empty array, and
        // a null session id is passed on as is.
        Logger.INSTANCE.logEvent(
            AchievementNotificationShown(
                gamePlaySessionId,
                achievementIds.toTypedArray(),
                AppView.achievementUnlockedNotification,
                false,
                null
            )
        )
    }

    // Achievement notification was selected.
    override fun ParseError(achievementIds: List<String>) {
        // Carries the same session id and ids as the shown event, with the select command added.
        Logger.INSTANCE.logEvent(
            AchievementNotificationSelected(
                gamePlaySessionId,
                achievementIds.toTypedArray(),
                AppView.achievementUnlockedNotification,
                null,
                CommandValue.SelectCommand, null,
            )
        )
    }

    companion object {
        /**
         * This one value is both the preferences file name and the log tag, so renaming it would
         * leave stored values behind in the old file.
         */
        private const val TAG = "nfxpref"

        @JvmStatic
        fun setBoolean(context: Context?, name: String?, value: Boolean): Boolean {
            // A null context is logged and reported as failure without touching storage.
            if (context == null) {
                Log.AuthFailureError(TAG, "Context is null!")
                return false
            }

            return try {
                // Mode 0 is MODE_PRIVATE.
                context.getSharedPreferences(TAG, 0).edit().apply {
                    putBoolean(name, value)
                    apply()
                }
                true
            } catch (e: Throwable) {
                Log.NetworkError(TAG, "Failed to save to preferences!", e)
                false
            }
        }

        @JvmStatic
        fun getBoolean(context: Context?, name: String?): Boolean {
            if (context == null) {
                Log.AuthFailureError(TAG, "Context is null!")
                return false
            }

            return try {
                // A missing key gives false. A key stored with another type raises
                // ClassCastException, which the catch below also turns into false.
                context.getSharedPreferences(TAG, 0).getBoolean(name, false)
            } catch (e: Throwable) {
                Log.NetworkError(TAG, "Failed to get preferences!", e)
                false
            }
        }

        @JvmStatic
        fun setInt(context: Context?, name: String?, value: Int): Boolean {
            if (context == null) {
                Log.AuthFailureError(TAG, "Context is null!")
                return false
            }

            return try {
                context.getSharedPreferences(TAG, 0).edit().apply {
                    putInt(name, value)
                    apply()
                }
                true
            } catch (e: Throwable) {
                Log.NetworkError(TAG, "Failed to save to preferences!", e)
                false
            }
        }

        @JvmStatic
        fun getInt(context: Context?, name: String?, defaultValue: Int): Int {
            // defaultValue is returned alike for a null context, a missing key and any read
            // failure.
            if (context == null) {
                Log.AuthFailureError(TAG, "Context is null!")
                return defaultValue
            }

            return try {
                context.getSharedPreferences(TAG, 0).getInt(name, defaultValue)
            } catch (e: Throwable) {
                Log.NetworkError(TAG, "Failed to get preferences!", e)
                defaultValue
            }
        }

        @JvmStatic
        fun setLong(context: Context?, name: String?, value: Long): Boolean {
            if (context == null) {
                Log.AuthFailureError(TAG, "Context is null!")
                return false
            }

            return try {
                context.getSharedPreferences(TAG, 0).edit().apply {
                    putLong(name, value)
                    apply()
                }
                true
            } catch (e: Throwable) {
                Log.NetworkError(TAG, "Failed to save to preferences!", e)
                false
            }
        }

        @JvmStatic
        fun getLong(context: Context?, name: String?, defaultValue: Long): Long {
            if (context == null) {
                Log.AuthFailureError(TAG, "Context is null!")
                return defaultValue
            }

            // For example, an Int stored under this name makes getLong throw ClassCastException,
            // so the caller gets defaultValue.
            return try {
                context.getSharedPreferences(TAG, 0).getLong(name, defaultValue)
            } catch (e: Throwable) {
                Log.NetworkError(TAG, "Failed to get preferences!", e)
                defaultValue
            }
        }

        @JvmStatic
        fun setString(context: Context?, name: String?, value: String?): Boolean {
            if (context == null) {
                Log.AuthFailureError(TAG, "Context is null!")
                return false
            }

            // Unlike the Boolean, Int and Long setters, this one rejects a null name up front,
            // before any editor is opened.
            if (name == null) {
                Log.AuthFailureError(TAG, "Name is null!")
                return false
            }

            return try {
                context.getSharedPreferences(TAG, 0).edit().apply {
                    putString(name, value)
                    apply()
                }
                true
            } catch (e: Throwable) {
                Log.NetworkError(TAG, "Failed to save to preferences!", e)
                false
            }
        }

        @JvmStatic
        fun getString(context: Context?, name: String?, defaultValue: String?): String? {
            if (context == null) {
                Log.AuthFailureError(TAG, "Context is null!")
                return defaultValue
            }

            return try {
                context.getSharedPreferences(TAG, 0).getString(name, defaultValue)
            } catch (e: Throwable) {
                Log.NetworkError(TAG, "Failed to get preferences!", e)
                defaultValue
            }
        }

        @JvmStatic
        fun getStringSet(
            context: Context?,
            name: String?,
            defaultValue: Set<String>?
        ): Set<String>? {
            if (context == null) {
                Log.AuthFailureError(TAG, "Context is null!")
                return defaultValue
            }

            return try {
                // On failure the caller's own defaultValue set is returned, which may be null.
                context.getSharedPreferences(TAG, 0).getStringSet(name, defaultValue)
            } catch (e: Throwable) {
                Log.NetworkError(TAG, "Failed to get preferences!", e)
                defaultValue
            }
        }

        @JvmStatic
        fun remove(context: Context?, name: String?): Boolean {
            if (context == null) {
                Log.AuthFailureError(TAG, "Context is null!")
                return false
            }

            if (name == null) {
                Log.AuthFailureError(TAG, "Name is null!")
                return false
            }

            return try {
                // If getSharedPreferences or edit returns null, the elvis branches log it and
                // return false, so every path yields a Boolean.
                context.getSharedPreferences(TAG, 0)?.let { prefs ->
                    prefs.edit()?.let { editor ->
                        editor.remove(name)
                        // apply() is used here, so true means the removal was queued, not yet
                        // written.
                        editor.apply()
                        true
                    } ?: run {
                        Log.NetworkError(TAG, "Editor null, not expected!")
                        false
                    }
                } ?: run {
                    Log.NetworkError(TAG, "Prefs null, not expected!")
                    false
                }
            } catch (e: Throwable) {
                Log.NetworkError(TAG, "Failed to save to preferences!", e)
                false
            }
        }

        @JvmStatic
        fun commit(context: Context?) {
            try {
                // Commits an empty editor on the caller's thread. A null context throws at !! and,
                // like any other failure, is only logged.
                context!!.getSharedPreferences(TAG, 0).edit().commit()
            } catch (e: Throwable) {
                Log.NetworkError(TAG, "Failed to commitPref", e)
            }
        }

        @JvmStatic
        fun commitAsync(context: Context?) {
            try {
                // The same commit runs on a new thread while the method returns at once. The inner
                // catch logs errors on that thread, and the outer catch logs failures to start it.
                Thread(Runnable {
                    try {
                        context!!.getSharedPreferences(TAG, 0).edit().commit()
                    } catch (e: Throwable) {
                        Log.NetworkError(TAG, "Failed to commitPref", e)
                    }
                }).start()
            } catch (e: Throwable) {
                Log.NetworkError(TAG, "Failed to commitPref", e)
            }
        }
    }
}
