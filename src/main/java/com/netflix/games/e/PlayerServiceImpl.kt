/*
 * Resolves a set of player ids into player identities and reports the lookup through
 * networkHelper. submit maps the ids, reads a session string by reflection from gameSessionAgent,
 * and reports the request before any network call. It then fetches identities through the network
 * agent and converts them with toIdentitiesResult. It reports the converted result with the same
 * session string. A failed fetch becomes a System failure, while reflection errors and null
 * identity data are thrown to the caller.
 */
package com.netflix.games.e

import android.view.ViewConfiguration
import com.netflix.android.api.player.NetflixPlayerIdentity
import com.netflix.android.api.player.PlayerIdentity
import com.netflix.android.api.player.PlayerIdentityStatus
import com.netflix.android.api.player.RequestStatus
import com.netflix.mediaclient.service.user.UserAgent

/**
 * Implementation of the PlayerServiceImpl.
 */
internal class PlayerServiceImpl private constructor(
    private val userAgent: UserAgent,
    private val gameSessionAgent: com.netflix.mediaclient.service.JSONException,
    clLogger: com.netflix.nfgsdk.internal.playeridentity.AuthFailureError,
    override val logger: com.netflix.games.b.AuthFailureError,
    override val tag: String
) : com.netflix.games.b.NoConnectionError, EventSender {

    /**
     * Built once from clLogger and shared by both reports in submit, the one before the request
     * and the one after it.
     */
    private val networkHelper = com.netflix.nfgsdk.internal.playeridentity.JSONException(clLogger)

    /**
     * Public entry point; it fixes the log tag to "PlayerServiceImpl".
     */
    constructor(
        userAgent: UserAgent,
        gameSessionAgent: com.netflix.mediaclient.service.JSONException,
        clLogger: com.netflix.nfgsdk.internal.playeridentity.AuthFailureError,
        logger: com.netflix.games.b.AuthFailureError
    ) : this(userAgent, gameSessionAgent, clLogger, logger, "PlayerServiceImpl")

    /**
     * Returns a logger instance.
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

    override suspend fun submit(
        playerIds: Set<PlayerId>
    ): com.netflix.games.Result<PlayersResult, EventSender.Failure> {
        // Mapping a Set gives a List, so two ids that map to the same value both stay in the list.
        val ids = playerIds
            .map { it.AuthFailureError() }

        // Reads the session value from the game session agent via reflection.
        val session = try {
            // Resolves a class through Request.AuthFailureError, then calls its TimeoutError
            // method on gameSessionAgent and casts the result to String.
            val sessionClass = com.netflix.mediaclient.c.Request.AuthFailureError(
                (ViewConfiguration.getLongPressTimeout() shr 16) + 40,
                ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) + 267,
                (ViewConfiguration.getFadingEdgeLength() shr 16).toChar()
            ) as Class<*>
            sessionClass.getMethod("TimeoutError").invoke(gameSessionAgent) as String
        } catch (e: Throwable) {
            // Rethrows the cause when there is one, so the exception wrapped by Method.invoke
            // reaches the caller instead of the wrapper.
            throw e.cause ?: e
        }

        // Runs before the network call, so the request is reported even when the fetch later
        // fails.
        networkHelper.NetworkError(ids, session)

        val playerIdentities: NetflixPlayerIdentity.GetPlayerIdentitiesResult = try {
            val networkAgent = com.netflix.nfgsdk.internal.playeridentity.network.AuthFailureError(userAgent, ids)
            networkAgent.ParseError()
        } catch (e: Exception) {
            // Only Exception is caught here, so an Error from the fetch still propagates out of
            // submit.
            this.ParseError("Failed ${e.localizedMessage}")
            return com.netflix.games.Result.Failure(EventSender.Failure.System(e))
        }

        // Conversion runs outside the try, so a requireNotNull failure in it is thrown rather than
        // returned as a Failure.
        val result = toIdentitiesResult(playerIdentities)
        networkHelper.JSONException(result, session)
        return com.netflix.games.Result.Success(result)
    }

    /**
     * Maps the request status one to one. For example, ERROR_NETWORK with description d becomes
     * Failure(ERROR_NETWORK, d). Only OK produces a per-id map.
     */
    private fun toIdentitiesResult(
        result: NetflixPlayerIdentity.GetPlayerIdentitiesResult
    ): PlayersResult = when (result.status) {
        RequestStatus.OK -> {
            val identities = requireNotNull(result.identities)
            // Keys are kept and each value is converted. An entry with NOT_FOUND becomes
            // values.ParseError(NOT_FOUND), and OK wraps the handle and id in a PlayerImpl.
            PlayersResult.Success(identities.mapValues { (_, identityResult) ->
                when (identityResult.status) {
                    PlayerIdentityStatus.OK -> {
                        val playerIdentity: PlayerIdentity = requireNotNull(identityResult.playerIdentity)
                        values.NetworkError(PlayerImpl(playerIdentity.playerId, playerIdentity.handle))
                    }
                    PlayerIdentityStatus.NOT_FOUND -> values.ParseError(values.JSONException.NOT_FOUND)
                    PlayerIdentityStatus.UNAVAILABLE -> values.ParseError(values.JSONException.UNAVAILABLE)
                }
            })
        }
        RequestStatus.ERROR_UNKNOWN -> PlayersResult.Failure(
            PlayersResult.Status.ERROR_UNKNOWN, result.description
        )
        RequestStatus.ERROR_LIMIT_EXCEEDED -> PlayersResult.Failure(
            PlayersResult.Status.ERROR_LIMIT_EXCEEDED, result.description
        )
        RequestStatus.ERROR_NETWORK -> PlayersResult.Failure(
            PlayersResult.Status.ERROR_NETWORK, result.description
        )
        RequestStatus.ERROR_PLATFORM_NOT_INITIALIZED -> PlayersResult.Failure(
            PlayersResult.Status.ERROR_PLATFORM_NOT_INITIALIZED, result.description
        )
    }

    /**
     * Empty companion object.
     */
    companion object ParseError
}
