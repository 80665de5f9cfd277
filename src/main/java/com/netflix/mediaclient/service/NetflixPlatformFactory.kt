/*
 * Builds the platform by constructing each agent in a fixed order, giving each a list of the agent
 * names it waits on, and passing the result to NetflixPlatformImpl. The lists form a chain: the
 * logging and network agents wait on nothing, device authorization waits on "network", msl on
 * "deviceAuth", the user agent on "msl", the reflected agent on "user", and the last four agents
 * on "gameSession". A name must be in an agent's list for BaseAgent.onDependencyInitialized to
 * accept it.
 */
package com.netflix.mediaclient.service

import android.graphics.Color
import android.os.SystemClock
import android.view.Gravity
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgentImpl
import com.netflix.nfgsdk.internal.PlatformClientContext

/**
 * Factory for creating the platform instance
 *
 */
object NetflixPlatformFactory {
    // static agent dependency lists
    private val loggingDependencies: List<String> = listOf<String>()
    /**
     * Empty, as is the logging list, so areAllDependenciesResolved reports true for that agent at
     * once.
     */
    private val networkAgentDependencies: List<String> = listOf<String>()
    private val networkDependencies: List<String> = listOf<String>("network")
    private val deviceAuthDependencies: List<String> = listOf<String>("deviceAuth")
    private val mslDependencies: List<String> = listOf<String>("msl")
    private val userDependencies: List<String> = listOf<String>("user")
    private val userServiceDependencies: List<String> = listOf<String>("gameSession")
    /**
     * These lists hold the same single name but are separate objects, one per agent.
     */
    private val gameSessionDependencies: List<String> = listOf<String>("gameSession")
    private val agentGameSessionDependencies: List<String> = listOf<String>("gameSession")
    private val syntheticAllocationDependencies: List<String> = listOf<String>("gameSession")

    /**
     * Synchronized on the factory object, so concurrent calls build their platforms one at a time,
     * each with a fresh set of agents.
     */
    @Synchronized
    fun createNetflixPlatform(clientContext: PlatformClientContext): NetflixPlatformImpl {
        Log.NoConnectionError(
            "nf_NetflixPlatformFactory",
            "NetflixPlatformFactory::createNetflixPlatform..."
        )

        val objects = mutableListOf<BaseAgent>()
        val context = clientContext.AuthFailureError()

        // cl
        objects += com.netflix.mediaclient.service.logging.values(
            clientContext,
            com.netflix.mediaclient.service.logging.NoConnectionError.JSONException(context),
            loggingDependencies
        )

        // network agent
        objects += com.netflix.mediaclient.service.e.NoConnectionError(
            clientContext,
            networkAgentDependencies,
            com.netflix.mediaclient.net.ParseError(context)
        )

        // device authorization
        val deviceAuthorization: com.netflix.mediaclient.service.deviceauth.e.AuthFailureError =
            com.netflix.mediaclient.service.deviceauth.e.DeviceAuthErrorReporter(clientContext.AuthFailureError())
        // The same deviceAuthorization object is given to this agent and to the msl agent below.
        objects += com.netflix.mediaclient.service.deviceauth.JSONException(
            clientContext,
            networkDependencies,
            deviceAuthorization
        )

        // msl
        objects += com.netflix.mediaclient.service.msl.JSONException(
            clientContext,
            deviceAuthorization,
            deviceAuthDependencies
        )

        // user agent
        objects += UserAgentImpl(clientContext, mslDependencies)

        // agent whose class is resolved and constructed by reflection
        val reflectedAgent = try {
            (com.netflix.mediaclient.c.Request.AuthFailureError(
                Color.alpha(0) + 40,
                269 - SystemClock.elapsedRealtimeNanos().compareTo(0L),
                Gravity.getAbsoluteGravity(0, 0).toChar()
            ) as Class<*>)
                .getDeclaredConstructor(PlatformClientContext::class.java, List::class.java)
                .newInstance(clientContext, userDependencies)
        } catch (e: Throwable) {
            // newInstance wraps a constructor failure in InvocationTargetException, so the cause
            // is rethrown to surface the original error; a throwable with no cause is rethrown
            // unchanged.
            throw e.cause ?: e
        }
        // The reflected class needs a constructor taking (PlatformClientContext, List), and an
        // instance that is not a BaseAgent fails here with ClassCastException.
        objects += reflectedAgent as BaseAgent

        objects += com.netflix.mediaclient.service.user.ServerError(clientContext, userServiceDependencies)

        objects += valueOf(clientContext, gameSessionDependencies)

        objects += com.netflix.mediaclient.service.a.SdkConfigAgent(clientContext, agentGameSessionDependencies)

        // Synthetic allocation
        objects += SyntheticAllocationAgent(clientContext, syntheticAllocationDependencies)

        // Create list
        val agentList = objects.toList()

        // agentList is a read-only copy of objects that keeps construction order.
        return NetflixPlatformImpl(
            clientContext, agentList,
            emptyList()
        )
    }
}
