/*
 * Keeps the service agents by name together with resources they share: an activity visibility
 * tracker, a store API and a started handler thread. The constructor fills an insertion-ordered
 * name map, creates the tracker, passes this repository to the store API, starts the thread and
 * registers the tracker for activity callbacks. Class lookup scans that map in order and returns
 * the first instance match; listener registration needs such a match.
 */
package com.netflix.mediaclient.service

import android.app.Application
import android.os.HandlerThread
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.PlatformClientContext
import com.netflix.nfgsdk.internal.storage.NgpStoreApi

class NoConnectionError(
    gameContext: PlatformClientContext,
    serviceAgents: List<Agent>
) : ParseError {
    private val storeApi: NgpStoreApi
    private val handlerThread: HandlerThread
    private val lifecycleCallbacks: com.netflix.mediaclient.android.app.ActivityVisibilityTracker
    /**
     * Built with put, so of two agents with the same name only the later one is kept, at the
     * earlier one's position.
     */
    private val agentsByName: MutableMap<String, Agent>

    override fun AuthFailureError(): NgpStoreApi {
        return this.storeApi
    }

    override fun NetworkError(): HandlerThread {
        return this.handlerThread
    }

    /**
     * Returns the same tracker object that NoConnectionError() returns, seen through another type.
     */
    override fun ParseError(): com.netflix.mediaclient.android.app.NetworkError {
        return this.lifecycleCallbacks
    }

    override fun NoConnectionError(): com.netflix.nfgsdk.a.JSONException {
        return this.lifecycleCallbacks
    }

    override fun NetworkError(agentName: String): Agent? {
        return this.agentsByName[agentName]
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T : Agent> AuthFailureError(agentClazz: Class<T>): T? {
        // Insertion order decides ties; if two agents are instances of agentClazz, the one added
        // first is returned.
        for (agent in this.agentsByName.values) {
            if (agentClazz.isInstance(agent)) {
                return agent as? T
            }
        }
        return null
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T : Agent> NoConnectionError(clazz: Class<T>, listener: AgentReadyListener<in T>) {
        // Throws instead of returning when no agent matches, so callers must register only for
        // classes held here.
        val agent = AuthFailureError(clazz) ?: throw IllegalStateException("Agent is not supported: " + clazz.getSimpleName())
        Log.NoConnectionError("nf_AgentRepositoryImpl", "Adding listener " + listener + " to agent " + agent.NoConnectionError())
        agent.NoConnectionError(listener as AgentReadyListener<Agent>)
    }

    init {
        val agentsMap = LinkedHashMap<String, Agent>()
        for (agent in serviceAgents) {
            agentsMap.put(agent.NoConnectionError(), agent)
        }
        this.agentsByName = agentsMap.toMutableMap()

        this.lifecycleCallbacks = com.netflix.mediaclient.android.app.ActivityVisibilityTracker(gameContext)
        this.storeApi = NgpStoreApi.createNgpStoreApi(gameContext, this)
        this.handlerThread = HandlerThread("nfagent")

        // Started here, so NetworkError() always returns a running thread. The context on the next
        // line must be an Application, or that cast throws.
        this.handlerThread.start()
        (gameContext.AuthFailureError() as Application).registerActivityLifecycleCallbacks(this.lifecycleCallbacks)
    }
}
