/*
 * Answers menu requests for profiles, logout, the device ESN, the app version and an auto-login
 * token. Each callback method registers an AgentReadyListener with NetflixPlatformProvider for the
 * service agent it needs, then calls onResponse from onReady with the agent's result, or from
 * onFailed with a fallback: ParseError.dumpExlusiveSessions, an empty list, null or an empty
 * string. createAutoLoginToken uses the same pattern inside a suspending call and does its work on
 * the IO dispatcher. The only state kept is currentProfile, which getProfilesList sets and clear()
 * resets.
 */
package com.netflix.mediaclient.ui.menu

import android.content.Context
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.AgentReadyListener
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.deviceauth.DeviceAuthAgent
import com.netflix.mediaclient.service.user.GameUserManager
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.util.ParseError
import com.netflix.nfgsdk.internal.f.b.JSONException
import com.netflix.nfgsdk.internal.graphql.data.c.add
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

internal class MenuSettingsRepository : MenuRepository {
    /**
     * Last profile read by getProfilesList; null until then and again after clear(). It is written
     * inside the listener callback, so it stays unchanged until onReady has run.
     */
    private var currentProfile: UserProfile? = null

    // A fresh handler for each token request coroutine
    private val exceptionHandler: CoroutineExceptionHandler
        get() = CoroutineExceptionHandler { _, throwable ->
            Log.NetworkError(Companion.TAG, "createAutoLoginToken failed: $throwable")
        }

    override fun getProfilesList(onResponse: (Status, List<UserProfile>?, UserProfile?) -> Unit) {
        NetflixPlatformProvider.registerAgentReadyListener(GameUserManager::class.java,
            object : AgentReadyListener<GameUserManager> {
                override fun onReady(agent: GameUserManager) {
                    // values() may return null; the elvis branch below then reports an empty list,
                    // so the ready path never hands callers a null list.
                    val profilesList = agent.values()?.toList()
                    currentProfile = agent.`Request$ResourceLocationType`()
                    profilesList?.let {
                        // When the list is present, the agent is asked for the current profile a
                        // second time; on the null path the stored currentProfile is passed
                        // instead. Both branches report ParseError.NoConnectionError, the status
                        // every ready path in this method uses.
                        onResponse(com.netflix.mediaclient.android.app.ParseError.NoConnectionError, it, agent.`Request$ResourceLocationType`())
                    } ?: onResponse(com.netflix.mediaclient.android.app.ParseError.NoConnectionError, emptyList(), currentProfile)
                }

                override fun onFailed() {
                    Log.NetworkError(Companion.TAG, "getProfilesList NetflixPlatformProvider registerAgentReadyListener failed")
                    // Agent-unavailable status shared by getProfilesList, refreshProfiles,
                    // selectProfile and logout; getEsn and createAutoLoginToken use their own
                    // fallbacks.
                    val error = com.netflix.mediaclient.android.app.ParseError.dumpExlusiveSessions
                    onResponse(error, emptyList(), null)
                }
            }
        )
    }

    override fun refreshProfiles(onResponse: (Status) -> Unit) {
        NetflixPlatformProvider.registerAgentReadyListener(
            GameUserManager::class.java,
            object : AgentReadyListener<GameUserManager> {
                override fun onReady(agent: GameUserManager) {
                    // The status arrives asynchronously through the GameUserManager.JSONException
                    // callback, so onResponse runs when onRefreshProfilesComplete is invoked, not
                    // when AuthFailureError returns.
                    agent.AuthFailureError(object : GameUserManager.JSONException() {
                        override fun onRefreshProfilesComplete(status: Status) {
                            // The base implementation runs before the caller is told, and the same
                            // order is kept in the other completion overrides.
                            super.onRefreshProfilesComplete(status)
                            onResponse(status)
                        }
                    })
                }

                override fun onFailed() {
                    Log.NetworkError(Companion.TAG, "refreshProfiles NetflixPlatformProvider registerAgentReadyListener failed")
                    val error = com.netflix.mediaclient.android.app.ParseError.dumpExlusiveSessions
                    onResponse(error)
                }
            }
        )
    }

    override fun selectProfile(
        profileGuid: String?,
        pin: String,
        onResponse: (Status, UserProfile?) -> Unit
    ) {
        NetflixPlatformProvider.registerAgentReadyListener(
            GameUserManager::class.java,
            object : AgentReadyListener<GameUserManager> {
                override fun onReady(agent: GameUserManager) {
                    // profileGuid may be null and is passed on unchanged together with pin.
                    agent.ParseError(
                        profileGuid,
                        pin,
                        object : GameUserManager.JSONException() {
                            override fun onProfileChangeComplete(
                                status: Status,
                                changeMode: String?,
                                requestId: String?,
                                pushSessionId: String?
                            ) {
                                super.onProfileChangeComplete(
                                    status,
                                    changeMode,
                                    requestId,
                                    pushSessionId
                                )
                                // The returned profile is read from the agent only after the
                                // change completes, so it is whatever profile the agent holds at
                                // that moment, not necessarily the one requested.
                                onResponse(status, agent.`Request$ResourceLocationType`())
                            }
                        }
                    )
                }

                override fun onFailed() {
                    Log.NetworkError(Companion.TAG, "selectProfile NetflixPlatformProvider registerAgentReadyListener failed")
                    val error = com.netflix.mediaclient.android.app.ParseError.dumpExlusiveSessions
                    onResponse(error, null)
                }
            }
        )
    }

