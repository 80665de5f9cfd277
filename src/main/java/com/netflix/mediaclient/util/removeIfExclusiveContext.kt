package com.netflix.mediaclient.util

import android.content.Context
import android.net.Uri
import android.webkit.WebSettings
import com.netflix.games.NetworkError
import com.netflix.mediaclient.service.deviceauth.NoConnectionError
import com.netflix.mediaclient.service.logging.Request
import java.io.UnsupportedEncodingException
import java.net.URLDecoder

object removeIfExclusiveContext {
    /**
     * Configure WebView settings with secure defaults.
     *
     * JavaScript is enabled; zoom, file/content access, extra windows and
     * form/password saving are disabled.
     */
    @JvmStatic
    fun configureWebSettings(settings: WebSettings) {
        settings.javaScriptEnabled = true

        // Disable zoom controls and capabilities
        settings.setSupportZoom(false)
        settings.builtInZoomControls = false

        // Disable file and content access inside the WebView
        settings.allowFileAccess = false
        settings.allowUniversalAccessFromFileURLs = false
        settings.javaScriptCanOpenWindowsAutomatically = false
        settings.setSupportMultipleWindows(false)
        settings.allowContentAccess = false
        settings.saveFormData = false
        // Deprecated but disabled explicitly
        settings.savePassword = false
    }

    /**
     * Build the Netflix URL with appropriate query parameters.
     *
     * @param url Base URL to load
     * @param nfToken Optional authentication token
     * @param esn Optional ESN (device identifier)
     * @param inApp Whether this is for in-app use
     * @param netflixSource Whether to append netflixsource parameter
     * @param gameId Optional game ID parameter
     * @param appVersion Optional app version parameter
     * @return URL with query parameters appended
     */
    fun buildUrl(
        url: String,
        nfToken: String? = null,
        esn: String? = null,
        inApp: Boolean = false,
        netflixSource: Boolean = true,
        gameId: String? = null,
        appVersion: String? = null
    ): String {
        // buildUpon keeps any query already in url; each parameter below is appended after it, and
        // a key already present is added again rather than replaced.
        val uri = Uri.parse(url).buildUpon()

        // One handler covers every append, so if decoding fails, the parameters added before the
        // token stay and the later ones, including sdkversion, are skipped; a URL is still
        // returned.
        try {
            // Add gaming platform designation
            if (netflixSource) {
                uri.appendQueryParameter("netflixsource", "android")
            }

            if (inApp) {
                uri.appendQueryParameter("inapp", "true")
            }

            // Token arrives URL-encoded; decode it before appending
            nfToken?.let {
                // appendQueryParameter encodes its value, so an encoded token would be encoded
                // twice; "a%2Bb" decodes to "a+b" and is written back as "a%2Bb". A literal "+" in
                // the input decodes to a space.
                val decoded = URLDecoder.decode(it, "UTF-8")
                uri.appendQueryParameter("nftoken", decoded)
            }

            // Pass ESN (device identifier) if present
            esn?.let {
                uri.appendQueryParameter("esn", it)
            }

            gameId?.let {
                uri.appendQueryParameter("gameid", it)
            }

            // Add app version
            appVersion?.let {
                uri.appendQueryParameter("appversion", it)
            }

            // SDK version
            uri.appendQueryParameter("sdkversion", "0.12.2+13.0db002b4")

        } catch (e: UnsupportedEncodingException) {
            // Should not happen with UTF-8, but is declared by URLDecoder
            Request.NoConnectionError(
                Throwable(
                    "should not happen",
                    e
                )
            )
        }

        // The result is the encoded string form of the built URI.
        return uri.build().toString()
    }

    /**
     * Get the URL of the account page for the current environment.
     *
     * @param context Android context used to resolve the environment
     * @return Account URL appropriate for the current environment
     */
    fun getAccountLiteUrl(context: Context): String {
        // INT and TEST share one host; every other value falls back to the production host.
        val base = when (NetworkError.AuthFailureError(context)) {
            NoConnectionError.INT, NoConnectionError.TEST -> "https://develop.test.web.netflix.com"
            NoConnectionError.STAGING -> "https://develop.staging.web.netflix.com"
            else -> "https://www.netflix.com"
        }
        return "$base/youraccountlite"
    }

    // The names the games menu calls these under.
    fun NetworkError(url: String, nfToken: String? = null, esn: String? = null, inApp: Boolean = false, netflixSource: Boolean = true,
                     gameId: String? = null, appVersion: String? = null) = buildUrl(url, nfToken, esn, inApp, netflixSource, gameId, appVersion)

    fun ParseError(context: Context) = getAccountLiteUrl(context)
}
