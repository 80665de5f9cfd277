/*
 * Declares a callback interface for an account status and a user agent, plus a singleton that
 * keeps SDK-init state and logs init and logout debug events. The setters store the device ID
 * blob, dev mode and user state, and logInit reads them when it builds its event. State set after
 * logInit runs is missing from that event. Both log methods build a JSONObject, log it as a
 * DebugEvent, flush the logger and swallow any exception.
 */
package com.netflix.mediaclient.service

import android.content.Context
import android.os.Build
import com.netflix.cl.Logger
import com.netflix.cl.model.event.discrete.DebugEvent
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.storage.NgpStoreApi
import org.json.JSONObject

interface Request {
    fun NetworkError(accountError: Status?)

    fun NoConnectionError(userAgent: UserAgent?)

    /**
     * As an object, this state is shared across the whole process, and its fields are plain vars
     * with no locking.
     */
    object ResourceLocationType {
        // State reported with the SDK init event
        private var deviceIdStoreBlob: NgpStoreApi.NgpDeviceIdStoreBlob? = null
        private var devMod: String? = null
        private var userState: String? = null

        // The names the platform, the user agent and EndpointRegistry call these by.
        @JvmField
        val ParseError_3: ResourceLocationType = this

        @JvmStatic
        fun NoConnectionError(devMod: String?) = setDevMod(devMod)

        // The two JSONException overloads differ only by parameters: (Context, Status) logs init
        // and (String) logs logout.
        @JvmStatic
        fun JSONException(context: Context, status: Status) = logInit(context, status)

        @JvmStatic
        fun JSONException(reason: String) = logLogout(reason)

        fun setDeviceIdStoreBlob(deviceIdStoreBlob: NgpStoreApi.NgpDeviceIdStoreBlob?) {
            this.deviceIdStoreBlob = deviceIdStoreBlob
        }

        fun setDevMod(devMod: String?) {
            this.devMod = devMod
        }

        fun setUserState(userState: String?) {
            this.userState = userState
        }

        fun logInit(context: Context, status: Status) {
            // Any exception here, from put, toJson or the util calls, drops the whole event with
            // nothing logged.
            try {
                val jsonObj = JSONObject()
                jsonObj.put("type", values.SdkInit.type)

                // A null blob, dev mode or user state leaves its key out of the event rather than
                // writing a null.
                deviceIdStoreBlob?.let {
                    jsonObj.put("deviceIdStore", com.netflix.mediaclient.util.values.NoConnectionError().toJson(it))
                }
                // A fixed literal, the same in every init event.
                jsonObj.put("ngpUserVer", "0.12.2+13.0db002b4")
                devMod?.let { jsonObj.put("devmod", devMod) }
                jsonObj.put("packageName", context.packageName)
                jsonObj.put("fingerPrint", Build.FINGERPRINT)
                jsonObj.put("android_api_level", Build.VERSION.SDK_INT)
                jsonObj.put("firstInstallTime", com.netflix.mediaclient.util.ParseError.NetworkError(context))
                jsonObj.put("upgradeTime", com.netflix.mediaclient.util.ParseError.JSONException(context))
                jsonObj.put("statusCode", status.ParseError().NoConnectionError())
                userState?.let { jsonObj.put("userState", userState) }
                Logger.logEvent(DebugEvent(jsonObj))
                // Flushing after each event sends it right away rather than waiting for a later
                // batch.
                Logger.flush()
            } catch (ex: Exception) {
                // log nothing
            }
        }

        fun logLogout(reason: String) {
            try {
                val jsonObj = org.json.JSONObject()
                // The type string comes from values, here "logout", matching the enum used by
                // logInit.
                jsonObj.put("type", values.Logout.type)
                jsonObj.put("reason", reason)
                Logger.logEvent(DebugEvent(jsonObj))
                Logger.flush()
            } catch (ex: Exception) {
                // log nothing
            }
        }
    }
}
