/*
 * Begins a profile switch once a GameUserManager agent is ready, passing the stored userId and
 * name to its ParseError method along with a SelectProfileCallback. That callback keeps the same
 * agent so it can read the resulting profile when the change completes.
 */
package com.netflix.mediaclient.ui.profiles_gate

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.ParseError
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.AgentReadyListener
import com.netflix.mediaclient.service.user.GameUserManager
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile

class SelectProfileReadyListener(
    private val userId: String?,
    private val name: String?,
    private val callback: (Status, UserProfile?, String?) -> Unit) : AgentReadyListener<GameUserManager>{
    override fun onReady(agent: GameUserManager) {
        agent.ParseError(userId, name, SelectProfileCallback(callback, agent))
    }

    override fun onFailed() {
        Log.NetworkError("ProfilesGateRepository","getProfilesList NetflixPlatformProvider registerAgentReadyListener failed")
        // Without an agent, the profile and the message are both null.
        callback(ParseError.dumpExlusiveSessions, null, null)
    }
}
