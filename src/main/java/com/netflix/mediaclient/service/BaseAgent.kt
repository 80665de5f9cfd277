/*
 * Tracks one agent's initialization and the readiness of the agents it depends on. requestInit
 * marks the agent as started once and defers initAgent, which runs the subclass's sendPriority; if
 * that throws, the failure is logged and reported through onInitComplete with a failure status.
 * onInitComplete stores the final status, posts the init callback and each queued ready listener
 * to the handler, then empties the queue. addReadyListener posts at once when a final status is
 * already known and queues otherwise. Dependency tracking runs on its own: each name starts
 * unresolved, and onDependencyInitialized flips one and reports whether all are done.
 */
package com.netflix.mediaclient.service

import android.content.Context
import android.os.Handler
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.util.init
import com.netflix.nfgsdk.internal.PlatformClientContext
import com.netflix.nfgsdk.internal.graphql.e.ParseError as GraphQlRepository
import java.security.KeyManagementException
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.NoSuchProviderException
import java.util.Collections

/**
 * Base class for agents. It adds networking/synchronization,
 * manages initialization of agent dependencies etc.
 *
 */
abstract class BaseAgent(
    final override val clientContext: PlatformClientContext,
    final override val dependencies: List<String>
) : Agent {
    /**
     * Built with the no-argument Handler constructor, so it posts to the Looper of the thread that
     * constructs the agent; constructing on a thread without a Looper throws.
     */
    val handler: Handler
    val appContext: Context = clientContext.AuthFailureError()
    protected val packageName: String = clientContext.AuthFailureError().packageName
    /**
     * Set to true when init is requested, not when it finishes; completion is read through
     * initStatus instead.
     */
    final override var isInitialized = false
        private set
    /**
     * Null until onInitComplete runs; ServerError and isInitFailed both read false while it is
     * null, so listeners added before then are queued.
     */
    private var initStatus: Status? = null
    /**
     * Callback passed to requestInit; onInitComplete posts its NetworkError with the final status.
     */
    private var pendingInitError: AuthFailureError? = null
    // keys are dependency agent names
    private val dependencyStates: MutableMap<String, Boolean>
    private val readyListeners: MutableList<AgentReadyListener<in Agent>>

    private var initStartTime: Long = 0

    /**
     * Duplicate names in dependencies collapse to one map entry, and each entry starts as false.
     */
    init {
        handler = Handler()

        // Initialize dependencies
        dependencyStates = dependencies
            .associateWithTo(mutableMapOf<String, Boolean>()) { false }

        // Synchronized list; every read and write also holds this object's lock.
        readyListeners = Collections.synchronizedList(mutableListOf<AgentReadyListener<in Agent>>())
    }

    /**
     * A second call is rejected: it throws IllegalStateException when
     * com.netflix.mediaclient.util.NetworkError.ParseError is true and otherwise returns without
     * using the new callback.
     */
    @Synchronized
    fun requestInit(initErrorInterface: AuthFailureError) {
        init.AuthFailureError()

        val agentName: String = javaClass.getSimpleName()
        Log.NoConnectionError("nf_agent", "Request to init $agentName")

        if (isInitialized) {
            val msg = "$agentName init already called!"
            if (com.netflix.mediaclient.util.NetworkError.ParseError) throw IllegalStateException(msg)
            return
        }

        // The flag and callback are set under the lock before the work is scheduled, so a
        // concurrent second call sees isInitialized and stops.
        isInitialized = true
        pendingInitError = initErrorInterface

        // initAgent is not called directly here; it is wrapped in a Runnable and handed to this
        // object's ParseError.
        com.netflix.mediaclient.android.app.AuthFailureError().ParseError(Runnable {
            initAgent(this@BaseAgent)
        })
    }

    @Synchronized
    fun onInitComplete(res: Status) {
        initStatus = res
        val initTime = System.currentTimeMillis() - initStartTime

        Log.NoConnectionError(
            "nf_agent", javaClass.getSimpleName() +
                    " InitComplete errorCode=" +
                    res.ParseError().NoConnectionError() +
                    " took=" + initTime
        )

        pendingInitError?.let { cb ->
            handler.post(Runnable { cb.NetworkError(this@BaseAgent, res) })
        }

        // Each pending listener needs a success or failure status; a status that is neither throws
        // IllegalArgumentException inside the loop, before clear runs.
        for (rl in readyListeners) {
            if (ServerError()) {
                handler.post(Runnable { rl.onReady(this@BaseAgent) })
            } else if (isInitFailed) {
                handler.post(Runnable { rl.onFailed() })
            } else {
                throw IllegalArgumentException("Invalid state!")
            }
        }
        // After clearing, later listeners are served by the immediate-post branches of
        // addReadyListener.
        readyListeners.clear()
    }

    // true once initialization has completed successfully
    @Synchronized
    final override fun ServerError(): Boolean = initStatus?.NetworkError() == true

    @get:Synchronized
    private val isInitFailed: Boolean
        get() = initStatus?.JSONException() == true

    /**
     * Only names in this agent's own list are accepted, and its own name, compared ignoring case,
     * is refused. With dependencies ["msl"], passing "msl" marks it and returns true, while "user"
     * throws IllegalArgumentException from require. Repeating a name just sets it true again.
     */
    @Synchronized
    final override fun onDependencyInitialized(serviceAgentName: String): Boolean {
        val isDependency = !serviceAgentName.equals(agentName, ignoreCase = true)
                && dependencies.contains(serviceAgentName)

        require(isDependency) {
            (serviceAgentName + " is not dependency of service agent: "
                    + javaClass.getSimpleName())
        }

        dependencyStates.put(serviceAgentName, true)

        return areAllDependenciesResolved()
    }

    @Synchronized
    private fun areAllDependenciesResolved(): Boolean {
        // An agent with no dependencies counts as resolved at once, without looking at the map.
        if (dependencies.isEmpty()) {
            Log.NoConnectionError("nf_agent", "areAllDependenciesResolved:: no dependencies")
            return true
        }

        Log.NoConnectionError(
            "nf_agent",
            ("areAllDependenciesResolved:: " + dependencies.size.toString() + " dependencies exist " + dependencyStates.size.toString() +
                    " for " + agentName + ", hashcode " + hashCode())
        )

        for ((key, value) in dependencyStates) {
            Log.NoConnectionError(
                "nf_agent", ("areAllDependenciesResolved::  Agent " + agentName + ": dependency: "
                        + key + ", initialized: " + value)
            )
        }

        // Returns false at the first name still unresolved, so true means every listed dependency
        // has been reported.
        for (isComplete in dependencyStates.values) {
            if (!isComplete) {
                Log.NoConnectionError(
                    "nf_agent", "areAllDependenciesResolved:: " +
                            "for " + agentName + " false"
                )
                return false
            }
        }
        Log.NoConnectionError(
            "nf_agent",
            "areAllDependenciesResolved:: for " + agentName + " true"
        )
        return true
    }

    /**
     * Because this and onInitComplete hold the same lock, a listener cannot be added between the
     * status being set and the queue being drained.
     */
    @Synchronized
    final override fun addReadyListener(readyListener: AgentReadyListener<in Agent>) {
        if (ServerError()) {
            handler.post(Runnable { readyListener.onReady(this@BaseAgent) })
            return
        }
        if (isInitFailed) {
            handler.post(Runnable { readyListener.onFailed() })
            return
        }
        readyListeners.add(readyListener)
    }

    @Throws(
        KeyManagementException::class,
        KeyStoreException::class,
        NoSuchAlgorithmException::class,
        NoSuchProviderException::class,
        org.json.JSONException::class
    )
    /**
     * Subclass init work, run by initAgent; any throwable, including the declared checked
     * exceptions, becomes a failure status. In this class onInitComplete is called only on that
     * failure path, so success is reported only when onInitComplete or NetworkError(Status) is
     * called elsewhere.
     */
    protected abstract fun sendPriority()

    /**
     * Looks up the com.netflix.mediaclient.service.e.JSONException agent in agentRepository and
     * returns its NetworkError(); a missing agent or null result throws IllegalStateException.
     */
    override val networkGraphQl: GraphQlRepository
        get() = checkNotNull(
            agentRepository.AuthFailureError(com.netflix.mediaclient.service.e.JSONException::class.java)?.NetworkError()
        ) {
            "Network agent null - GraphQlRepository"
        }

    /**
     * Must be set through NoConnectionError(agentRepository) before networkGraphQl is read, or the
     * read throws UninitializedPropertyAccessException.
     */
    open lateinit var agentRepository: ParseError

    // The names the agents and the platform call these by.
    open fun a_(): ParseError = agentRepository

    open fun NoConnectionError(agentRepository: ParseError) {
        this.agentRepository = agentRepository
    }

    fun b_(): Handler = handler

    fun c_(): Context = appContext

    fun NetworkError(res: Status) = onInitComplete(res)

    fun NetworkError(initErrorInterface: AuthFailureError) = requestInit(initErrorInterface)

    companion object {
        private const val TAG = "nf_agent"

        private fun initAgent(agent: BaseAgent): Unit {
            Log.NoConnectionError(TAG, "Initializing " + agent.javaClass.getSimpleName())

            // Stamped before sendPriority so onInitComplete can log how long init took.
            agent.initStartTime = System.currentTimeMillis()
            try {
                agent.sendPriority()
            } catch (e: Throwable) {
                Log.NoConnectionError(
                    TAG,
                    e, "Failed to initialize agent " + agent.agentName
                )
                // Every throwable maps to this one fixed status, whose code and name fill the
                // ErrorOccurred event sent with the current gamePlaySessionId.
                val status: Status = com.netflix.mediaclient.android.app.ParseError.start
                Logger.logEvent(
                    ErrorOccurred(
                        ErrorType.drm,
                        ErrorDetails(
                            status.ParseError().NoConnectionError().toString(),
                            status.ParseError().name,
                            null,
                            Log.AuthFailureError(e),
                            null
                        ),
                        NetflixPlatformProvider.gamePlaySessionId
                    )
                )
                // Routing the failure through onInitComplete is what notifies the init callback
                // and any waiting listeners.
                agent.onInitComplete(status)
            }
        }
    }
}
