/*
 * Declares what the games menu's view model needs from its data source. The profile, logout and
 * esn calls report through callbacks, the version getters return plain values, and the auto-login
 * token comes from a single suspend call.
 */
package com.netflix.mediaclient.ui.menu

import android.content.Context
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.nfgsdk.internal.f.b.JSONException

/** The data the games menu reads and the account actions it runs. */
internal interface MenuRepository {
    /**
     * Both the list and the current profile may be null, and MenuSettingsViewModel posts the list
     * exactly as it is given.
     */
    fun getProfilesList(onResponse: (Status, List<UserProfile>?, UserProfile?) -> Unit)
    fun refreshProfiles(onResponse: (Status) -> Unit)
    /**
     * profileGuid may be null, but a pin is always passed.
     */
    fun selectProfile(profileGuid: String?, pin: String, onResponse: (Status, UserProfile?) -> Unit)
    fun logout(onResponse: (Status, String?) -> Unit)
    fun getEsn(onResponse: (String) -> Unit)
    fun getGameAppVersion(context: Context): String
    /**
     * The result carries a status and a nullable token, and the view model checks both before
     * opening a page.
     */
    suspend fun createAutoLoginToken(): JSONException.NetworkError
    /**
     * The view model calls this after a logout whose status passes its check, and again when the
     * view model is cleared.
     */
    fun clear()
    fun getNgpUserVersion(): String
}
