/*
 * Starts a set of service agents in dependency order and reports one outcome to the registered
 * callbacks. The constructor builds the agent repository (NoConnectionError), attaches every agent
 * to it, and builds the initializer (NetworkError). JSONException() arms a 90-second timeout and
 * starts the first batch with agentInitCallback, whose completions start dependent agents until
 * none remain and completion can be checked. Every path ends in onInitResult, where the
 * initialized flag lets only the first success, failure or timeout be stored and delivered.
 * Callbacks that register after that get the stored result at once.
 */
package com.netflix.mediaclient.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.NetworkInfo
import android.os.Handler
import android.os.Looper
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.util.init
import com.netflix.nfgsdk.internal.PlatformClientContext
import java.util.HashSet
import java.util.concurrent.atomic.AtomicBoolean

/**
 * agents is the normal start-up set; agentToInitializeOnError is started only from
 * handleAgentInitFailure, after some agent reports a failing status.
 */
class NetflixPlatformImpl(
    private val clientContext: PlatformClientContext,
    agents: List<Agent>,
    agentToInitializeOnError: List<Agent>
) : NetflixPlatform {

    /**
     * Passed to every agent started here, error-batch ones included, so each completion comes back
     * through this one method and the chain of starts continues.
     */
    private val agentInitCallback: AuthFailureError = object : AuthFailureError() {
        override fun NetworkError(agent: Agent, res: Status) {
            init.AuthFailureError()
            val errCallback = this

            // A true return means the failure was already reported and the error batch started, so
            // none of the success steps below may run for this agent.
            if (handleAgentInitFailure(this@NetflixPlatformImpl, agent, res, errCallback)) {
                return
            }
            Log.NoConnectionError("nf_NetflixPlatformImpl", "Service agent successfully initiated: " + agent.NoConnectionError())
            // The initializer returns the agents it has waiting on the finished agent's name; an
            // empty list sends control to the completion check at the end.
            val agentsToInit = agentInitializer.ParseError(agent.NoConnectionError())
            if (!agentsToInit.isEmpty()) {
                Log.NoConnectionError("nf_NetflixPlatformImpl", "Service " + agent.NoConnectionError() + " has " + agentsToInit.size + " services that depended on it.")
                for (currentServiceAgent in agentsToInit) {
                    // Only dependents whose JSONException(finished agent's name) returns true are
                    // started now; the others stay for a later completion.
                    if (currentServiceAgent.JSONException(agent.NoConnectionError())) {
                        Log.NoConnectionError("nf_NetflixPlatformImpl", "Service agent initialization started: " + currentServiceAgent.NoConnectionError())
                        (currentServiceAgent as JSONException).NetworkError(errCallback)
                    }
                }
                // Completion is checked only on the branch where no dependents were returned, so
                // it is not checked here while dependents are still starting.
                return
            }
            Log.NoConnectionError("nf_NetflixPlatformImpl", "No dependencies on service " + agent.NoConnectionError() + ", check if we are done.")
            reportIfAllInitialized(this@NetflixPlatformImpl)
        }
    }

    /**
     * Registered only by onInitResult after a successful status, so network changes are not
     * handled before init succeeds.
     */
    private val networkChangeReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            Log.JSONException("nf_NetflixPlatformImpl", "mNetworkChangeReceiver onReceive")
            // Coalesce bursts of connectivity broadcasts into one delayed check
            mainHandler.removeCallbacks(networkChangeRunnable)
            // Each broadcast cancels the pending check and posts a new one; three broadcasts
            // within half a second give one onNetworkChange run, one second after the last.
            mainHandler.postDelayed(networkChangeRunnable, 1000L)
        }
    }
    /**
     * Kept as one instance so removeCallbacks at the line above can match and cancel it.
     */
    private val networkChangeRunnable = Runnable { onNetworkChange(this@NetflixPlatformImpl) }
    /**
     * Set by JSONException() and cleared by onInitResult, so a second start request while agents
     * are running returns early.
     */
    private val initInProgress = AtomicBoolean(false)
    /**
     * The same instance is posted in JSONException() and removed in onInitResult; a new lambda
     * there would not cancel this one.
     */
    private val initTimeoutTask = Runnable { onInitTimeout(this) }
    /**
     * Placeholder that is read only after initialized is true, by which point onInitResult has
     * replaced it.
     */
    private var initResult: ServerError = ServerError(com.netflix.mediaclient.android.app.ParseError.JSONException, null)
    /**
     * Flipped once by getAndSet in onInitResult; this makes result delivery one-time.
     */
    private val initialized = AtomicBoolean(false)
    /**
     * Listeners waiting for the outcome; touched only inside synchronized methods and cleared
     * after notification. As a HashSet, a listener added twice is called once.
     */
    private val initCallbacks: MutableSet<Request> = HashSet()
    private lateinit var mainHandler: Handler
    private val agentRepository: ParseError
    private lateinit var agentInitializer: NetworkError

    companion object {

        /**
         * Goes through onInitResult like any other outcome, so if a result was already reported it
         * is only logged and ignored.
         */
        private fun onInitTimeout(netflixPlatform: NetflixPlatformImpl) {
            Log.NoConnectionError("nf_NetflixPlatformImpl", "Service init has timed out")
            netflixPlatform.onInitResult(com.netflix.mediaclient.android.app.ParseError.Request, "timeout", null)
        }

        private fun onNetworkChange(netflixPlatform: NetflixPlatformImpl) {
            Log.JSONException("nf_NetflixPlatformImpl", "onNetworkChange")
            val networkInfo: NetworkInfo? = com.netflix.mediaclient.util.Request.NoConnectionError(ServerError.NetworkError()!!.AuthFailureError())
            if (networkInfo != null) {
                when (networkInfo.type) {
                    1 -> {
                        val connectionType = com.netflix.mediaclient.util.Request.NetworkError.wifi
                    }
                    9 -> {
                        val connectionType = com.netflix.mediaclient.util.Request.NetworkError.wired
                    }
                    else -> {
                        val connectionType = com.netflix.mediaclient.util.Request.NetworkError.mobile
                    }
                }
            }
            // The !! makes this throw when the repository holds no agent of that class.
            val agent = netflixPlatform.agentRepository.AuthFailureError(com.netflix.mediaclient.service.logging.JSONException::class.java)!!
            if (agent.ServerError()) {
                agent.EventSender()
            }
        }

        // On a fatal status, starts the agents meant to run after an error and reports the failure
        private fun handleAgentInitFailure(netflixPlatform: NetflixPlatformImpl, agent: Agent, res: Status, errCallback: AuthFailureError): Boolean {
            // When res.JSONException() is false the caller takes the agent as started and goes on
            // down its success path.
            if (!res.JSONException()) {
                return false
            }
            Log.NetworkError("nf_NetflixPlatformImpl", "Service provider init failed with ServiceAgent " + agent.NoConnectionError() + ", statusCode= " + res.ParseError())
            // Error-batch agents get the same callback; their completions arrive after initialized
            // is set, so any result they cause is dropped by onInitResult.
            for (agentToInitDueToError in netflixPlatform.agentInitializer.NoConnectionError()) {
                if (!agentToInitDueToError.JSONException()) {
                    (agentToInitDueToError as JSONException).NetworkError(errCallback)
                } else {
                    Log.AuthFailureError("nf_NetflixPlatformImpl", "Agent " + agentToInitDueToError.NoConnectionError() + " from error batch already initialized!")
                }
            }
            // The failing agent's name goes into the description and the agent into the stored
            // result.
            netflixPlatform.onInitResult(res, "failedAgent=" + agent.NoConnectionError(), agent)
            return true
        }

        private fun reportIfAllInitialized(netflixPlatform: NetflixPlatformImpl) {
            // The initializer's no-argument ParseError() decides whether every agent is done; when
            // false, a later completion repeats this check.
            if (netflixPlatform.agentInitializer.ParseError()) {
                Log.NoConnectionError("nf_NetflixPlatformImpl", "All service agents are initialized, report")
                netflixPlatform.onInitResult(com.netflix.mediaclient.android.app.ParseError.NoConnectionError, "", null)
            }
        }
    }

    init {
        init.AuthFailureError()

        // Handler on the main looper, so the init timeout and the network-change check both run on
        // the main thread.
        this.mainHandler = Handler(Looper.getMainLooper())
        // The repository indexes only agents; error-batch agents are attached below but are not
        // found by its name or class lookups.
        val service = com.netflix.mediaclient.service.NoConnectionError(clientContext, agents)
        this.agentRepository = service
        attachAgents(agents)
        attachAgents(agentToInitializeOnError)
        @Suppress("UNCHECKED_CAST")
        this.agentInitializer = com.netflix.mediaclient.service.NetworkError(agents as List<JSONException>, agentToInitializeOnError as List<JSONException>)
        ServerError.NoConnectionError(clientContext)
        com.netflix.mediaclient.util.NetworkError.ParseError(clientContext.AuthFailureError())
    }

    override fun NetworkError(): ParseError {
        return this.agentRepository
    }

    /**
     * Each agent must also be a JSONException, or the cast throws ClassCastException during
     * construction.
     */
    private fun attachAgents(agents: List<Agent>) {
        for (agent in agents) {
            (agent as JSONException).NoConnectionError(this.agentRepository)
        }
    }

    /**
     * Shares the object lock with registerCallback, so a listener cannot slip in between
     * notification and the clearing of the set.
     */
    @Synchronized
    private fun onInitResult(status: Status, desc: String, failedAgent: Agent?) {
        init.AuthFailureError()
        // Cleared first, so even an ignored duplicate report ends the in-progress state.
        this.initInProgress.set(false)

        // First caller wins; a timeout that fires after success was reported is logged here and
        // goes no further.
        if (this.initialized.getAndSet(true)) {
            Log.AuthFailureError("nf_NetflixPlatformImpl", "We already reported initialization status for service provider!")
            return
        }
        // Same status check that notifyInitCallbacks treats as success; on failure no receiver is
        // registered.
        if (status.NetworkError()) {
            ServerError.NetworkError()!!.AuthFailureError().registerReceiver(this.networkChangeReceiver, IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"))
        }
        // Stored so NoConnectionError(listener) can replay it to listeners that register later.
        this.initResult = ServerError(status, failedAgent)
        this.mainHandler.removeCallbacks(this.initTimeoutTask)
        notifyInitCallbacks(status)
        // A failing status is also logged as an error event with the status code, its name and the
        // current game-play session id.
        if (status.JSONException()) {
            Logger.logEvent(ErrorOccurred(ErrorType.drm, ErrorDetails(status.ParseError().NoConnectionError().toString(), status.ParseError().name, null, Log.AuthFailureError(null), null), NetflixPlatformProvider.gamePlaySessionId))
        }
        val applicationContext: Context = this.clientContext.AuthFailureError()
        `Request$ResourceLocationType`.JSONException(applicationContext, status)
        com.netflix.mediaclient.util.e.AuthFailureError.NetworkError()
    }

    /**
     * On success each listener gets the repository's UserAgent, which is null if the repository
     * holds none; otherwise it gets the status. The set is then cleared so no listener is called
     * twice.
     */
    private fun notifyInitCallbacks(status: Status) {
        Log.NoConnectionError("nf_NetflixPlatformImpl", "Invoking InitCallbacks...")
        for (clientCallback in this.initCallbacks) {
            if (status.NetworkError()) {
                clientCallback.NoConnectionError(this.agentRepository.AuthFailureError(UserAgent::class.java))
            } else {
                clientCallback.NetworkError(status)
            }
        }
        this.initCallbacks.clear()
    }

    /**
     * Once initialized, answers at once from initResult and does not keep the listener; before
     * that, the listener waits in initCallbacks.
     */
    @Synchronized
    override fun NoConnectionError(listener: Request) {
        Log.JSONException("nf_NetflixPlatformImpl", "registerCallback, client: " + listener.hashCode())
        if (this.initialized.get()) {
            if (this.initResult.NoConnectionError.NetworkError()) {
                listener.NoConnectionError(this.agentRepository.AuthFailureError(UserAgent::class.java))
                return
            } else {
                listener.NetworkError(this.initResult.NoConnectionError)
                return
            }
        }
        this.initCallbacks.add(listener)
    }

    /**
     * Delegates to the repository, which throws IllegalStateException when it holds no agent of
     * clazz.
     */
    fun <T : Agent> JSONException(clazz: Class<T>, listener: AgentReadyListener<in T>) {
        init.AuthFailureError()
        this.agentRepository.NoConnectionError(clazz, listener)
    }

    @Synchronized
    override fun JSONException() {
        // getAndSet makes the check and the claim one step, so two overlapping calls cannot both
        // start agents.
        if (this.initInProgress.getAndSet(true)) {
            Log.JSONException("nf_NetflixPlatformImpl", "init already in progress")
            return
        }
        if (this.initialized.get()) {
            Log.AuthFailureError("nf_NetflixPlatformImpl", "init already done.")
            return
        }
        this.agentInitializer.AuthFailureError()
        this.agentInitializer.NetworkError()
        // Posted before any agent starts, so an agent that completes straight away still finds a
        // task for onInitResult to cancel; 90000 ms is 90 s.
        this.mainHandler.postDelayed(this.initTimeoutTask, 90000L)

        // Only the first batch starts here; the rest start from agentInitCallback as their
        // dependencies finish.
        val agentsToInit = this.agentInitializer.JSONException()
        for (agent in agentsToInit) {
            (agent as JSONException).NetworkError(this.agentInitCallback)
        }
        Log.JSONException("nf_NetflixPlatformImpl", "Service has 90 seconds to init or else we fail...")
    }
}
