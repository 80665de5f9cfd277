/*
 * Reports a finished profile change to the caller after the base handler runs. The profile it
 * passes is read from the stored manager through Request$ResourceLocationType() at completion time
 * and is not built from the event's userId or name.
 */
package com.netflix.mediaclient.ui.profiles_gate

import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.GameUserManager
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile

class SelectProfileCallback(private val callback: (Status, UserProfile?, String?) -> Unit, private val manager: GameUserManager) : GameUserManager.JSONException(){
    override fun onProfileChangeComplete(status: Status, userId: String?, name: String?, localizedMessage: String?) {
        super.onProfileChangeComplete(status, userId, name, localizedMessage)
        callback(status, manager.`Request$ResourceLocationType`(), localizedMessage)
    }
}
