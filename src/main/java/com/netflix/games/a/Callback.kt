package com.netflix.games.a

interface Callback {
    fun NetworkError(messagingEvent: NetworkError, jsonData: String)

    /**
     * Hands over the game's push token to be stored and registered.
     */
    fun JSONException(messagingToken: String)
}

/** The name the messaging client and its callers use. */
typealias AuthFailureError = Callback
