/*
 * Supplies NgpLoginConfigurationQuery data from whichever source is available: an in-memory copy,
 * a JSON copy persisted under ngp_login_config, or a network request. getLoginConfig answers at
 * once from the cache; otherwise it queues the callback. requestNetwork starts at most one request
 * at a time, tracked by pendingRequest. The request reports back through onData or onFailure,
 * which clear pendingRequest, drain the queued callbacks under the lock and post their dispatch
 * through init.ParseError. onData saves the response to memory and storage; onFailure falls back
 * to any cached copy before reporting the error.
 */
package com.netflix.mediaclient.service.user

import android.content.Context
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.util.canSendEvent
import com.netflix.mediaclient.util.init
import com.netflix.mediaclient.util.values
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginConfigurationQuery

class Request(
    private val context: Context,
    private val mslAgent: com.netflix.mediaclient.service.msl.ParseError
) : com.netflix.mediaclient.service.user.b.ParseError.NoConnectionError {
    private val lock = Any()
    private val pendingCallbacks = mutableListOf<UserAgent.NgpLoginConfigCallback>()
    private var cachedLoginConfig: NgpLoginConfigurationQuery.Data? = null
    /**
     * Used only as a log tag, including through keyOf; the storage key is the ngp_login_config
     * literal.
     */
    private val cacheKey = "nf_loginConfig"
    private var pendingRequest: com.netflix.mediaclient.service.user.b.ParseError? = null
    /**
     * Lets only the first cache hit of this instance start a network refresh; refresh() does not
     * check it.
     */
    private var shouldRefreshCache = true

    companion object {
        private fun notifySuccess(
            req: Request,
            response: NgpLoginConfigurationQuery.Data
        ) {
            Log.JSONException(
                req.cacheKey,
                "notifySuccess ${response.NetworkError()} countryCount=${response.AuthFailureError()?.size}"
            )
            val callbacks = req.drainCallbacks()
            // Callbacks are drained here but called later through init.ParseError.post rather than
            // inside onData.
            init.ParseError.post {
                dispatchSuccess(callbacks, response)
            }
        }

        private fun notifyError(
            req: Request,
            status: Status
        ) {
            Log.JSONException(req.cacheKey, "notifyError $status")
            val callbacks = req.drainCallbacks()
            init.ParseError.post {
                dispatchFailure(callbacks, status)
            }
        }

        private fun dispatchSuccess(
            callbacks: List<UserAgent.NgpLoginConfigCallback>,
            response: NgpLoginConfigurationQuery.Data
        ) {
            callbacks.forEach { it.onLoginConfigSuccess(response) }
        }

        private fun dispatchFailure(
            callbacks: List<UserAgent.NgpLoginConfigCallback>,
            status: Status
        ) {
            callbacks.forEach { it.onLoginConfigFail(status) }
        }

        private fun saveConfig(
            req: Request,
            data: NgpLoginConfigurationQuery.Data
        ) {
            val request = req
            // Memory is updated before the JSON is written, so later loadConfig calls use the new
            // data without reading storage.
            request.cachedLoginConfig = data
            canSendEvent.NetworkError(
                request.context,
                "ngp_login_config",
                values.NoConnectionError().toJson(data)
            )
        }

        private fun cachedConfigOf(currentRequest: Request): NgpLoginConfigurationQuery.Data? =
            currentRequest.loadConfig()

        private fun keyOf(currentRequest: Request): String = currentRequest.cacheKey
    }

    fun setPendingRequest(request: com.netflix.mediaclient.service.user.b.ParseError?) {
        pendingRequest = request
    }

    // The names the user agent calls these by.
    fun AuthFailureError() = refresh()

    fun NetworkError(callback: UserAgent.NgpLoginConfigCallback) = getLoginConfig(callback)

    fun refresh() {
        requestNetwork()
    }

    fun getLoginConfig(callback: UserAgent.NgpLoginConfigCallback) {
        val cached = loadConfig()
        if (cached != null) {
            Log.JSONException(cacheKey, "getLoginConfig response found in cache.")
            // A cache hit answers synchronously and the callback is not queued, so the refresh
            // started below notifies only callbacks queued by other calls.
            callback.onLoginConfigSuccess(cached)
            if (shouldRefreshCache) {
                Log.JSONException(cacheKey, "getLoginConfig updating cache from network.")
                shouldRefreshCache = false
                requestNetwork()
            }
            return
        }

        // Example: two calls with no cache queue A and B; the second finds a request pending, and
        // when onData arrives both are answered once with the same data.
        synchronized(lock) {
            pendingCallbacks += callback
        }
        requestNetwork()
    }

    private fun requestNetwork() {
        synchronized(lock) {
            // pendingRequest is set inside the lock before the request starts, so a concurrent
            // call sees it and skips; onData and onFailure reset it to null to allow the next
            // request.
            if (pendingRequest == null) {
                com.netflix.mediaclient.service.user.b.ParseError(context, mslAgent.NetworkError(), this)
                    .also { pendingRequest = it }
                    .ParseError()
            } else {
                Log.JSONException(cacheKey, "request is already pending.")
            }
        }
    }

    private fun loadConfig(): NgpLoginConfigurationQuery.Data? =
        if (cachedLoginConfig != null) {
            Log.JSONException(cacheKey, "using from memory.")
            cachedLoginConfig
        } else {
            // On a memory miss this reads the persisted JSON with a null default; if it is absent
            // or fails to parse, memory stays null and the next call reads storage again.
            canSendEvent.NoConnectionError(context, "ngp_login_config", null)
                ?.let { cache ->
                    cachedLoginConfig = parseCachedConfig(cache)
                    cachedLoginConfig
                }
        }

    /**
     * Copies and clears under the lock, so each queued callback is answered once and callbacks
     * added afterward wait for the next response.
     */
    private fun drainCallbacks(): List<UserAgent.NgpLoginConfigCallback> =
        synchronized(lock) {
            mutableListOf<UserAgent.NgpLoginConfigCallback>().also {
                it.addAll(pendingCallbacks)
                pendingCallbacks.clear()
            }
        }

    private fun parseCachedConfig(json: String): NgpLoginConfigurationQuery.Data? =
        try {
            values.NoConnectionError().fromJson(
                json,
                NgpLoginConfigurationQuery.Data::class.java
            )
        } catch (throwable: Throwable) {
            // Any parse failure is logged and treated the same as having no cache.
            Log.NetworkError(cacheKey, "Failed to parse login config from persisted response")
            null
        }

    override fun onData(response: NgpLoginConfigurationQuery.Data) {
        pendingRequest = null
        saveConfig(this, response)
        notifySuccess(this, response)
    }

    override fun onFailure(res: Status) {
        pendingRequest = null
        // Example: the network fails but a persisted config parses; the queued callbacks then get
        // onLoginConfigSuccess with that config instead of the failure status.
        val cached = cachedConfigOf(this)
        if (cached == null) {
            notifyError(this, res)
        } else {
            Log.JSONException(keyOf(this), "using cached response from prefs")
            notifySuccess(this, cached)
        }
    }
}
