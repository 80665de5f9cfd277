/*
 * Keeps one NgpSdkConfig in memory. It is loaded on the first config() call from a JSON string in
 * preferences, and falls back to a config whose three flags are false and whose list is empty.
 * storeConfig serializes a config to JSON under the same key. Parse and serialize failures go
 * through logError, which writes a local log and also sends an ErrorOccurred event of config type.
 */
package com.netflix.mediaclient.service.a

import android.content.Context
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.util.canSendEvent
import com.netflix.mediaclient.util.values
import com.netflix.nfgsdk.internal.graphql.data.addContext

class SdkConfigStore(private val appContext: Context) {
    private var cachedConfig: addContext.NgpSdkConfig? = null

    /**
     * Only the first call reads preferences. Whatever it returns, fallback included, is cached and
     * returned by later calls on this instance.
     */
    fun config(): addContext.NgpSdkConfig {
        cachedConfig?.let {
            return it
        }
        val config = loadConfig()
        cachedConfig = config
        return config
    }

    private fun loadConfig(): addContext.NgpSdkConfig {
        val configString = canSendEvent.NoConnectionError(appContext, KEY_NGP_SDK_CONFIG, null)
        // A missing value and an empty string both lead to the empty config.
        return if (!configString.isNullOrEmpty()) {
            Log.NoConnectionError(TAG, "loadConfigsFromPref configString $configString")
            try {
                values.NoConnectionError().fromJson(
                    configString,
                    addContext.NgpSdkConfig::class.java
                )
            } catch (e: Exception) {
                // Bad JSON is logged with its text and replaced by the empty config, so the caller
                // always gets a non-null result.
                logError("loadConfigsFromPref failed $configString", e)
                emptyConfig()
            }
        } else {
            emptyConfig()
        }
    }

    /**
     * A null config is skipped, so nothing is written.
     */
    fun storeConfig(config: addContext.NgpSdkConfig?) {
        config?.let {
            try {
                val configString = values.NoConnectionError().toJson(config)
                Log.NoConnectionError(TAG, "storeConfigsToPref configString $configString")
                canSendEvent.NetworkError(appContext, KEY_NGP_SDK_CONFIG, configString)
            } catch (e: Exception) {
                // If serializing fails, the earlier stored string stays in place.
                logError("storeConfigsToPref toJson failed $config", e)
            }
        }
    }

    companion object ConfigErrorLogger {
        private const val TAG = "nf_config_runtime"
        private const val KEY_NGP_SDK_CONFIG = "ngpSdkConfig"

        /**
         * Because it lives in the companion, SdkConfigAgent can log errors without a store
         * instance.
         */
        fun logError(msg: String, e: Exception) {
            Log.NetworkError(TAG, msg, e)
            Logger.logEvent(
                ErrorOccurred(
                    ErrorType.config,
                    ErrorDetails(
                        msg,
                        StatusCode.CONFIG_EXCEPTION.name,
                        false,
                        Log.AuthFailureError(e),
                        null
                    ),
                    NetflixPlatformProvider.gamePlaySessionId
                )
            )
        }

        /**
         * All three flags are false and the list is empty, so the agent's getters return false and
         * an empty collection.
         */
        private fun emptyConfig(): addContext.NgpSdkConfig {
            Log.NoConnectionError(TAG, "loadConfigsFromPref empty")
            return addContext.NgpSdkConfig(
                addContext.AndroidSdkConfig(
                    false,
                    false,
                    false,
                    emptyList()
                ),
                null
            )
        }
    }
}
