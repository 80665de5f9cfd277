/*
 * Implements the public NetflixPlayerIdentity API on top of PlayersClient. currentPlayer is read
 * from the client each time it is accessed. getPlayerIdentities hands the id list to the client,
 * and when the client's callback fires it converts the internal GetPlayersResult into the public
 * result type and passes it to the caller's callback on the main dispatcher. The class is its own
 * CoroutineScope with an IO context by default, and launch uses that scope with Dispatchers.Main
 * overriding the dispatcher.
 */
package com.netflix.nfgsdk.internal.playeridentity

import com.netflix.android.api.player.NetflixPlayerIdentity
import com.netflix.android.api.player.PlayerIdentity
import com.netflix.android.api.player.PlayerIdentityStatus
import com.netflix.android.api.player.RequestStatus
import com.netflix.games.e.NetworkError as PlayersClient
import com.netflix.games.e.PlayersResult as GetPlayersResult
import com.netflix.games.e.PlayersResult.Status as GetPlayersResultStatus
import com.netflix.games.e.values.JSONException as PlayerResultStatus
import com.netflix.nfgsdk.internal.playeridentity.ParseError as PlayerIdentityImpl
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class NetflixPlayerIdentityImpl private constructor(
    private val playersClient: PlayersClient,
    override val coroutineContext: CoroutineContext
) : NetflixPlayerIdentity, CoroutineScope {

    /**
     * Dispatchers.IO carries no Job, so coroutines launched here have no common parent that could
     * cancel them.
     */
    constructor(playersClient: PlayersClient) : this(playersClient, Dispatchers.IO)

    /**
     * The value is recomputed on every read, so it follows the client's current player, and it is
     * null when the client returns none.
     */
    override val currentPlayer: PlayerIdentity?
        get() = playersClient.ParseError()?.let { PlayerIdentityImpl(it.JSONException(), it.ParseError()) }

    override fun getPlayerIdentities(
        playerIds: List<String>,
        callback: NetflixPlayerIdentity.GetPlayerIdentitiesCallback
    ) {
        // toResult runs inside the launched coroutine, so the conversion happens on the main
        // thread too, not on the thread that calls the client's callback.
        playersClient.JSONException(playerIds) { result ->
            // Deliver the result on the main thread.
            launch(Dispatchers.Main) { callback.onGetPlayerIdentities(result.toResult()) }
        }
    }

    /**
     * The per-player map keeps its keys and maps each value to a status plus an optional identity,
     * and it stays null when the client gives no map. The request status is mapped, and
     * ParseError() is passed through as the last argument.
     */
    private fun GetPlayersResult.toResult() =
        NetflixPlayerIdentity.GetPlayerIdentitiesResult(
            this.NoConnectionError()?.mapValues { (_, value) ->
                NetflixPlayerIdentity.PlayerIdentityResult(
                    when (value.NoConnectionError()) {
                        // This when is used as an expression with no else, so if a new constant is
                        // added to the status type, this line stops compiling until the constant
                        // is mapped.
                        PlayerResultStatus.OK -> PlayerIdentityStatus.OK
                        PlayerResultStatus.NOT_FOUND -> PlayerIdentityStatus.NOT_FOUND
                        PlayerResultStatus.UNAVAILABLE -> PlayerIdentityStatus.UNAVAILABLE
                    },
                    value.AuthFailureError()?.let { PlayerIdentityImpl(it.JSONException(), it.ParseError()) }
                )
            },
            when (this.AuthFailureError()) {
                // One-to-one mapping by name; for example, ERROR_NETWORK becomes
                // RequestStatus.ERROR_NETWORK.
                GetPlayersResultStatus.OK -> RequestStatus.OK
                GetPlayersResultStatus.ERROR_UNKNOWN -> RequestStatus.ERROR_UNKNOWN
                GetPlayersResultStatus.ERROR_LIMIT_EXCEEDED -> RequestStatus.ERROR_LIMIT_EXCEEDED
                GetPlayersResultStatus.ERROR_NETWORK -> RequestStatus.ERROR_NETWORK
                GetPlayersResultStatus.ERROR_PLATFORM_NOT_INITIALIZED -> RequestStatus.ERROR_PLATFORM_NOT_INITIALIZED
            },
            this.ParseError()
        )
}
