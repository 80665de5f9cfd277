/*
 * Copies automation test parameters, kept as one stored JSON string, into the app's settings, and
 * can dump the "nfxpref" SharedPreferences to the log. applyAll first copies each known key from
 * that JSON into its own stored setting, or clears it. It then reads the stored network speed, API
 * stack, country and language back and applies each of them. Test params are read only while
 * com.netflix.mediaclient.util.NetworkError.ParseError is true; otherwise applyAll acts only on
 * values already stored.
 */
package com.netflix.nfgsdk.internal

import android.content.Context
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.util.canSendEvent
import com.netflix.mediaclient.util.start
import org.json.JSONException
import org.json.JSONObject
import java.util.Locale

/**
 * Offers convenience methods to make testing builds more suitable for automation
 */
class NoConnectionError {

    companion object {

        /**
         * Dump the app's SharedPreferences collection to the log, for review
         */
        fun logPreferences(context: Context) {
            // Each entry is logged as key and value text in the map's iteration order; an empty
            // map logs only the notice, and the loop then runs zero times.
            val sp = context.getSharedPreferences("nfxpref", Context.MODE_PRIVATE)
            val map = sp.all
            if (map.isEmpty()) {
                Log.NoConnectionError(TAG, "Preferences map is empty")
            } else {
                Log.NoConnectionError(TAG, "Logging preferences map:")
            }

            for ((key, value) in map) {
                Log.NoConnectionError(TAG, key + ": " + value)
            }
        }

        private fun loadTestParams(context: Context): JSONObject? {
            if (com.netflix.mediaclient.util.NetworkError.ParseError) {
                val json = canSendEvent.NoConnectionError(
                    context,
                    KEY_TEST_PARAMS, null
                )
                return if (json != null) {
                    try {
                        JSONObject(json)
                    } catch (e: JSONException) {
                        Log.NoConnectionError(TAG, "Unable to parse automation test params: $e")
                        // A malformed string yields an empty object rather than null, so
                        // applyTestParams then clears every key in paramKeys. A missing string
                        // returns null and leaves all settings as they were.
                        JSONObject()
                    }

                } else {
                    Log.NoConnectionError(TAG, "Automation test params not found")
                    null
                }
            }
            return null
        }

        /**
         * Look up our keys, and use them if found, otherwise clear them
         */
        private fun applyTestParams(context: Context) {
            val params = loadTestParams(context)
            if (params != null) {
                // optString returns an empty string for a key absent from the params, so a missing
                // key and an empty value both clear that setting.
                for (key in paramKeys) {
                    val `val` = params.optString(key)
                    if (`val`.isEmpty()) {
                        // no key found - clear the setting
                        canSendEvent.NoConnectionError(context, key)
                    } else {
                        // store the setting
                        canSendEvent.NetworkError(context, key, `val`)
                    }
                }
            }
        }

        /**
         * Look up test params and apply any of them that we like
         */
        fun applyAll(context: Context) {
            // Must run first, because the lookups below read the settings this call has just
            // stored or cleared. The pft keys are stored but not applied in this class.
            applyTestParams(context)

            // the stored settings may come from the test params
            applyNetworkSpeed(
                context,
                canSendEvent.NoConnectionError(
                    context,
                    KEY_NETWORK_SPEED, null
                )
            )
            applyStack(
                context,
                canSendEvent.NoConnectionError(context, KEY_STACK, null)
            )
            applyOverride(
                context,
                KEY_OVERRIDE_COUNTRY,
                canSendEvent.NoConnectionError(context, KEY_COUNTRY, null)
            )
            applyOverride(
                context,
                KEY_OVERRIDE_LANGUAGE,
                canSendEvent.NoConnectionError(context, KEY_LANGUAGE, null)
            )
        }

        /**
         * Set the networkSpeed as indicated
         */
        private fun applyNetworkSpeed(context: Context, userSpeed: String?) {
            if (start.NoConnectionError(userSpeed)) {
                // do nothing
                return
            }
            // The stored value must be a decimal integer. parseInt throws NumberFormatException
            // otherwise, nothing here catches it, and applyAll then skips the stack and both
            // overrides.
            val speed =
                com.netflix.mediaclient.net.a.NoConnectionError.NoConnectionError_3.JSONException(
                    Integer.parseInt(
                        userSpeed!!
                    )
                )
            com.netflix.mediaclient.net.a.JSONException.AuthFailureError.NoConnectionError(
                context,
                speed.NoConnectionError()
            )
        }

        /**
         * applyStack forces the given API stack to be used, if it is known and not already set.
         *
         * @param context the android Context
         * @param userStack the name of the new API stack, matched in upper case
         */
        private fun applyStack(context: Context, userStack: String?) {
            if (start.NoConnectionError(userStack)) {
                // do nothing
                return
            }
            // Locale.ENGLISH keeps the upper-casing independent of the device locale, so an "i"
            // does not become a dotted capital under Turkish rules.
            val normalized = userStack!!.uppercase(Locale.ENGLISH)
            val stack =
                com.netflix.mediaclient.service.deviceauth.NoConnectionError.JSONException(normalized)
            // A name the lookup rejects is logged and ignored, leaving the stored stack setting
            // unchanged.
            if (!com.netflix.mediaclient.service.deviceauth.NoConnectionError.AuthFailureError(stack)) {
                Log.NoConnectionError(TAG, "bad userStack choice - ignore $userStack")
                return
            }

            // Returning early on a match means reportEsn runs and the setting is written only when
            // the stack actually changes.
            if (stack == com.netflix.mediaclient.service.deviceauth.EndpointRegistry.resolveEnvironment(context)) {
                Log.NoConnectionError(TAG, "launchStackChoice: $stack is already the current stack setting. Nothing to do.")
                return
            }

            com.netflix.mediaclient.util.DrmUtils.reportEsn(context, null)

            Log.NoConnectionError(TAG, "changeApiStack setting stack to: $userStack")
            // The enum ordinal is stored, so a saved value depends on the declaration order of the
            // stack constants.
            canSendEvent.putInt(context, KEY_API_STACK, stack.ordinal)
        }

        /**
         * Upper-cases the value with English rules and writes it under prefKey. When
         * start.NoConnectionError(userValue) is true, the existing override is left in place.
         */
        private fun applyOverride(context: Context, prefKey: String, userValue: String?) {
            if (start.NoConnectionError(userValue)) {
                // do nothing
                return
            }
            val normalized = userValue!!.uppercase(Locale.ENGLISH)
            canSendEvent.NetworkError(context, prefKey, normalized)
        }

        // strings used to store and retrieve settings
        private const val KEY_TEST_PARAMS = "test_params"
        private const val KEY_API_STACK = "api_stack_preference"
        private const val KEY_OVERRIDE_COUNTRY = "debug_override_preference_country"
        private const val KEY_OVERRIDE_LANGUAGE = "debug_override_preference_language"

        // the subkeys of the params we care about
        private const val KEY_STACK = "stack"
        private const val KEY_COUNTRY = "country"
        private const val KEY_LANGUAGE = "language"
        private const val KEY_NETWORK_SPEED = "network_speed"
        private const val KEY_PFT_ID = "pft_id"
        private const val KEY_PFT_SCENARIO = "pft_scenario"

        private const val TAG = "nf_AutomationUtils"

        /**
         * Each key is read from the test params JSON and stored under the same name, which is
         * where applyAll reads the stack, country, language and network speed back from.
         */
        private val paramKeys: List<String> = listOf(
            KEY_STACK,
            KEY_COUNTRY,
            KEY_LANGUAGE,
            KEY_PFT_ID,
            KEY_PFT_SCENARIO,
            KEY_NETWORK_SPEED
        )
    }
}
