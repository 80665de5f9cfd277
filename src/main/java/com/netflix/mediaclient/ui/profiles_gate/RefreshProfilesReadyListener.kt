/*
 * Requests a profile refresh when a GameUserManager agent becomes ready by passing a
 * RefreshProfilesCallback to its AuthFailureError method, and the status then reaches the caller
 * through that wrapper.
 */
package com.netflix.mediaclient.ui.profiles_gate

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.ParseError
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.AgentReadyListener
import com.netflix.mediaclient.service.user.GameUserManager

class RefreshProfilesReadyListener(private val callback: (Status) -> Unit) : AgentReadyListener<GameUserManager>{
    override fun onReady(agent: GameUserManager) {
        agent.AuthFailureError(RefreshProfilesCallback(callback))
    }

    override fun onFailed() {
        Log.NetworkError("ProfilesGateRepository","refreshProfiles NetflixPlatformProvider registerAgentReadyListener failed")
        // On readiness failure the callback fires directly, and no refresh is attempted.
        callback(ParseError.dumpExlusiveSessions)
    }
}
