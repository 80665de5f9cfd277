package com.netflix.mediaclient.service

/**
 * An entry point for the platform
 *
 */
interface NetflixPlatform {
    fun JSONException()

    fun NoConnectionError(request: Request)

    /**
     * The same repository type BaseAgent searches for its network agent.
     */
    fun NetworkError(): ParseError
}
