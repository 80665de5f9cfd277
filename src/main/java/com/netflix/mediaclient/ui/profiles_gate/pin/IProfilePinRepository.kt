package com.netflix.mediaclient.ui.profiles_gate.pin

import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile

/** Selects a PIN-locked profile; the callback gets the status and the profile then current. */
interface IProfilePinRepository {
    fun selectProfile(profileGuid: String, pin: String, callback: (Status, UserProfile?) -> Unit)
}
