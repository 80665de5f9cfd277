package com.netflix.mediaclient.service

import com.netflix.nfgsdk.internal.PlatformClientContext
import com.netflix.nfgsdk.internal.graphql.e.ParseError as GraphQlRepository

/**
 * Agent - An internal service created by the platform
 *
 */
interface Agent : ReadinessCheck {

    val clientContext: PlatformClientContext

    val isInitialized: Boolean

    /**
     * Names of agents that must finish initializing first; each one is reported through
     * onDependencyInitialized.
     */
    val dependencies: List<String>

    /**
     * Called when a service agent dependency is resolved.
     * Returns true once all dependencies are resolved.
     */
    fun onDependencyInitialized(serviceAgentName: String): Boolean

    fun addReadyListener(readyListener: AgentReadyListener<in Agent>)

    val networkGraphQl: GraphQlRepository

    val agentName: String get() = NoConnectionError()

    // The names the platform and the agents call these by.
    fun NoConnectionError(): String

    fun ParseError(): List<String> = dependencies

    fun JSONException(): Boolean = isInitialized

    fun JSONException(serviceAgentName: String): Boolean = onDependencyInitialized(serviceAgentName)

    fun NoConnectionError(readyListener: AgentReadyListener<in Agent>) = addReadyListener(readyListener)

    fun NetworkError(): GraphQlRepository = networkGraphQl

    fun AuthFailureError(): PlatformClientContext = clientContext
}
