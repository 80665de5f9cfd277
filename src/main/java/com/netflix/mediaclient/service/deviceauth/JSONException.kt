/*
 * sendPriority does the init work in two stages. It first runs a Widevine health check; on failure
 * it reports a CDM error to the authorization handler, passes the DRM failure status to
 * NetworkError and returns. Otherwise it sets up the MSL device crypto, builds the ESN handle,
 * reports its ESN and passes the success status to NetworkError. getAuthState, getDeviceId and
 * isAuthenticated read the kept handle, so they give null or false until a run succeeds.
 */
package com.netflix.mediaclient.service.deviceauth

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.service.deviceauth.e.WidevineDrmChecker
import com.netflix.mediaclient.util.DrmUtils
import com.netflix.nfgsdk.internal.PlatformClientContext

/**
 * The device authorization agent: checks the device's Widevine plugin, then takes the device's
 * ESN handle and reports the ESN.
 */
class JSONException(
    clientContext: PlatformClientContext,
    dependencies: List<String>,
    private val deviceAuthorization: com.netflix.mediaclient.service.deviceauth.e.AuthFailureError
) : com.netflix.mediaclient.service.JSONException(clientContext, dependencies), DeviceAuthAgent,
    com.netflix.mediaclient.service.deviceauth.e.NoConnectionError.ParseError {
    /**
     * Built once from c_() when the agent is constructed, before sendPriority runs; getAuthResult
     * returns this same object.
     */
    private val deviceInfo = com.netflix.mediaclient.util.valueOf(c_())
    private var esnHandle: com.netflix.mediaclient.service.deviceauth.a.NoConnectionError? = null

    override fun NoConnectionError(): String = "deviceAuth"

    override fun sendPriority() {
        // A plugin the check cannot read counts as unhealthy.
        val healthy = try {
            WidevineDrmChecker(DrmUtils.getSecurityLevel()).isPluginHealthy()
        } catch (e: Exception) {
            Log.NoConnectionError(TAG, e, "Widevine check failed")
            false
        }
        if (!healthy) {
            deviceAuthorization.reportError(com.netflix.mediaclient.service.error.c.NoConnectionError.msl, StatusCode.DRM_FAILURE_CDM_GENERIC_ERROR, null)
            // Returning here leaves esnHandle null, so isAuthenticated stays false.
            NetworkError(com.netflix.mediaclient.android.app.ParseError.DRM_FAILURE_CDM_GENERIC_ERROR)
            return
        }
        // From here on the MSL side can have its device crypto managers.
        com.netflix.mediaclient.service.deviceauth.e.Request.JSONException(c_(), this, this, deviceAuthorization, a_().ParseError())
        // If building the handle throws, sendPriority exits before esnHandle is set or any ESN is
        // reported.
        val handle = com.netflix.mediaclient.service.deviceauth.a.JSONException(c_(), deviceInfo, deviceAuthorization).NoConnectionError()
        esnHandle = handle
        DrmUtils.reportEsn(c_(), handle.valueOf())
        NetworkError(com.netflix.mediaclient.android.app.ParseError.NoConnectionError)
    }

    override fun getAuthState(): com.netflix.mediaclient.service.deviceauth.a.NoConnectionError? = esnHandle

    override fun getAuthResult(): com.netflix.mediaclient.util.valueOf = deviceInfo

    override fun getDeviceId(): String? = esnHandle?.valueOf()

    override fun getNetworkError(): NetworkError = deviceAuthorization

    /**
     * True only after sendPriority has passed both the health check and handle creation.
     */
    override fun isAuthenticated(): Boolean = esnHandle != null

    override fun onAuthFailure(str: String?) {
        Log.NoConnectionError(TAG, "Device auth failure: $str")
    }

    override fun onNoConnection(str: String?) {
        Log.NoConnectionError(TAG, "Device auth has no connection: $str")
    }

    companion object {
        private const val TAG = "nf_deviceAuthAgent"
    }
}
