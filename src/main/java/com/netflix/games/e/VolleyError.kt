/*
 * Gives a single call for getting the current player, which returns either a Player or one of two
 * NetworkError cases.
 */
package com.netflix.games.e

/**
 * Provides the currently selected player.
 */
interface VolleyError {
    fun AuthFailureError(): com.netflix.games.Result<Player, NetworkError>

    sealed interface NetworkError {
        // Equality and hashing delegate to the wrapped throwable, and toString labels it "System".
        class JSONException(private val throwable: Throwable) : NetworkError {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is JSONException) return false

                if (throwable != other.throwable) return false

                return true
            }

            override fun hashCode(): Int {
                return throwable.hashCode()
            }

            override fun toString(): String = "System(throwable=$throwable)"
        }

        // Singleton case returned when no profile is selected, and it prints as "NotSet".
        object AuthFailureError : NetworkError {
            override fun toString(): String = "NotSet"
        }
    }
}
