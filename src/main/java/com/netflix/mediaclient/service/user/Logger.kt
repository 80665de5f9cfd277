package com.netflix.mediaclient.service.user

import android.content.Context
import android.os.Handler
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.servicemgr.interface_.user.User
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.nfgsdk.internal.storage.NgpStoreApi
import org.json.JSONArray

/**
 * The user agent's helpers: result delivery on its handler, the stored profile list, the shared
 * sign-out rule and the handle rule.
 */
object Logger {
    private const val PROFILES_KEY = "useragent_userprofiles_data"

    /** A sign-out another app shared counts once it is newer than this app's last login. */
    @JvmStatic
    fun NetworkError(context: Context, logoutStore: NgpStoreApi.LogoutStoreBlob?): Boolean =
        logoutStore != null && logoutStore.sharedSignOutTime >
            com.netflix.mediaclient.util.canSendEvent.NoConnectionError(context, "pref_ngp_logout_serviced_time", 0L)

    @JvmStatic
    fun NetworkError(handler: Handler, shouldLogout: Boolean, callback: UserAgent.SharedLogoutCheckCallback) {
        handler.post { callback.onSharedLogoutCheckDone(shouldLogout) }
    }

    @JvmStatic
    fun AuthFailureError(handler: Handler, status: Status, user: User?, callback: UserAgentCallback?) {
        callback ?: return
        handler.post { callback.onLoginComplete(status, user?.getUserGuid(), user?.getProfileName()) }
    }

    @JvmStatic
    fun ParseError(handler: Handler, status: Status, message: String?, profile: UserProfile?, callback: UserAgentCallback?) {
        callback ?: return
        handler.post { callback.onProfileChangeComplete(status, profile?.getProfileGuid(), profile?.getProfileName(), message) }
    }

    /** A profile that must have a handle and has none yet goes to handle creation. */
    @JvmStatic
    fun AuthFailureError(profile: UserProfile): Boolean =
        profile.handleConfiguration?.isHandleRequired == true && profile.fullHandle.isNullOrEmpty()

    /** Null when the stored list does not parse. */
    @JvmStatic
    fun JSONException(json: String): MutableList<UserProfile>? = try {
        val array = JSONArray(json)
        MutableList<UserProfile>(array.length()) {
            com.netflix.mediaclient.service.webclient.model.leafs.NoConnectionError(array.getJSONObject(it))
        }
    } catch (e: org.json.JSONException) {
        com.netflix.mediaclient.Log.NetworkError("nf_userAgent_manager", "Failed to parse profiles: $e")
        null
    }

    @JvmStatic
    fun NoConnectionError(context: Context, profiles: List<UserProfile>) {
        val array = JSONArray()
        profiles.forEach { array.put(org.json.JSONObject(it.toString())) }
        com.netflix.mediaclient.util.canSendEvent.NetworkError(context, PROFILES_KEY, array.toString())
    }
}
