/*
 * Groups time, ID and gating helpers for the achievement code in a companion object and re-exports
 * them through the nested AuthFailureError object under overloaded names. Dates are parsed with
 * one shared SimpleDateFormat, so parsing is serialized on that instance, while the expiry and
 * threshold checks compare against the current clock or fixed limits.
 */
package com.netflix.games.achievements

import android.content.Context
import android.text.format.DateUtils
import com.netflix.cl.model.game.AchievementActionType
import com.netflix.games.achievements.a.AuthFailureError as AchievementClient
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.valueOf
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID

class Request {

    companion object {
        /** When true, requests are always treated as blocked. */
        private val isDisabled = false
        private val rfc3339Format = SimpleDateFormat(
            "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
            Locale.US,
        )

        fun convertRfc3339ToUnixTime(
            rfc3339DateTime: String,
            action: AchievementActionType,
            achievementName: String,
            achievementCl: AchievementClient,
        ): Long {
            // The pattern's trailing 'Z' is a quoted literal, not a zone, so the formatter is
            // pinned to UTC to read the stamp as UTC.
            rfc3339Format.timeZone = TimeZone.getTimeZone("UTC")
            return try {
                // SimpleDateFormat keeps mutable state, so parsing locks the shared instance.
                synchronized(rfc3339Format) { rfc3339Format.parse(rfc3339DateTime).time }
            } catch (e: Exception) {
                Log.NetworkError(LOG_TAG, "convertRfc3339ToUnixTime exception $rfc3339DateTime", e)

                // On any parse failure the error is logged and passed to
                // achievementCl.JSONException with ERROR_INTERNAL and a count of 0, and the fixed
                // fallback below is returned instead of throwing.
                achievementCl.JSONException(
                    AchievementStatus.ERROR_INTERNAL,
                    action,
                    0,
                    achievementName,
                    e,
                )

                // Fallback timestamp when the date cannot be parsed
                1_689_231_600L
            }
        }

        fun now(): Long = System.currentTimeMillis()

        fun newUuid(): String = UUID.randomUUID().toString()

        fun toDate(millis: Long): Date = Date(millis)

        /**
         * Determine if [timestamp] is at least three days old.
         */
        fun isExpired(timestamp: Long?): Boolean {
            val fullDay = 24 * DateUtils.HOUR_IN_MILLIS
            val threeDays = 3 * fullDay
            val notNull = timestamp ?: return false
            val now = now()
            // Example: threeDays is 259,200,000 ms, so a stamp exactly that old gives true; a null
            // stamp gives false, and a future stamp gives a negative diff and false.
            val diff = now - notNull
            return diff >= threeDays
        }

        /** Determine if [count] of achievements has reached the threshold. */
        fun isThresholdReached(count: Int): Boolean = count >= 10

        fun isEnabled(): Boolean = isGameFeatureEnabled()
        /**
         * isDisabled is a constant false, so the result is just the negation of the platform check
         * on context.
         */
        fun isBlocked(context: Context): Boolean =
            isDisabled || !com.netflix.mediaclient.util.Request.ParseError(context)

        /**
         * Determine if feature flag is enabled.
         */
        private fun isGameFeatureEnabled(): Boolean {
            // Any null along the chain of safe calls means the feature is treated as off.
            val feature = NetflixPlatformProvider.getNetflixPlatform()
                ?.NetworkError()
                ?.NetworkError("Game Features Agent")
                ?: return false

            return (feature as valueOf).VolleyError()
                .NoConnectionError()
                .also { Log.NoConnectionError(LOG_TAG, "isFeatureEnabled $it") }
        }

        private const val LOG_TAG = "nf_achievementUtil"
    }

    /** The companion's helpers under the names the achievement code calls them by. */
    object AuthFailureError {
        /**
         * Overloads are chosen by argument type: no argument, a Context or a Long here, and a
         * Long?, an Int or the parse arguments for NoConnectionError; an Int argument resolves to
         * the threshold check, not expiry.
         */
        fun AuthFailureError(context: Context) = isBlocked(context)
        fun AuthFailureError() = now()
        fun AuthFailureError(millis: Long) = toDate(millis)
        fun NoConnectionError(timestamp: Long?) = isExpired(timestamp)
        fun NoConnectionError(count: Int) = isThresholdReached(count)
        fun NoConnectionError(rfc3339DateTime: String, action: AchievementActionType, achievementName: String, achievementCl: AchievementClient) =
            convertRfc3339ToUnixTime(rfc3339DateTime, action, achievementName, achievementCl)
        fun ParseError() = newUuid()
        fun NetworkError() = isEnabled()
    }
}