    override fun logout(onResponse: (Status, String?) -> Unit) {
        NetflixPlatformProvider.registerAgentReadyListener(
            GameUserManager::class.java,
            object : AgentReadyListener<GameUserManager> {
                override fun onReady(agent: GameUserManager) {
                    agent.NoConnectionError(object : GameUserManager.JSONException() {
                        override fun onLogoutComplete(
                            status: Status,
                            userId: String?
                        ) {
                            super.onLogoutComplete(status, userId)
                            // userId from the completion callback is forwarded as-is; when the
                            // agent is unavailable it is null.
                            onResponse(status, userId)
                        }
                    })
                }

                override fun onFailed() {
                    Log.NetworkError(Companion.TAG, "logout NetflixPlatformProvider registerAgentReadyListener failed")
                    val error = com.netflix.mediaclient.android.app.ParseError.dumpExlusiveSessions
                    onResponse(error, null)
                }
            }
        )
    }

    override fun getEsn(onResponse: (String) -> Unit) {
        NetflixPlatformProvider.registerAgentReadyListener(
            DeviceAuthAgent::class.java,
            object : AgentReadyListener<DeviceAuthAgent> {
                override fun onReady(agent: DeviceAuthAgent) {
                    // The ESN is read synchronously once DeviceAuthAgent is ready.
                    val esn = agent.Request().valueOf()
                    onResponse(esn)
                }

                override fun onFailed() {
                    Log.NetworkError(Companion.TAG, "getEsn NetflixPlatformProvider registerAgentReadyListener failed")
                    // On failure the callback still fires, with an empty string in place of an
                    // ESN.
                    onResponse("")
                }
            }
        )
    }

    override fun getGameAppVersion(context: Context): String {
        // Unlike the other lookups, this needs no agent and returns directly.
        return ParseError.NoConnectionError(context)
    }

    /**
     * Suspends the caller until the UserAgent listener fires. Both branches resume with a
     * JSONException.NetworkError, and failures carry ParseError.Unknown with null data, so the
     * caller receives a value rather than an exception from the token request.
     */
    override suspend fun createAutoLoginToken() = suspendCoroutine<JSONException.NetworkError> { continuation ->
        NetflixPlatformProvider.registerAgentReadyListener(
            UserAgent::class.java,
            object : AgentReadyListener<UserAgent> {
                override fun onReady(agent: UserAgent) {
                    val customerCareToken = com.netflix.nfgsdk.internal.f.b.JSONException(
                        agent, add.ACCOUNT_LITE_SESSION_TRANSFER)

                    // The token request runs on Dispatchers.IO in a new scope with no parent, so
                    // the listener thread does not wait for it; exceptions that escape the try
                    // below reach exceptionHandler and are logged.
                    CoroutineScope(Dispatchers.IO).launch(exceptionHandler) {
                        // Any Exception from AuthFailureError becomes the Unknown NetworkError, so
                        // continuation.resume below is reached on both success and failure.
                        val tokenData = try {
                            customerCareToken.AuthFailureError()
                        } catch (e: Exception) {
                            Log.NetworkError(Companion.TAG, "createAutoLoginToken failed: $e")
                            JSONException.NetworkError(com.netflix.nfgsdk.internal.f.ParseError.Unknown, null)
                        }
                        Log.NoConnectionError(Companion.TAG, "createAutoLoginToken  Response $tokenData")
                        continuation.resume(tokenData)
                    }
                }

                override fun onFailed() {
                    Log.NetworkError(Companion.logTag, "createAutoLoginToken registerAgentReadyListener failed")
                    continuation.resume(JSONException.NetworkError(com.netflix.nfgsdk.internal.f.ParseError.Unknown, null))
                }
            }
        )
    }

    override fun clear() {
        currentProfile = null
    }

    /**
     * Returns a fixed string held in this class; no agent is consulted.
     */
    override fun getNgpUserVersion(): String {
        return "0.12.2+13.0db002b4"
    }

    /**
     * The same name string is passed to the base class constructor and stored in TAG, which most
     * log calls here use.
     */
    companion object : com.netflix.mediaclient.JSONException("MenuSettingsRepository") {
        const val TAG = "MenuSettingsRepository"
    }
}
