/*
 * Gives the current player synchronously from the store and loads other players asynchronously
 * through the service. Ids are validated first, then submitted as a set on an IO coroutine. Every
 * failure, including a thrown exception, becomes a PlayersResult.Failure handed to the callback. A
 * rejected id is reported at once on the caller's thread, and all other results arrive on the IO
 * scope.
 */
package com.netflix.games.e

import com.netflix.games.Result
import com.netflix.games.util.Callback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/** The players of the game: the current one from the player store, others loaded through the player service. */
internal class PlayersImpl(
    private val store: VolleyError,
    private val service: EventSender,
    override val logger: com.netflix.games.b.AuthFailureError,
) : Players, com.netflix.games.b.NoConnectionError {
    override val tag: String = "PlayersImpl"
    /**
     * With a SupervisorJob, one failed load does not cancel the scope for later loads.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    /**
     * Turns a store failure into an exception carrying the store's error.
     */
    override fun getPlayer(): Player = when (val result = store.AuthFailureError()) {
        is Result.Success -> result.value
        is Result.Failure -> throw IllegalStateException("No current player: ${result.error}")
    }

    override fun load(ids: List<String>, callback: Callback<PlayersResult>) {
        val playerIds = ids.map { PlayerId.create(it) }
        // A single rejected id fails the whole batch, and no request is sent.
        if (playerIds.any { it is Result.Failure }) {
            callback.onResult(PlayersResult.Failure(PlayersResult.Status.ERROR_UNKNOWN, "Player ids must not be blank"))
            return
        }
        scope.launch {
            val result = try {
                // Every element is a Success here, given the check above. toSet collapses equal
                // ids into one request entry.
                when (val sent = service.submit(playerIds.map { (it as Result.Success).value }.toSet())) {
                    is Result.Success -> sent.value
                    is Result.Failure -> failure(sent.error)
                }
            } catch (e: Exception) {
                // Exceptions thrown out of submit are reported like a System failure, as
                // ERROR_UNKNOWN with the exception's message.
                failure(EventSender.Failure.System(e))
            }
            callback.onResult(result)
        }
    }

    /**
     * Offline and Timeout both map to ERROR_NETWORK with fixed text. A System failure maps to
     * ERROR_UNKNOWN, and its message may be null.
     */
    private fun failure(error: EventSender.Failure): PlayersResult = when (error) {
        EventSender.Failure.Offline -> PlayersResult.Failure(PlayersResult.Status.ERROR_NETWORK, "Offline")
        EventSender.Failure.Timeout -> PlayersResult.Failure(PlayersResult.Status.ERROR_NETWORK, "Timed out")
        is EventSender.Failure.Network -> PlayersResult.Failure(PlayersResult.Status.ERROR_NETWORK, error.message)
        is EventSender.Failure.System -> PlayersResult.Failure(PlayersResult.Status.ERROR_UNKNOWN, error.throwable.message)
    }
}
