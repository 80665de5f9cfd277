package com.netflix.games.e

/** The players as the player identity API reads them: the current player, or null, and look-ups by id. */
public class NetworkError(private val players: Players) {
    /** Null when there is no current player (no profile selected or the store failed). */
    public fun ParseError(): Player? = try {
        players.getPlayer()
    } catch (e: IllegalStateException) {
        null
    }

    public fun JSONException(playerIds: List<String>, callback: (PlayersResult) -> Unit) {
        players.load(playerIds) { callback(it) }
    }
}
