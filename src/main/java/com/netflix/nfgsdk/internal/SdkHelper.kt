/*
 * Builds log data for deep links and the SDK state from the current user profile. logDeepLink
 * joins the intent's data URI with a source taken from the intent info or from the URI's own
 * query, then logs it and adds deep link contexts to the CL logger. resolveSdkState turns the user
 * agent's current profile and app language into a NetflixProfile with a Locale, adding a Hant or
 * Hans script for Chinese languages.
 */
package com.netflix.nfgsdk.internal

import android.content.Intent
import android.net.Uri
import com.netflix.android.api.netflixsdk.Locale
import com.netflix.android.api.netflixsdk.NetflixProfile
import com.netflix.android.api.netflixsdk.NetflixSdkState
import com.netflix.cl.Logger
import com.netflix.cl.model.context.DeepLinkInput
import com.netflix.cl.model.context.DeepLinkSharedContext
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.util.DeepLinkSharedContext as ServerError
import com.netflix.mediaclient.util.start
import java.util.regex.Pattern

open class SdkHelper internal constructor() {
    companion object {
        /**
         * @param sb builder for the logged deep link
         * @param uri has all the interesting data for deep link
         * @param source retrieved from uri query parameters
         */
        private fun appendSource(sb: StringBuilder, uri: Uri?, source: String?) {
            // With no uri, no separator is written, so a deep link that has no data logs as just
            // source=<value>. Otherwise start.NoConnectionError on the query chooses between
            // starting the query with "?" and extending it with "&".
            if (start.ParseError(source)) {
                if (uri != null) {
                    // We do not always know whether query is or not empty
                    if (start.NoConnectionError(uri.query)) {
                        sb.append("?")
                    } else {
                        sb.append("&")
                    }
                }
                sb.append("source=").append(source)
            }
        }

        /**
         * @param dataUri to read query prameter from
         * @return parameter
         */
        private fun readSourceParameters(dataUri: Uri?): List<String>? {
            return if (dataUri == null) {
                null
            } else try {
                // Android's Uri throws UnsupportedOperationException here for opaque URIs, such as
                // ones without "//" after the scheme; the catch logs that and returns null.
                dataUri.getQueryParameters("source")
            } catch (err: Throwable) {
                Log.NoConnectionError("nf_nfgSdk_deep_link", err, "error retrieving source from deeplink uri")
                null
            }
        }

        /**
         * Log deep link if passed as a part of [android.content.Intent].
         *
         * @param intent to read data from.
         */
        @JvmStatic
        fun logDeepLink(intent: Intent?) {
            if (intent == null) {
                return
            }
            val i = ServerError.fromIntent(intent)
            val data = intent.data
            val sb = if(data != null) StringBuilder(data.toString()) else StringBuilder()
            // The intent info's source takes precedence; only when it fails start.ParseError is
            // the first source query parameter of the data URI used, and any further ones are
            // ignored.
            if (i != null && start.ParseError(i.source)) {
                // use source from the intent info if it's not empty
                appendSource(sb, data, i.source)
            } else {
                // retrieve parameter from original deeplink data
                val source = readSourceParameters(data)
                if (source != null && source.size > 0) {
                    appendSource(sb, data, source[0])
                }
            }
            val deepLink = sb.toString()
            if (start.ParseError(deepLink)) {
                Log.ParseError("nf_nfgSdk_deep_link", "deeplink logging %s", deepLink)
                // The DeepLinkInput context is added only for a non-empty string, while the shared
                // context with the uuid is added whenever the intent info exists, even if no link
                // text was built.
                Logger.addContext(DeepLinkInput(false, deepLink, 1.0))
            }
            if (i != null) {
                Logger.addContext(DeepLinkSharedContext(i.uuid))
            }
        }


        /**
         * Builds [NetflixSdkState] based on provided params.
         */
        @JvmStatic
        fun resolveSdkState(userAgent: UserAgent, state: NetflixSdkState): NetflixSdkState {
            // Resolve the current profile
            val profile = userAgent.getCurrentProfile()
            // With no current profile, the resulting state carries a null profile alongside
            // state.currentProfile.
            val netflixUserProfile: NetflixProfile? = profile?.let {
                if (Log.NetworkError()) Log.ParseError("nf_nfgSdk", "Current user profile: %s", it)
                val pid = it.getGamerProfileId()
                val loggingId = it.getLoggingId()
                val token = it.getGamerAccessToken()
                val appAccountId = it.getUcid()
                // app language has the form language-country-variant.
                // if app language is 'zh' or 'yue' we need to add the script: hant or hans
                val laLang = userAgent.getCurrentAppLanguage()
                if (Log.NetworkError()) {
                    Log.ParseError("nf_nfgSdk", "getLocale:: langCountry: %s", laLang)
                }
                var language: String? = null
                var country: String? = null
                var variant: String? = null
                if (laLang != null) {
                    // Splitting "zh-TW" gives language "zh" and country "TW". One, two or three
                    // parts fill the fields in order; four or more leave all three null.
                    val laLangSplit = Pattern.compile("-").split(laLang)
                    if (laLangSplit.size == 1) {
                        language = laLangSplit[0]
                    } else if (laLangSplit.size == 2) {
                        language = laLangSplit[0]
                        country = laLangSplit[1]
                    } else if (laLangSplit.size == 3) {
                        language = laLangSplit[0]
                        country = laLangSplit[1]
                        variant = laLangSplit[2]
                    }
                }
                // The country is upper-cased only for these two languages. "zh-tw" becomes
                // "zh-Hant" with country "TW", while a bare "zh" has a null country, falls to the
                // else branch and becomes "zh-Hans".
                if (language?.equals("zh", true) == true || language?.equals("yue", true) == true) {
                    country = country?.uppercase(java.util.Locale.getDefault())
                    when (country) {
                        "AU", "BN", "HK", "ID", "MO", "TW", "US", "VN" -> {
                            language = "$language-Hant"
                            if (Log.NetworkError()) Log.NoConnectionError("nf_nfgSdk", "getLocale:: adding: Hant")
                        }
                        else -> {
                            language = "$language-Hans"
                            if (Log.NetworkError()) Log.NoConnectionError("nf_nfgSdk", "getLocale:: adding: Hans")
                        }
                    }
                }
                // Any part the split did not supply is passed to Locale as null.
                val locale = Locale(language, country, variant)
                val profile = NetflixProfile(pid, loggingId, token, appAccountId, locale)
                if (Log.NetworkError()) Log.ParseError("nf_nfgSdk", "Returned Netflix user profile: %s", profile)
                profile
            }
            // Create NetflixSdkState
            return NetflixSdkState(netflixUserProfile, state.currentProfile)
        }
    }
}
