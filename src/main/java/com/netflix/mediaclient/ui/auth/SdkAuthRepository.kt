/*
 * Implements AuthRepository on top of a GameUserManager that NetflixPlatformProvider supplies
 * asynchronously. Each one-shot operation registers its own AgentReadyListener. In onReady it
 * builds a fresh JSONException subclass that overrides only the completion callback it needs,
 * passes it to the matching manager call and relays the result to the caller's lambda. If the
 * agent never becomes ready, the lambda instead gets ParseError.dumpExlusiveSessions with empty or
 * null data. The logged-in state is exposed separately as one lazily created callbackFlow.
 */
package com.netflix.mediaclient.ui.auth

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.ParseError
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.AgentReadyListener
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.GameUserManager
import com.netflix.mediaclient.service.user.LoginParams
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginConfigurationQuery
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * Holds no per-request state, so each call registers a new listener and concurrent calls never
 * share callbacks.
 */
class SdkAuthRepository : AuthRepository {

    // Emits the login state reported by the GameUserManager while collected
    private val loggedInFlow by lazy { callbackFlow<Boolean> { collectLoggedInStatus() } }

    override fun login(
        loginParams: LoginParams,
        handleLoginResponse: (status: Status) -> Unit
    ) {
        NetflixPlatformProvider.registerAgentReadyListener(GameUserManager::class.java, object : AgentReadyListener<GameUserManager> {
            override fun onReady(agent: GameUserManager) {
                val listener =
                    object : GameUserManager.JSONException() {
                        override fun onLoginComplete(
                            status: Status,
                            userId: String?,
                            userName: String?
                        ) {
                            // Unlike the other overrides here, this one skips the super call and
                            // hands the status straight to the caller.
                            handleLoginResponse(status)
                        }
                    }

                // The request and its listener go to the manager together, and the result comes
                // back only through onLoginComplete.
                agent.AuthFailureError(loginParams, listener)
            }

            override fun onFailed() {
                Log.NetworkError(TAG, "login NetflixPlatformProvider registerAgentReadyListener failed")
                // The caller still gets exactly one response when the agent is unavailable, so a
                // waiting UI is not left hanging.
                handleLoginResponse(ParseError.dumpExlusiveSessions)
            }
        })
    }

    override fun getProfilesList(onResponse: (status: Status, profiles: List<UserProfile>) -> Unit) {
        NetflixPlatformProvider.registerAgentReadyListener(GameUserManager::class.java, object : AgentReadyListener<GameUserManager> {
            override fun onReady(agent: GameUserManager) {
                // Profiles are read synchronously once the agent is ready and always reported with
                // ParseError.NoConnectionError; a null from values() becomes an empty list, so
                // onResponse never gets null.
                onResponse(ParseError.NoConnectionError, agent.values()?.toList() ?: emptyList())
            }

            override fun onFailed() {
                Log.NetworkError(TAG, "getProfilesList NetflixPlatformProvider registerAgentReadyListener failed")
                onResponse(ParseError.dumpExlusiveSessions, emptyList())
            }
        })
    }

    /**
     * The pin may be null and is passed to the manager unchanged.
     */
    override fun selectProfile(
        profileGuid: String,
        pin: String?,
        onResponse: (status: Status, selectedProfile: UserProfile?) -> Unit
    ) {
        NetflixPlatformProvider.registerAgentReadyListener(GameUserManager::class.java, object : AgentReadyListener<GameUserManager> {
            override fun onReady(agent: GameUserManager) {
                val listener =
                    object : GameUserManager.JSONException() {
                        override fun onProfileChangeComplete(
                            status: Status,
                            userId: String?,
                            userName: String?,
                            message: String?
                        ) {
                            super.onProfileChangeComplete(status, userId, userName, message)
                            // The selected profile is read back from the agent after the change
                            // completes, not from the callback arguments, so it may be null.
                            onResponse(status, agent.`Request$ResourceLocationType`())
                        }
                    }

                // The change request and its listener go to the manager together, and onResponse
                // fires only from onProfileChangeComplete.
                agent.ParseError(profileGuid, pin, listener)
            }

            override fun onFailed() {
                Log.NetworkError(TAG, "getProfilesList NetflixPlatformProvider registerAgentReadyListener failed")
                // No profile is available without the agent, so null goes with the failure status.
                onResponse(ParseError.dumpExlusiveSessions, null)
            }
        })
    }

    override fun fetchLoginConfig(onResponse: (status: Status, response: NgpLoginConfigurationQuery.Data?) -> Unit) {
        NetflixPlatformProvider.registerAgentReadyListener(GameUserManager::class.java, object : AgentReadyListener<GameUserManager> {
            override fun onReady(agent: GameUserManager) {
                val listener =
                    object : GameUserManager.JSONException() {

                        override fun onLoginConfigResponse(
                            status: Status,
                            response: NgpLoginConfigurationQuery.Data?
                        ) {
                            super.onLoginConfigResponse(status, response)
                            // Both status and response are passed through unchanged, including a
                            // null response.
                            onResponse(status, response)
                        }

                    }
                // Only onLoginConfigResponse is overridden, so other events that reach this
                // listener keep the base behaviour.
                agent.NetworkError(listener)
            }

            override fun onFailed() {
                Log.NetworkError(TAG, "fetchLoginConfig NetflixPlatformProvider registerAgentReadyListener failed")
                onResponse(ParseError.dumpExlusiveSessions, null)
            }
        })
    }

    override fun refreshProfiles(onResponse: (status: Status) -> Unit) {
        NetflixPlatformProvider.registerAgentReadyListener(GameUserManager::class.java, object : AgentReadyListener<GameUserManager> {
            override fun onReady(agent: GameUserManager) {
                val listener =
                    object : GameUserManager.JSONException() {
                        // The refresh reports only a status; callers who need the new list call
                        // getProfilesList afterwards.
                        override fun onRefreshProfilesComplete(status: Status) {
                            super.onRefreshProfilesComplete(status)
                            onResponse(status)
                        }

                    }
                agent.AuthFailureError(listener)
            }

            override fun onFailed() {
                Log.NetworkError(TAG, "refreshProfiles NetflixPlatformProvider registerAgentReadyListener failed")
                // The failure status matches the one the other operations use when the agent
                // cannot be obtained.
                onResponse(ParseError.dumpExlusiveSessions)
            }
        })
    }

    /**
     * Every caller gets the same cold flow instance. Each new collection reruns
     * collectLoggedInStatus, registering its own callback and removing it when that collector
     * stops.
     */
    override fun loggedInsStatusFlow(): Flow<Boolean> =
        loggedInFlow

    companion object {
        /**
         * Also used as the log tag in collectLoggedInStatus.
         */
        const val TAG = "SdkAuthRepository"
    }
}
