package com.netflix.msl.client.error

import java.util.UUID
import java.util.concurrent.TimeUnit

/**
 * Keeps the game session id, which expires a while after the session was stopped.
 */
class ParseError {
    /** records wall clock time when the session was stopped, or 0 */
    private var sessionStart: Long = 0
    private var currentSessionId: String? = null
    private val sessionTimeoutMillis = TimeUnit.MINUTES.toMillis(5)

    /** @return the current session id, or null once the session has timed out */
    fun sessionId(): String? {
        // While running, sessionStart is 0, so the delay is 0 and the id never expires.
        val delayMs = if (sessionStart > 0) com.netflix.mediaclient.service.user.ParseError.NetworkError() - sessionStart else 0L
        // Example: stopped 300000 ms ago, which equals 5 minutes, so the id is dropped. Each later
        // call returns null until clearSessionStart().
        if (delayMs >= sessionTimeoutMillis) {
            currentSessionId = null
        } else if (currentSessionId == null) {
                // A new id is created lazily on the first call after a reset.
                currentSessionId = UUID.randomUUID().toString()
            }
        return currentSessionId
    }

    /**
     * clears the stop time so the session does not time out
     */
    fun clearSessionStart() {
        sessionStart = 0
    }

    /**
     * records the current time; the session times out once sessionTimeoutMillis have passed
     */
    fun setSessionStart() {
        sessionStart = com.netflix.mediaclient.service.user.ParseError.NetworkError()
    }

    companion object {
        /**
         * Creates the handler matching the entity's code.
         *
         * @return the handler, or null if none of the defined handlers matches.
         */
        @JvmStatic
        fun create(entity: com.netflix.msl.b.NoConnectionError, context: com.netflix.msl.client.AuthFailureError): AuthFailureError? {
            entity.NetworkError()
            entity.ServerError()
            entity.NoConnectionError()
            entity.NoConnectionError().JSONException()

            // The code is read again here. Codes matching none of the three constants give null.
            return when (entity.NetworkError()) {
                Request.errorCode -> Request(entity, context)
                NetworkError.errorCode -> NetworkError(entity, context)
                NoConnectionError.errorCode -> NoConnectionError(entity, context)
                else -> null
            }
        }
    }
}
