/*
 * Routes data requests into a shared request queue and holds back MSL requests until the MSL agent
 * is ready. sendPriority() must run first. It may apply a debug network speed limit, then builds
 * the GraphQL repository from the registry's base URL, registers readyListener with the MSL agent
 * and creates the queue kept in logger. NoConnectionError(request) then passes each
 * MSLVolleyRequest to the MSL agent before queueing it, and gives each HttpsVolleyRequest a
 * default timeout and attached agents before queueing it. MSL requests that arrive too early wait
 * in pendingRequests, which readyListener replays on onReady and discards on onFailed.
 */
package com.netflix.mediaclient.service.e

import android.content.Context

import com.netflix.android.volley.Logger
import com.netflix.android.volley.a.ServerError
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.Agent
import com.netflix.mediaclient.service.AgentReadyListener
import com.netflix.mediaclient.service.deviceauth.DeviceAuthAgent
import com.netflix.mediaclient.service.msl.volley.MSLVolleyRequest
import com.netflix.mediaclient.service.webclient.volley.HttpsVolleyRequest
import com.netflix.mediaclient.servicemgr.NetflixDataRequest
import com.netflix.mediaclient.util.canSendEvent
import com.netflix.mediaclient.util.GraphQlSource
import com.netflix.mediaclient.util.start
import com.netflix.nfgsdk.internal.PlatformClientContext
import com.netflix.nfgsdk.internal.graphql.impl.request.NetflixApolloMslVolleyRequest

import io.reactivex.Observable
import io.reactivex.Observer

import java.security.KeyManagementException
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.NoSuchProviderException
import java.util.ArrayList
import java.util.Collections

/**
 * networkManager is returned by Request$ResourceLocationType(). sendPriority() also uses it to
 * build the request queue and the MSL network stack.
 */
