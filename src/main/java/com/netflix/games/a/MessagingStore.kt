/*
 * Stores one messaging token string in the private SharedPreferences file "nfxpref" under
 * "nf_push_token" and reads it back as a validated MessagingToken. Both paths turn thrown
 * exceptions into typed Failure values, and the read keeps a missing token separate from one that
 * fails validation.
 */
package com.netflix.games.a

import android.content.Context
import android.content.SharedPreferences

internal class MessagingStore(
    context: Context,
    override val logger: com.netflix.games.b.AuthFailureError,
    override val tag: String = "MessagingStoreImpl",
) : ServerError, com.netflix.games.b.NoConnectionError {

    /**
     * Opened once at construction; every read and write in this class goes through this instance.
     */
    private val preferences: SharedPreferences = context.getSharedPreferences(
        "nfxpref",
        Context.MODE_PRIVATE,
    )

    /**
     * apply updates the in-memory preferences at once and writes to disk in the background, so a
     * later read in the same process sees the token, and a failed disk write is not reported here.
     */
    override fun AuthFailureError(messagingToken: String): com.netflix.games.Result<Unit, ServerError.ParseError> = this.NoConnectionError(
        "writeMessagingToken(messagingToken=${MessagingToken.ParseError(messagingToken)})"
    ).runCatching {
        preferences.edit().putString("nf_push_token", messagingToken).apply()
    }.fold(
        onSuccess = { com.netflix.games.Result.Success(it) },
        onFailure = { com.netflix.games.Result.Failure(ServerError.ParseError.JSONException(it)) }
    )

    // A missing token is reported as an error rather than as an empty success.
    override fun AuthFailureError(): com.netflix.games.Result<MessagingToken, ServerError.AuthFailureError> = this.NoConnectionError(
        "readMessagingToken()"
    ).runCatching {
        // A null from getString means no token is stored. A stored string that
        // MessagingToken.create rejects becomes a JSONException error.
        when (val token = preferences.getString("nf_push_token", null)?.let(MessagingToken.Companion::create)) {
            is com.netflix.games.Result.Success ->
                com.netflix.games.Result.Success(token.value)

            is com.netflix.games.Result.Failure ->
                com.netflix.games.Result.Failure(ServerError.AuthFailureError.JSONException(token.error))

            null -> com.netflix.games.Result.Failure(ServerError.AuthFailureError.NoConnectionError)
        }
    }.fold(
        onSuccess = { it },
        onFailure = { com.netflix.games.Result.Failure(ServerError.AuthFailureError.NetworkError(it)) }
    )
}
