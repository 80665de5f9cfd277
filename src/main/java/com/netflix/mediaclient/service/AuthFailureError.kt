package com.netflix.mediaclient.service

import com.netflix.mediaclient.android.app.Status

/**
 * The callback an agent reports its init result to (BaseAgent.requestInit).
 */
abstract class AuthFailureError : AgentErrorListener {
    abstract fun NetworkError(agent: Agent, res: Status)

    final override fun onAgentError(serviceAgent: Agent, status: Status) = NetworkError(serviceAgent, status)
}
