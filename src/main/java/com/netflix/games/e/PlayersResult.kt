package com.netflix.games.e

/**
 * Task completion result containing the results of a Players request.
 */
public interface PlayersResult {

    /**
     * Status code indicating the status of the result.
     */
    public val status: Status

    /**
     * Map of requested player IDs to player objects.
     * Only available for successful responses.
     */
    public val players: Map<String, values>?

    public val errorMessage: String?

    // Names the player identity API reads these by.
    public fun NoConnectionError(): Map<String, values>? = players
    public fun AuthFailureError(): Status = status
    public fun ParseError(): String? = errorMessage

    /**
     * Successful response containing player data.
     */
    public data class Success(override val players: Map<String, values>) : PlayersResult {
        // Success always reports OK and a null error message, whatever the map holds.
        override val status: Status = Status.OK
        override val errorMessage: String? = null
    }

    /**
     * Failed response with error details.
     */
    public data class Failure(override val status: Status, override val errorMessage: String?) :
        PlayersResult {
        /**
         * Failure never carries players, not even a partial map.
         */
        override val players: Map<String, values>? = null
    }

    /**
     * Status codes for players fetch operations.
     *
     * @property code The numeric status code
     */
    public enum class Status(private val code: Int) {
        /** Operation completed successfully */
        OK(0),

        /** Unknown error occurred */
        ERROR_UNKNOWN(1000),

        /** Request limit exceeded */
        ERROR_LIMIT_EXCEEDED(1002),

        /** Network error occurred */
        ERROR_NETWORK(1003),

        /** Platform not initialized */
        ERROR_PLATFORM_NOT_INITIALIZED(1004)
    }
}
