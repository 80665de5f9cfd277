/*
 * Builds the currently selected player from the user agent's current profile and reports the
 * outcome through networkHelper. AuthFailureError reads the profile and a session string, which it
 * takes by reflection from gameSessionAgent. With no profile, it reports a null player with a
 * message and returns the NotSet failure. A missing ucid or gamer access token returns a failure
 * that wraps an IllegalStateException, with no report. Otherwise it builds the player, reads the
 * session string again and reports the player.
 */
package com.netflix.games.e

import android.os.Process
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import com.netflix.mediaclient.service.user.UserAgent

/**
 * Implementation of the PlayerStoreImpl.
 */
class PlayerStoreImpl private constructor(
    private val userAgent: UserAgent,
    private val gameSessionAgent: com.netflix.mediaclient.service.JSONException,
    clLogger: com.netflix.nfgsdk.internal.playeridentity.AuthFailureError,
    override val logger: com.netflix.games.b.AuthFailureError,
    override val tag: String
) : com.netflix.games.b.NoConnectionError, VolleyError {

    /**
     * Shared by the no-profile report and the success report.
     */
    private val networkHelper = com.netflix.nfgsdk.internal.playeridentity.JSONException(clLogger)

    /**
     * Public entry point; it fixes the log tag to "PlayerStoreImpl".
     */
    constructor(
        userAgent: UserAgent,
        gameSessionAgent: com.netflix.mediaclient.service.JSONException,
        clLogger: com.netflix.nfgsdk.internal.playeridentity.AuthFailureError,
        logger: com.netflix.games.b.AuthFailureError
    ) : this(userAgent, gameSessionAgent, clLogger, logger, "PlayerStoreImpl")

    /**
     * Returns a logging instance.
     */
    fun NoConnectionError(): com.netflix.games.b.AuthFailureError {
        return logger
    }

    /**
     * Returns a tag used for logs.
     */
    fun JSONException(): String {
        return tag
    }

    override fun AuthFailureError(): com.netflix.games.Result<Player, VolleyError.NetworkError> {
        val profile = userAgent.currentProfile

        // Reads the session value from the game session agent via reflection.
        val session = try {
            // Same reflective read as in submit: it finds a class, invokes TimeoutError on
            // gameSessionAgent and casts the result to String. This happens before the profile
            // null check, so a reflection failure is thrown even when no profile is selected.
            val profileClazz = com.netflix.mediaclient.c.Request.AuthFailureError(
                40 - TextUtils.indexOf("", "", 0, 0),
                ((Process.getThreadPriority(0) + 20) shr 6) + 268,
                TextUtils.getCapsMode("", 0, 0).toChar()
            ) as Class<*>
            val getSessionMethod = profileClazz.getMethod("TimeoutError")
            getSessionMethod.invoke(gameSessionAgent) as String
        } catch (e: Throwable) {
            // Unwraps the invocation wrapper so the underlying exception reaches the caller.
            throw e.cause ?: e
        }

        if (profile == null) {
            this.NetworkError("getCurrentPlayer() returned null. No profile was selected")
            networkHelper.JSONException(
                null,
                "No profile selected",
                session
            )
            return com.netflix.games.Result.Failure(VolleyError.NetworkError.AuthFailureError)
        }

        // The first missing field wins, so when both are null the failure names ucid.
        val ucid = profile.ucid ?: return com.netflix.games.Result.Failure(VolleyError.NetworkError.JSONException(IllegalStateException("ucid must not be null")))
        val gpaToken = profile.gamerAccessToken ?: return com.netflix.games.Result.Failure(VolleyError.NetworkError.JSONException(IllegalStateException("gamerAccessToken must not be null")))
        val gpid = profile.gamerProfileId
        // Both null and blank ids take the first branch. For example, "" or "  " gives
        // CurrentPlayerImpl, while "abc" gives LegacyCurrentPlayerImpl carrying "abc".
        val result: Player = when {
            gpid.isNullOrBlank() -> CurrentPlayerImpl(
                ucid,
                profile.fullHandle,
                PreferencesImpl(profile.primaryLanguage),
                gpaToken
            )
            else -> LegacyCurrentPlayerImpl(
                ucid,
                profile.fullHandle,
                PreferencesImpl(profile.primaryLanguage),
                gpaToken,
                gpid
            )
        }

        // The session string is read again here instead of reusing session, so the success report
        // uses the value current at that point.
        val currentSession = try {
            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
            val sessionClazz = com.netflix.mediaclient.c.Request.AuthFailureError(
                40 - (Process.myTid() shr 22),
                268 - View.resolveSize(0, 0),
                (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1).toChar()
            ) as Class<*>
            sessionClazz.getMethod("TimeoutError").invoke(gameSessionAgent) as String
        } catch (e: Throwable) {
            throw e.cause ?: e
        }

        // A null message marks success, as opposed to the no-profile report, which passes a null
        // player.
        networkHelper.JSONException(
            result,
            null,
            currentSession
        )

        return com.netflix.games.Result.Success(result)
    }

    /**
     * Empty companion object.
     */
    companion object ParseError
}
