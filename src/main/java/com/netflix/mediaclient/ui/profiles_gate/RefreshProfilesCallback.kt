/*
 * Relays the GameUserManager profile-refresh completion to a status-only callback, letting the
 * base handler run first.
 */
package com.netflix.mediaclient.ui.profiles_gate

import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.GameUserManager

class RefreshProfilesCallback(private val callback: (Status) -> Unit): GameUserManager.JSONException() {
    override fun onRefreshProfilesComplete(status: Status) {
        super.onRefreshProfilesComplete(status)
        callback(status)
    }
}
