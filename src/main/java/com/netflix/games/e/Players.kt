package com.netflix.games.e

import com.netflix.games.util.Callback

/**
 * Use this interface to fetch information about Players.
 */
public interface Players {
    /**
     * Loads the players with the given [ids] and reports the result to [callback].
     */
    public fun load(ids: List<String>, callback: Callback<PlayersResult>)

    /**
     * Returns the current player.
     */
    public fun getPlayer(): Player
}
