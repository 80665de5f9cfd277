/*
 * Forwards the GameUserManager logout-complete event to a plain callback with the status and
 * optional message, after the base class handler has run.
 */
package com.netflix.mediaclient.ui.profiles_gate

import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.GameUserManager

class LogoutCompleteCallback(private val callback: (Status, String?) -> Unit): GameUserManager.JSONException(){
    override fun onLogoutComplete(status: Status, message: String?) {
        super.onLogoutComplete(status, message)
        callback(status, message)
    }
}
