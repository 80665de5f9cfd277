/*
 * Declares a suspending submit that sends a set of player ids and returns either a PlayersResult
 * or a Failure.
 */
package com.netflix.games.e

import com.netflix.games.Result

internal interface EventSender {
    suspend fun submit(
        events: Set<PlayerId>,
    ): Result<PlayersResult, Failure>

    /**
     * Sealed, so a when over Failure must cover Offline, Timeout, Network and System.
     */
    sealed interface Failure {
        data object Offline : Failure

        data object Timeout : Failure

        data class Network(
            val statusCode: Int,
            val message: String?,
        ) : Failure

        data class System(
            val throwable: Throwable,
        ) : Failure
    }
}
