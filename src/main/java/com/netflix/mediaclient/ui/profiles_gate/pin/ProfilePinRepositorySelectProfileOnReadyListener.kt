/*
 * Adapts the GameUserManager profile-change callback to the repository's (Status, UserProfile?)
 * function. The base handler runs first. Then the callback receives the status together with the
 * value returned by the manager's Request$ResourceLocationType(), whatever the status was.
 */
package com.netflix.mediaclient.ui.profiles_gate.pin

import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.GameUserManager
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile

internal class ProfilePinRepositorySelectProfileOnReadyListener(
    private val callback: Function2<Status, UserProfile?, Unit>,
    private val manager: GameUserManager
) : GameUserManager.JSONException() {
    override fun onProfileChangeComplete(
        status: Status,
        userId: String?,
        name: String?,
        localizedMessage: String?
    ) {
        super.onProfileChangeComplete(
            status,
            userId,
            name,
            localizedMessage
        )
        callback.invoke(status, manager.`Request$ResourceLocationType`())
    }
}