class NoConnectionError(clientContext: PlatformClientContext, dependencies: List<String>,
                        private val networkManager: com.netflix.mediaclient.net.NetworkError) : com.netflix.mediaclient.service.JSONException(clientContext, dependencies), JSONException {

    /**
     * Built once in init from clientContext. It supplies the GraphQL base URL and is attached to
     * every HTTPS request.
     */
    private val apiEndpointRegistry: com.netflix.mediaclient.service.deviceauth.EndpointRegistry

    /**
     * Holds MSL requests that arrived while the MSL agent was not ready. The synchronized wrapper
     * guards only single calls, so the copy-and-clear steps lock on the list explicitly.
     */
    private val pendingRequests = Collections.synchronizedList<MSLVolleyRequest<*>>(ArrayList())
    /**
     * Request queue created in sendPriority(). sendPriority() must have run before any request
     * reaches the !! dereferences in NoConnectionError(request).
     */
    private var logger: Logger? = null
    /**
     * Set in sendPriority(); NetworkError() throws IllegalStateException while it is still null.
     */
    private var graphQlRepository: com.netflix.nfgsdk.internal.graphql.e.ParseError? = null

    private val readyListener = object : AgentReadyListener<Agent> {
        override fun onReady(agent: Agent) {
            // Copies and clears under one lock, so a concurrent add cannot slip in between the
            // copy and the clear and be lost.
            val heldRequests = synchronized(pendingRequests) {
                ArrayList(pendingRequests).also { pendingRequests.clear() }
            }
            // Resubmits each held request through NoConnectionError(request), which checks
            // readiness again and may hold the request again.
            for (mslRequest in heldRequests) {
                this@NoConnectionError.NoConnectionError(mslRequest)
            }
        }

        // On failure the held requests are dropped, and their callers get no further call from
        // this code.
        override fun onFailed() {
            synchronized(pendingRequests) {
                pendingRequests.clear()
            }
        }
    }

    override fun values(): com.netflix.mediaclient.service.webclient.JSONException {
        return apiEndpointRegistry
    }

    override fun `Request$ResourceLocationType`(): com.netflix.mediaclient.net.NetworkError {
        return networkManager
    }

    init {
        this.apiEndpointRegistry = com.netflix.mediaclient.service.deviceauth.EndpointRegistry(clientContext)
    }

    /**
     * Sets up the GraphQL repository and the data request queue.
     */
    @Throws(KeyManagementException::class, KeyStoreException::class, NoSuchAlgorithmException::class, NoSuchProviderException::class)
    override fun sendPriority() {
        Log.NoConnectionError(TAG, "DataRequestSenderImpl starting doInit.")

        // The whole speed-limiting block runs only when this static flag is set.
        if (com.netflix.mediaclient.util.NetworkError.ParseError) {
            Log.NoConnectionError(TAG, "setControlNetworkSpeed true")
            com.netflix.android.volley.a.NoConnectionError.ParseError()

            val applicationContext: Context = AuthFailureError().AuthFailureError()
            // Looks up the speed setting stored under DEBUG_PROPERTY_NETWORK_SPEED_KEY through the
            // application context, supplying NoLimit's value for the lookup.
            val packetSpeedLimitation = canSendEvent.ParseError(applicationContext, DEBUG_PROPERTY_NETWORK_SPEED_KEY, com.netflix.mediaclient.net.a.NoConnectionError.NoLimit.NoConnectionError())

            // The stored value is converted first to a speed entry and then to bits per second,
            // which the volley call below applies.
            val networkSpeed = com.netflix.mediaclient.net.a.NoConnectionError.JSONException(packetSpeedLimitation).NoConnectionError()
            val speedInBitsPerSecond = com.netflix.mediaclient.net.a.NoConnectionError.JSONException(networkSpeed).NetworkError()
            Log.NoConnectionError(TAG_SPEED_CONTROL, "selected speedInBitsPerSecond = $speedInBitsPerSecond")

            com.netflix.android.volley.a.ParseError.ParseError(speedInBitsPerSecond)
        }

        // The registry's value, turned into a string, becomes the GraphQL client's base URL.
        val graphQlBaseUrl = apiEndpointRegistry.JSONException().toString()

        // create the GraphQL repository; the destroy signal only logs on subscription and never emits
        val apolloClient = GraphQlSource(graphQlBaseUrl, this)
        graphQlRepository = com.netflix.nfgsdk.internal.graphql.impl.NetworkError(
                com.netflix.nfgsdk.internal.graphql.impl.b.NetworkError(apolloClient),
                object : Observable<Unit>() {
                    override fun subscribeActual(observer: Observer<in Unit>) {
                        Log.NoConnectionError(TAG, "NetflixApolloClient destroyed")
                    }
                })
        // get msl agent
        val mslAgent = a_().AuthFailureError(com.netflix.mediaclient.service.msl.ParseError::class.java)!!
        // Registering readyListener here is what later flushes pendingRequests. The !! makes
        // initialization throw if the MSL agent is missing.
        mslAgent.NoConnectionError(readyListener)

        Log.NoConnectionError(TAG, "Creating data request queue with threadPoolsize of " + 4)

        // The queue is built from a volley ServerError, a ParseError that wraps the MSL network
        // stack with the 10000 ms default timeout, and the name "msl".
        val data = networkManager.ParseError(com.netflix.android.volley.a.ServerError(),
                com.netflix.mediaclient.service.e.ParseError(AuthFailureError().AuthFailureError(),
                        com.netflix.mediaclient.service.msl.volley.NoConnectionError(AuthFailureError().AuthFailureError(), networkManager, DEFAULT_DATA_REQUEST_TIMEOUT_IN_MSEC)),
                "msl")
        // data.JSONException() is called before the queue is stored in logger, so submitters only
        // reach the queue after that call.
        data.JSONException()
        logger = data

        Log.NoConnectionError(TAG, "DataRequestSenderImpl doInit completed.")
        // This status is reported only if every earlier step succeeded, because any exception
        // propagates out of sendPriority().
        NetworkError(com.netflix.mediaclient.android.app.ParseError.NoConnectionError)
    }

    override fun NetworkError(): com.netflix.nfgsdk.internal.graphql.e.ParseError {
        return graphQlRepository ?: throw IllegalStateException("Network agent null GraphQlRepository")
    }

    @Synchronized override fun NoConnectionError(request: NetflixDataRequest?): Boolean {
        if (request == null) {
            Log.AuthFailureError(TAG, "Request is null!")
            return false
        }

        if (request is MSLVolleyRequest<*>) {
            val mslVolleyRequest = request
            val mslAgent = a_().AuthFailureError(com.netflix.mediaclient.service.msl.ParseError::class.java)!!
            if (!mslAgent.ServerError()) {
                // MSL agent is not ready yet
                Log.AuthFailureError(TAG, "MSL agent is not ready, save request")
                pendingRequests.add(mslVolleyRequest)
                return false
            }

            Log.NoConnectionError(TAG, "Adding MSL request " + requestName(mslVolleyRequest) + " to queue...")
            val profileGuid = profileGuid(mslVolleyRequest)
            // A non-empty profile GUID must pass the MSL agent's check. A request that fails is
            // dropped with false and is not held for later, unlike in the not-ready case. A null
            // or empty GUID skips the check.
            if (!profileGuid.isNullOrEmpty() && !mslAgent.ParseError(profileGuid)) {
                return false
            }
            // The MSL agent receives the request before it goes into the queue.
            mslAgent.NetworkError(mslVolleyRequest)
            // The star-projected request is cast to Any so the queue accepts it.
            logger!!.JSONException(mslVolleyRequest as MSLVolleyRequest<Any>)

            return true
        } else if (request is HttpsVolleyRequest<*>) {
            val httpRequest = request
            Log.NoConnectionError(TAG, "Adding direct request " + requestName(httpRequest) + " to queue...")
            val deviceAuthAgent = a_().AuthFailureError(DeviceAuthAgent::class.java)
            val loggingAgent = a_().AuthFailureError(com.netflix.mediaclient.service.logging.JSONException::class.java)
            val timeoutInMilliSec = DEFAULT_DATA_REQUEST_TIMEOUT_IN_MSEC
            Log.NoConnectionError(TAG, "Setting default timeout value for data request to " + timeoutInMilliSec + " ms")
            // Each HTTPS request gets the fixed 10000 ms timeout and then has the device-auth
            // agent, the logging agent and the endpoint registry attached before it is queued.
            httpRequest.NoConnectionError(com.netflix.msl.client.f.ParseError(timeoutInMilliSec))
            httpRequest.AuthFailureError(deviceAuthAgent)
            httpRequest.NetworkError(loggingAgent)
            httpRequest.NoConnectionError(apiEndpointRegistry)
            logger!!.JSONException(httpRequest as HttpsVolleyRequest<Any>)

            return true
        }
        // Reached only for requests that are neither MSLVolleyRequest nor HttpsVolleyRequest.
        throw IllegalStateException("Not supported implementation of NetflixDataRequest: " + request.javaClass.simpleName)
    }

    /**
     * @return name of the agent
     */
    override fun NoConnectionError(): String {
        return "network"
    }

    companion object {
        private const val TAG = "nf_networkAgent"
        private const val TAG_SPEED_CONTROL = "nf_networkSpeedControl"
        private const val DEBUG_PROPERTY_NETWORK_SPEED_KEY = "debug_network_speed_key"
        /**
         * This millisecond value sets both the MSL network stack's timeout and each HTTPS
         * request's timeout.
         */
        private const val DEFAULT_DATA_REQUEST_TIMEOUT_IN_MSEC = 10000
        private const val INTERNAL_X_NETFLIX_KEY_PROFILE_GUID = "X-Netflix-Internal-Profile-Guid"

        private fun requestName(request: NetflixDataRequest): String {
            // If start.ParseError accepts the simple class name, that name is used. Otherwise an
            // HTTPS request takes NetworkError()'s value as its name, with toString() for values
            // that are not strings. For example, an HTTPS request whose NetworkError() returns
            // null gets an empty name, and so does a non-HTTPS request that fails the check.
            val useClassName = start.ParseError(request.javaClass.simpleName)

            var name = ""
            if (useClassName) {
                name = request.javaClass.simpleName
            } else if (request is HttpsVolleyRequest<*>) {
                val returnedData = request.NetworkError()
                if (returnedData is String) {
                    name = returnedData
                } else if (returnedData != null) {
                    name = returnedData.toString()
                }
            }

            return name
        }

        private fun profileGuid(request: MSLVolleyRequest<*>): String? {
            var profileGuid: String? = null

            if (request is NetflixApolloMslVolleyRequest) {
                try {
                    // Only NetflixApolloMslVolleyRequest is searched for a profile GUID. Any
                    // exception, including a failed String cast, is swallowed and leaves the
                    // result null, so NoConnectionError(request) skips the profile check.
                    profileGuid = request.TimeoutError()[INTERNAL_X_NETFLIX_KEY_PROFILE_GUID] as String?
                } catch (ignored: Exception) {
                }
            }

            return profileGuid
        }
    }
}
