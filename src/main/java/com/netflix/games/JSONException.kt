/*
 * Satisfies com.netflix.games.b.AuthFailureError with four empty overrides, so no message lambda
 * passed in is ever evaluated.
 */
package com.netflix.games

/**
 * Implementation that ignores every call it receives.
 */
class JSONException : com.netflix.games.b.AuthFailureError {
    override fun AuthFailureError(tag: String, message: () -> String) {}

    override fun JSONException(tag: String, message: () -> String) {}

    override fun NetworkError(tag: String, message: () -> String) {}

    override fun NoConnectionError(tag: String, message: () -> String) {}

    /**
     * The named companion declares no members.
     */
    companion object NetworkError
}
