/*
 * Waits for the GameUserManager agent to become ready, then starts a profile request with the
 * stored userId and name and routes its outcome to the callback. Either path ends with the
 * callback receiving a Status plus a profile or null.
 */
package com.netflix.mediaclient.ui.profiles_gate.pin

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.ParseError
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.AgentReadyListener
import com.netflix.mediaclient.service.user.GameUserManager
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile

internal class ProfilePinRepositorySelectProfileListener(
    private val userId: String,
    private val name: String,
    private val callback: Function2<Status, UserProfile?, Unit>
) : AgentReadyListener<GameUserManager> {

    override fun onReady(agent: GameUserManager) {
        agent.ParseError(
            userId,
            name,
            ProfilePinRepositorySelectProfileOnReadyListener(
                callback,
                agent
            )
        )
    }

    override fun onFailed() {
        Log.NetworkError(
            "ProfilePinRepository",
            "selectProfile NetflixPlatformProvider registerAgentReadyListener failed"
        )
        // With no agent available, the callback gets a predefined failure status and no profile.
        val status = ParseError.dumpExlusiveSessions
        callback.invoke(status, null)
    }
}
