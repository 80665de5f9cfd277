/*
 * Connects identity screens to platform agents. Each operation registers an AgentReadyListener
 * with NetflixPlatformProvider and answers only once the agent is ready or has failed. Profile
 * listing reports through a callback. Handle checking and handle setting are suspend functions:
 * they wrap the listener in suspendCoroutine, run the request on Dispatchers.IO, then resume the
 * caller. When a listener fails, each path returns a fallback value rather than throwing. The only
 * shared state is currentProfile, which is written when the profile list arrives.
 */
package com.netflix.mediaclient.ui.identity

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.ParseError
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.AgentReadyListener
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.GameUserManager
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.nfgsdk.internal.playeridentity.NoConnectionError
import com.netflix.nfgsdk.internal.playeridentity.network.CheckHandleAvailabilityRequest
import com.netflix.nfgsdk.internal.playeridentity.network.SetHandleRequest
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

internal class IdentityRepositoryImpl : IdentityRepository {
    /**
     * Filled from the GameUserManager in getProfilesList and sent back as the current profile when
     * the agent gives no list.
     */
    private var currentProfile: UserProfile? = null

    // A new handler is created on every access
    private val exceptionHandler: CoroutineExceptionHandler
        get() = CoroutineExceptionHandler { _, _ -> }

    /**
     * The callback runs once for each listener outcome. It gets ParseError.NoConnectionError as
     * status on ready and ParseError.dumpExlusiveSessions with an empty list and a null profile on
     * failure.
     */
    override fun getProfilesList(onResponse: (Status, List<UserProfile>, UserProfile?) -> Unit) {
        NetflixPlatformProvider.registerAgentReadyListener(
            GameUserManager::class.java,
            object :
                AgentReadyListener<GameUserManager> {
                override fun onReady(agent: GameUserManager) {
                    val list = agent.values()?.toList()
                    currentProfile = agent.`Request$ResourceLocationType`()

                    // A null list from the agent still takes the ready status, with an empty list
                    // and the cached profile, so the callback never receives a null list.
                    list?.let {
                        onResponse(ParseError.NoConnectionError, it, agent.`Request$ResourceLocationType`())
                    } ?: onResponse(ParseError.NoConnectionError, emptyList(), currentProfile)
                }

                override fun onFailed() {
                    Log.NetworkError(TAG, "getProfilesList NetflixPlatformProvider registerAgentReadyListener failed")
                    onResponse(ParseError.dumpExlusiveSessions, emptyList(), null)
                }
            }
        )
    }

    override suspend fun checkHandleAvailability(handle: String): CheckHandleAvailabilityRequest.Result {
        return suspendCoroutine { continuation ->
            NetflixPlatformProvider.registerAgentReadyListener(
                UserAgent::class.java,
                object : AgentReadyListener<UserAgent> {
                    override fun onReady(agent: UserAgent) {
                        val request = CheckHandleAvailabilityRequest(agent, handle)

                        // The request runs in a new IO scope, outside the agent callback. The
                        // empty exceptionHandler receives any exception thrown inside and does
                        // nothing with it.
                        CoroutineScope(Dispatchers.IO).launch(exceptionHandler) {
                            //the call to the endpoint
                            val result = request.NoConnectionError()
                            Log.NoConnectionError(TAG, "CheckHandleAvailabilityRequest $handle Response $result")
                            // This hands the endpoint result back to the suspended caller of
                            // checkHandleAvailability.
                            continuation.resume(result)
                        }
                    }

                    override fun onFailed() {
                        Log.NetworkError(TAG, "checkHandleAvailability registerAgentReadyListener failed")
                        // When the agent fails, the caller gets a Result with
                        // NoConnectionError.Unknown and null instead of an exception.
                        continuation.resume(CheckHandleAvailabilityRequest.Result(NoConnectionError.Unknown, null))
                    }
                }
            )
        }
    }

    override suspend fun setHandle(handle: String): SetHandleRequest.Result {
        return suspendCoroutine { continuation ->
            NetflixPlatformProvider.registerAgentReadyListener(
                UserAgent::class.java,
                object : AgentReadyListener<UserAgent> {
                    override fun onReady(agent: UserAgent) {
                        val request = SetHandleRequest(agent, handle)

                        CoroutineScope(Dispatchers.IO).launch(exceptionHandler) {
                            //the call to the endpoint
                            val result = request.ParseError()
                            Log.NoConnectionError(TAG, "CheckHandleAvailabilityRequest $handle Response $result")
                            // The agent is asked to refresh profiles before the caller resumes.
                            // That way, the refresh starts ahead of any code that runs after
                            // setHandle returns.
                            agent.refreshProfiles(null)
                            continuation.resume(result)
                        }
                    }

                    override fun onFailed() {
                        Log.NetworkError(TAG, "checkHandleAvailability registerAgentReadyListener failed")
                        // This is the same fallback as checkHandleAvailability, but the
                        // SetHandleRequest.Result has two null fields.
                        continuation.resume(SetHandleRequest.Result(NoConnectionError.Unknown, null, null))
                    }
                }
            )
        }
    }

    companion object {
        /**
         * This is the log tag for every message written by this class.
         */
        const val TAG = "IdentityRepositoryImpl"
    }
}
