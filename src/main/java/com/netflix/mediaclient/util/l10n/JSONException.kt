/*
 * Logs leaderboard call start, completion and failure events through Logger, and resolves the
 * user's display locale. Each logged event carries the value from authError's TimeoutError(), or
 * null when authError is null. The companion's getUserLocale builds a localized context through
 * NoConnectionError.createLocalizedContext and reads its primary locale, so it depends on that
 * method's language choice.
 */
package com.netflix.mediaclient.util.l10n

import android.content.Context
import com.netflix.android.api.leaderboard.LeaderboardStatus
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.event.discrete.game.LeaderboardEventCompleted
import com.netflix.cl.model.event.discrete.game.LeaderboardEventStarted
import com.netflix.cl.model.game.ErrorType
import com.netflix.cl.model.game.LeaderboardService
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.leaderboard.e.AuthFailureError
import java.util.Locale

internal class JSONException(
    private val authError: com.netflix.nfgsdk.internal.i.AuthFailureError?
) : AuthFailureError {

    override fun ParseError(requestType: LeaderboardService, leaderboardName: String) {
        // The started event pairs with the completed event logged by NoConnectionError under the
        // same leaderboard name and service.
        val event = LeaderboardEventStarted(leaderboardName, requestType, authError?.TimeoutError())
        Logger.logEvent(event)
    }

    override fun NoConnectionError(requestType: LeaderboardService, leaderboardName: String, responseCode: String) {
        val event = LeaderboardEventCompleted(leaderboardName, requestType, responseCode, authError?.TimeoutError())
        Logger.logEvent(event)
    }

    /**
     * Reports a failure as a leaderboardApi error, using the status name and its numeric value as
     * text, plus Log.AuthFailureError applied to the throwable.
     */
    override fun AuthFailureError(status: LeaderboardStatus, throwable: Throwable) {
        Logger.logEvent(
                ErrorOccurred(
                        ErrorType.leaderboardApi,
                        ErrorDetails(
                                status.name,
                                status.value.toString(),
                                null,
                                Log.AuthFailureError(throwable),
                                null
                        ),
                        authError?.TimeoutError()
                )
        )
    }

    companion object {
        @JvmStatic
        fun getUserLocale(context: Context): Locale {
            val localizedContext = NoConnectionError.createLocalizedContext(context)
            val configuration = localizedContext.resources.configuration

            // The first entry of the locale list is taken as the user's primary locale.
            val locale = configuration.locales[0]

            // An Arabic locale such as ar-EG becomes ar-EG-u-nu-latn, which keeps the language but
            // asks formatters for Latin numbering; every other locale is returned unchanged.
            return if (locale.language.startsWith("ar", ignoreCase = true)) {
                // Use Latin digits for Arabic locales.
                return Locale.forLanguageTag("${locale.toLanguageTag()}-u-nu-latn")
            } else {
                locale
            }
        }

        // The name the achievements list calls this under.
        fun NoConnectionError(context: Context): Locale = getUserLocale(context)
    }
}
