/*
 * Fetches an SDK configuration on an IO coroutine and saves the result through a lazily created
 * SdkConfigStore. The request parameters come from device build fields, two system properties and
 * device-auth data. The three flag getters and getStrings read the store's config(). Before any
 * fetch has been stored, config() falls back to the saved preference or to an all-false, empty
 * config.
 */
package com.netflix.mediaclient.service.a

import android.os.Build
import com.apollographql.apollo3.api.Optional
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.ParseError
import com.netflix.mediaclient.service.JSONException
import com.netflix.mediaclient.service.Request.ResourceLocationType
import com.netflix.mediaclient.service.deviceauth.DeviceAuthAgent
import com.netflix.mediaclient.util.Logger
import com.netflix.nfgsdk.internal.PlatformClientContext
import com.netflix.nfgsdk.internal.graphql.data.addContext
import com.netflix.nfgsdk.internal.graphql.data.c.NGPAndroidSdkConfigParams as ConfigInputParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SdkConfigAgent(clientContext: PlatformClientContext, dependencies: List<String>
) : JSONException(clientContext, dependencies), AuthFailureError {
    /**
     * The store is built on first access, so no preference read or write happens until the fetch
     * or a getter needs it.
     */
    private val configStore: Lazy<SdkConfigStore> = lazy { SdkConfigStore(clientContext.AuthFailureError()) }

    override fun NoConnectionError(): String = "SDK config"

    /**
     * The fetch runs on its own coroutine and this method returns right after launching it. The
     * call at the end therefore runs without waiting for the result.
     */
    override fun sendPriority() {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                Log.NoConnectionError(TAG, "Starting to fetch SDK Config")
                // A null result reaches storeConfig, which ignores it. A result of another type
                // throws ClassCastException, which the catch below logs.
                val config = com.netflix.nfgsdk.internal.d.ParseError(
                    this@SdkConfigAgent.send(),
                    this@SdkConfigAgent.NetworkError()
                ).NoConnectionError() as addContext.NgpSdkConfig?
                configStore.value.storeConfig(config)
                // This runs only after storeConfig returns without throwing.
                onConfigFetched()
            } catch (e: Exception) {
                SdkConfigStore.logError("Failed to fetch SDK Config", e)
            }
        }
        NetworkError(ParseError.NoConnectionError)
    }

    private fun onConfigFetched() {
        val type = ResourceLocationType.ParseError_3
        configStore.value.config().AuthFailureError()
    }

    /**
     * If building any field throws, the error is logged and empty parameters are returned, so the
     * fetch still goes ahead. Each trim drops leading and trailing characters at or below a space,
     * such as whitespace and control characters. presentIfNotNull leaves a null value absent
     * rather than sending it.
     */
    private fun send(): ConfigInputParams = try {
        ConfigInputParams(
            Optional.presentIfNotNull(Logger.valueOf(AuthFailureError().AuthFailureError()).toInt()),
            Optional.presentIfNotNull(Build.MANUFACTURER.trim { it <= ' ' }),
            Optional.presentIfNotNull(Build.MODEL.trim { it <= ' ' }),
            Optional.presentIfNotNull(Build.VERSION.SDK_INT),
            Optional.presentIfNotNull(com.netflix.mediaclient.util.NetworkError.JSONException("ro.board.platform", "")),
            Optional.presentIfNotNull(com.netflix.mediaclient.util.NetworkError.JSONException("ro.hardware", "")),
            Optional.presentIfNotNull(this.a_().AuthFailureError(DeviceAuthAgent::class.java)?.`Request$ResourceLocationType`()?.NetworkError()),
            Optional.presentIfNotNull(com.netflix.mediaclient.service.deviceauth.a.NetworkError.NoConnectionError()))
    } catch (e: Exception) {
        SdkConfigStore.logError("failed to build config input params", e)
        ConfigInputParams()
    }

    /**
     * Comparing with true makes a missing inner config count as disabled rather than throwing.
     */
    override fun isRequestEnabled(): Boolean =
        configStore.value.config().NetworkError()?.AuthFailureError() == true

    override fun isResourceLocationEnabled(): Boolean =
        configStore.value.config().NetworkError()?.ParseError() == true

    override fun isValueEnabled(): Boolean =
        configStore.value.config().NetworkError()?.NoConnectionError() == true

    override fun getStrings(): Collection<String> =
        if (configStore.value.config().NetworkError()?.JSONException() != null)
            /**
             * The null check just above makes these !! operators hold unless the config changes
             * between the two reads.
             */
            configStore.value.config().NetworkError()!!.JSONException()!!
        else
            emptyList()

    companion object {
        private const val TAG = "nf_config_agent"
    }
}
