package com.netflix.mediaclient.service

/**
 * An entry point for the platform
 *
 */
interface NetflixPlatform {
    fun initialize()

    fun handleRequest(request: Request)

    /**
     * The same repository type BaseAgent searches for its network agent.
     */
    val agentRepository: ParseError
}
