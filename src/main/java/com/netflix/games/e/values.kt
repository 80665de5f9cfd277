package com.netflix.games.e

/** One requested player in a players result: found (with the player) or not, with why. */
public sealed class values {
    public abstract fun NoConnectionError(): JSONException

    public open fun AuthFailureError(): Player? = null

    /** The player was found. */
    public data class NetworkError(val player: Player) : values() {
        override fun NoConnectionError(): JSONException = JSONException.OK
        override fun AuthFailureError(): Player = player
    }

    /** The player was not returned, for [status]. */
    public data class ParseError(val status: JSONException) : values() {
        override fun NoConnectionError(): JSONException = status
    }

    public enum class JSONException { OK, NOT_FOUND, UNAVAILABLE }
}
