/*
 * Hands the slot guid, PIN and callback to ProfilePinRepositorySelectProfileListener, and
 * registers it with the platform provider to run once the GameUserManager agent is ready. The
 * selection happens when that listener runs, not in this call.
 */
package com.netflix.mediaclient.ui.profiles_gate.pin

import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile

/** Selects through the platform's user manager once it is ready. */
class ProfilePinRepository : IProfilePinRepository {
    override fun selectProfile(profileGuid: String, pin: String, callback: (Status, UserProfile?) -> Unit) {
        // The callback receives its status and profile only through this listener.
        com.netflix.mediaclient.service.NetflixPlatformProvider.registerAgentReadyListener(
            com.netflix.mediaclient.service.user.GameUserManager::class.java,
            ProfilePinRepositorySelectProfileListener(profileGuid, pin, callback)
        )
    }
}
