package com.netflix.games.b

/** Logger of the games layer; each level takes a lambda so that a dropped message is never built. */
interface AuthFailureError {
    fun AuthFailureError(tag: String, message: () -> String)
    fun JSONException(tag: String, message: () -> String)
    fun NetworkError(tag: String, message: () -> String)
    fun NoConnectionError(tag: String, message: () -> String)

    fun NoConnectionError(tag: String, message: String) = NoConnectionError(tag) { message }
}
