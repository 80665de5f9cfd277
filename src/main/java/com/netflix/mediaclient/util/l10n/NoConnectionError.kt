/*
 * Parses an optional JSON string into a duration and a JSON payload once, in the constructor. Both
 * values are exposed read-only. The companion copies a context's configuration with the app's
 * chosen language and returns a context built from that copy. It also offers a helper that fills
 * in a locale only when a configuration has none.
 */
package com.netflix.mediaclient.util.l10n

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import com.netflix.games.NetworkError
import com.netflix.mediaclient.Log
import org.json.JSONObject
import java.util.Locale

class NoConnectionError(private val jsonData: String?) {
    private val LOG_TAG: String = "nf_push_localNotificationInfo"

    private val DURATION_KEY: String = "duration"
    private val PAYLOAD_KEY: String = "payload"

    /**
     * Stays 0 when the input is null, lacks a duration key or fails to parse.
     */
    var duration: Long = 0
        private set
    var payload: JSONObject? = null
        private set

    fun ParseError(): Long = duration

    fun NoConnectionError(): JSONObject? = payload

    init {
        // A null string skips parsing entirely, leaving both defaults.
        jsonData?.let<String, Unit> { value ->
            try {
                val json = JSONObject(value)
                if (json.has(DURATION_KEY)) {
                    // optLong coerces numeric strings, so "30" gives 30; a non-numeric value gives
                    // 0.
                    duration = json.optLong(DURATION_KEY)
                }
                if (json.has(PAYLOAD_KEY)) {
                    // Work around Java JSON API quirk. If payload wasn't encoded as string, JSONObject
                    // is returned by optJSONObject(). If payload was encoded as string, instance
                    // of String is returned and has to be handled by getString()
                    payload = json.optJSONObject(PAYLOAD_KEY) ?: run {
                        // A value that is neither an object nor object text makes this JSONObject
                        // call throw, which is caught below and leaves payload null.
                        val payloadString: String = json.getString(PAYLOAD_KEY)
                        JSONObject(payloadString)
                    }
                }
            } catch (e: Exception) {
                // Failures are only logged; a duration read before the failure is kept.
                Log.JSONException(LOG_TAG, "can't parse local push payload")
            }
        }
    }

    companion object {
        @JvmStatic
        fun applyLocale(config: Configuration, locale: Locale?): Configuration {
            // From N onward the locale list is checked, on earlier versions the single locale
            // field. The locale is written only when none is set and the given one is non-null.
            // The same object is returned, mutated in place.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                if (config.locales.isEmpty()) {
                    if (locale != null) {
                        config.locale = locale
                    }
                }
            } else {
                if (config.locale == null) {
                    if (locale != null) {
                        config.locale = locale
                    }
                }
            }
            return config
        }

        /** The name the activities call [applyLocale] by. */
        @JvmStatic
        fun updateConfigurationIfSupported(config: Configuration, locale: Locale?): Configuration = applyLocale(config, locale)

        @JvmStatic
        fun createLocalizedContext(context: Context): Context {
            val language = NetworkError.NetworkError(context)

            // Copying keeps the caller's context configuration unchanged.
            val configuration = Configuration(context.resources.configuration)
            configuration.setLocale(language.JSONException().NoConnectionError())

            // Only the returned context resolves resources with the chosen locale.
            return context.createConfigurationContext(configuration)
        }

        // The name the games menu and the achievements list call this under.
        @JvmStatic
        fun AuthFailureError(context: Context): Context = createLocalizedContext(context)
    }
}
