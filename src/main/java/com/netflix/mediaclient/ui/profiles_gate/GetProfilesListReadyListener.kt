/*
 * Turns agent readiness for a GameUserManager into one callback taking a status and a profile
 * list: readiness delivers the agent's values(), while failure logs and delivers an empty list.
 */
package com.netflix.mediaclient.ui.profiles_gate

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.ParseError
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.AgentReadyListener
import com.netflix.mediaclient.service.user.GameUserManager
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile

class GetProfilesListReadyListener(private val callback: (Status, List<UserProfile>) -> Unit) : AgentReadyListener<GameUserManager>{
    override fun onReady(agent: GameUserManager) {
        // A null from values() becomes an empty list, so callers never receive null.
        callback(ParseError.NoConnectionError, agent.values()?.toList() ?: emptyList())
    }

    override fun onFailed() {
        Log.NetworkError("ProfilesGateRepository","getProfilesList NetflixPlatformProvider registerAgentReadyListener failed")
        callback(ParseError.dumpExlusiveSessions, emptyList())
    }
}
