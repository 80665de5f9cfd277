package com.netflix.games.e

/**
 *  Player object representing a player with id and optional handle.
 */
public interface Player {
    public val id: String
    /**
     * Null when the player has no handle; callers must not assume one.
     */
    public val handle: String?

    // Names the player identity API reads these by.
    public fun JSONException(): String = id
    public fun ParseError(): String? = handle
}
