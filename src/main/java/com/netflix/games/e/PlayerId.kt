package com.netflix.games.e

import com.netflix.games.Result

/**
 * Represents the player ID of a player.
 */
@JvmInline
internal value class PlayerId private constructor(val value: String) {
    /**
     * The private constructor leaves create as the only way in, so every PlayerId holds a
     * non-blank value.
     */
    companion object {
        /**
         * Creates a validated [PlayerId], failing with [Reason.Blank] for a blank value.
         */
        @JvmStatic
        fun create(value: String): Result<PlayerId, Reason> {
            // isBlank rejects empty and whitespace-only strings; any other value is kept as given,
            // without trimming.
            return when {
                // If the string is blank, return the Blank error
                value.isBlank() -> Result.Failure(Reason.Blank)

                else -> Result.Success(PlayerId(value))
            }
        }
    }

    // List of possible validation errors
    sealed interface Reason {
        data object Blank : Reason
    }

    fun AuthFailureError() = value
}
