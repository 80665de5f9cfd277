/*
 * Turns player-identity activity into discrete logging events and passes each one to the injected
 * EventLogger. Three kinds are recorded: a read of the current player with optional action and
 * control names, a request listing player ids, and a response. For the response, the per-player
 * results and the overall status are mapped to the logging model's enums. The JSONException and
 * NetworkError members only forward to the named methods.
 */
package com.netflix.nfgsdk.internal.playeridentity

import com.netflix.cl.model.event.discrete.game.GetCurrentPlayerIdentity
import com.netflix.cl.model.event.discrete.game.GetPlayerIdentitiesRequest
import com.netflix.cl.model.event.discrete.game.GetPlayerIdentitiesResponse
import com.netflix.cl.model.game.PlayerIdentity
import com.netflix.cl.model.game.PlayerIdentityResult
import com.netflix.cl.model.game.PlayerIdentityServiceStatus
import com.netflix.cl.model.game.PlayerStatus
import com.netflix.games.e.JSONException as PlayerInfo
import com.netflix.games.e.PlayersResult as GetPlayersResult
import com.netflix.games.e.PlayersResult.Status as GetPlayersResultStatus
import com.netflix.games.e.values.JSONException as PlayerResultStatus

internal class PlayerIdentityEvents(private val logger: EventLogger) {

    fun logCurrentPlayer(player: PlayerInfo?, actionName: String?, controlName: String?) {
        // A null player is logged with a null identity rather than skipped, and only the value
        // from JSONException() is carried into the event.
        logger.log(GetCurrentPlayerIdentity(player?.let { PlayerIdentity(it.JSONException()) }, actionName, controlName))
    }

    fun logPlayerIdentitiesRequest(playerIds: List<String>, context: String?) {
        // The list is copied into an array because the event constructor takes an array.
        logger.log(GetPlayerIdentitiesRequest(playerIds.toTypedArray(), context))
    }

    fun logPlayerIdentitiesResponse(result: GetPlayersResult, context: String?) {
        // Only the map's values are kept, and the keys are dropped. A null map yields an empty
        // array, so the event never gets a null; for example, a map with two entries gives a
        // two-element array in the map's iteration order.
        val results = result.NoConnectionError()?.values?.map {
            PlayerIdentityResult(it.AuthFailureError()?.let { p -> PlayerIdentity(p.JSONException()) },
                when (it.NoConnectionError()) {
                    PlayerResultStatus.OK -> PlayerStatus.ok
                    PlayerResultStatus.NOT_FOUND -> PlayerStatus.notFound
                    PlayerResultStatus.UNAVAILABLE -> PlayerStatus.unavailable
                })
        }?.toTypedArray() ?: emptyArray<PlayerIdentityResult>()

        // Same mapping as in NetflixPlayerIdentityImpl, but the targets are the logging model's
        // lower-camel constants.
        val status = when (result.AuthFailureError()) {
            GetPlayersResultStatus.OK -> PlayerIdentityServiceStatus.ok
            GetPlayersResultStatus.ERROR_UNKNOWN -> PlayerIdentityServiceStatus.errorUnknown
            GetPlayersResultStatus.ERROR_LIMIT_EXCEEDED -> PlayerIdentityServiceStatus.errorLimitExceeded
            GetPlayersResultStatus.ERROR_NETWORK -> PlayerIdentityServiceStatus.errorNetwork
            GetPlayersResultStatus.ERROR_PLATFORM_NOT_INITIALIZED -> PlayerIdentityServiceStatus.errorPlatformNotInitialized
        }

        // The context is passed through unchanged, as it is in the request event.
        logger.log(GetPlayerIdentitiesResponse(status, results, context))
    }

    // Names the player store and service call these by.
    fun JSONException(player: PlayerInfo?, actionName: String?, controlName: String?) = logCurrentPlayer(player, actionName, controlName)
    fun NetworkError(playerIds: List<String>, context: String?) = logPlayerIdentitiesRequest(playerIds, context)
    /**
     * This overloads JSONException by parameter type: a GetPlayersResult argument selects this
     * one, and a PlayerInfo argument selects the current-player one.
     */
    fun JSONException(result: GetPlayersResult, context: String?) = logPlayerIdentitiesResponse(result, context)
}
