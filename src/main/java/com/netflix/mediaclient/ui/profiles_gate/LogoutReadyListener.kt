/*
 * Starts a logout once a GameUserManager agent is ready, wrapping the caller's callback in a
 * LogoutCompleteCallback so the result arrives later through that wrapper.
 */
package com.netflix.mediaclient.ui.profiles_gate

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.ParseError
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.AgentReadyListener
import com.netflix.mediaclient.service.user.GameUserManager

class LogoutReadyListener(private val callback: (Status, String?) -> Unit) : AgentReadyListener<GameUserManager>{
    override fun onReady(agent: GameUserManager) {
        agent.NoConnectionError(LogoutCompleteCallback(callback))
    }

    override fun onFailed() {
        Log.NetworkError("ProfilesGateRepository","logout NetflixPlatformProvider registerAgentReadyListener failed")
        // No agent means no logout is attempted, and the message is null.
        callback(ParseError.dumpExlusiveSessions, null)
    }
}
