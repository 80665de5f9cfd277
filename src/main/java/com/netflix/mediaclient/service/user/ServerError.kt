/*
 * Passes the game-facing user manager calls on to the UserAgent fetched from the agent repository,
 * wrapping each callback so results return to the caller's GameUserManager.ParseError. Listeners
 * registered through JSONException get login and logout events from a UserStatusListener added at
 * start, each with the OK status. Profile changes are not passed on to listeners.
 */
package com.netflix.mediaclient.service.user

import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.nfgsdk.internal.PlatformClientContext
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginConfigurationQuery
import java.util.concurrent.ConcurrentHashMap

/**
 * The agent the screens reach the user agent through: login, profile selection, logout, profile
 * refresh and the login config, each answered on its own callback. Callbacks registered with
 * JSONException() hear of every sign-in and sign-out.
 */
class ServerError(clientContext: PlatformClientContext, dependencies: List<String>) :
    com.netflix.mediaclient.service.JSONException(clientContext, dependencies), GameUserManager {
    /**
     * A concurrent key set lets listeners be added or removed while an event iterates over them,
     * and adding the same callback twice keeps a single entry.
     */
    private val listeners: MutableSet<GameUserManager.ParseError> = ConcurrentHashMap.newKeySet()
    /**
     * Looked up on each access, and the !! throws if the repository holds no UserAgent.
     */
    private val userAgent: UserAgent get() = a_().AuthFailureError(UserAgent::class.java)!!

    override fun NoConnectionError(): String = "gameUserManager"

    /**
     * The status listener is hooked into UserAgent before NetworkError(OK) is called.
     */
    override fun sendPriority() {
        userAgent.addListener(object : UserStatusListener {
            override fun onLogin() {
                // The profile is read at event time, so a null profile gives listeners a null guid
                // and name.
                val profile = userAgent.getCurrentProfile()
                listeners.forEach { it.onLoginComplete(OK, profile?.getProfileGuid(), profile?.getProfileName()) }
            }

            override fun onLogout(logoutReason: UserAgent.LogoutReason) {
                listeners.forEach { it.onLogoutComplete(OK, logoutReason.getValue()) }
            }

            override fun onProfileChange(success: Boolean) {}
        })
        NetworkError(OK)
    }

    override fun values(): Array<UserProfile>? = userAgent.getAllProfiles()

    override fun `Request$ResourceLocationType`(): UserProfile? = userAgent.getCurrentProfile()

    override fun AuthFailureError(loginParams: LoginParams, callback: GameUserManager.ParseError) =
        userAgent.loginUser(loginParams, forward(callback))

    override fun ParseError(profileId: String?, pin: String?, callback: GameUserManager.ParseError) =
        userAgent.selectProfile(profileId, pin, forward(callback))

    override fun NoConnectionError(callback: GameUserManager.ParseError) = userAgent.logoutUser(forward(callback))

    /**
     * Only the status reaches the callback, and the refresh result's first argument is dropped.
     */
    override fun AuthFailureError(callback: GameUserManager.ParseError) =
        userAgent.refreshProfiles { _, status -> callback.onRefreshProfilesComplete(status) }

    override fun NetworkError(callback: GameUserManager.ParseError) =
        userAgent.getNgpLoginConfiguration(object : UserAgent.NgpLoginConfigCallback {
            // Success passes OK with the data, and failure passes the given status with null data.
            override fun onLoginConfigSuccess(data: NgpLoginConfigurationQuery.Data) = callback.onLoginConfigResponse(OK, data)

            override fun onLoginConfigFail(status: Status) = callback.onLoginConfigResponse(status, null)
        })

    override fun JSONException(callback: GameUserManager.ParseError) {
        listeners.add(callback)
    }

    override fun ParseError(callback: GameUserManager.ParseError) {
        listeners.remove(callback)
    }

    /**
     * Each call gets a fresh wrapper that passes every result one-to-one to the matching
     * GameUserManager.ParseError method.
     */
    private fun forward(callback: GameUserManager.ParseError) = object : UserAgentCallback {
        override fun onLoginComplete(status: Status, userGuid: String?, profileName: String?) =
            callback.onLoginComplete(status, userGuid, profileName)

        override fun onProfileChangeComplete(status: Status, profileGuid: String?, profileName: String?, message: String?) =
            callback.onProfileChangeComplete(status, profileGuid, profileName, message)

        override fun onLogoutComplete(status: Status, message: String?) = callback.onLogoutComplete(status, message)
    }

    private companion object {
        /**
         * One shared status value used for every listener event and for a successful login config.
         */
        val OK: Status = com.netflix.mediaclient.android.app.ParseError.NoConnectionError
    }
}
