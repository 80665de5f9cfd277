package com.netflix.mediaclient.service

/**
 * Told once whether the agent it waits for has started (onReady) or failed (onFailed).
 */
interface AgentReadyListener<T : Agent> {
    fun onReady(agent: T)

    fun onFailed()
}
