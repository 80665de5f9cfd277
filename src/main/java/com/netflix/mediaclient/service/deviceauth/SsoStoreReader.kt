/*
 * Reads the SSO blob from ngp_store through a one-off listener. The listener times the read, logs
 * the elapsed milliseconds with the caller's tag, and passes the blob to the caller's
 * SsoReadCallback. The same object also declares the callback type that DeviceIdReadListener uses
 * for device id reads.
 */
package com.netflix.mediaclient.service.deviceauth

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.util.start
import com.netflix.nfgsdk.internal.storage.NgpStoreApi
import com.netflix.nfgsdk.internal.storage.NgpStoreApi.NgpDeviceIdStoreBlob
import com.netflix.nfgsdk.internal.storage.NgpStoreApi.NgpSsoStoreBlob

object SsoStoreReader : com.netflix.games.achievements.uiInfra.api.models.ParseError {
    private const val TAG = "nf_sharedStorageUtils"

    /**
     * Reads the SSO data from ngp_store
     *
     * @param tag tag to be used for logs
     * @param storeApi ngp_store API
     * @param callback to receive the data
     */
    @JvmStatic
    fun readSso(
        tag: String,
        storeApi: NgpStoreApi,
        callback: SsoReadCallback
    ) {
        // Captured by the listener, so the logged time spans from this call until the store
        // reports completion; for example, a start of 1000 and a finish of 1250 log Took: 250.
        val startTime: Long = System.currentTimeMillis()
        val listener: NgpStoreApi.NetworkError = object : NgpStoreApi.NetworkError {
            override fun isResponseValid(o: Any?): Boolean {
                return isValid(o as NgpSsoStoreBlob?)
            }

            override fun onNgpStoreReadDone(o: Any?) {
                handleRead(o as NgpSsoStoreBlob?)
            }

            fun handleRead(data: NgpSsoStoreBlob?) {
                val end: Long = System.currentTimeMillis()
                val delta: Long = end - startTime
                Log.NoConnectionError(
                    TAG,
                    "%s ngp_store read done. Took: %d, data: %s",
                    tag,
                    delta,
                    data
                )
                // The callback receives the blob even when it is null, so callers must handle a
                // missing result themselves.
                callback.onRead(data)
            }

            fun isValid(data: NgpSsoStoreBlob?): Boolean {
                return (data != null && start.ParseError(data.ssoToken))
            }
        }
        storeApi.readSsoStore(listener)
    }

    interface SsoReadCallback {
        fun onRead(data: NgpSsoStoreBlob?)
    }

    interface DeviceIdReadCallback {
        fun onRead(data: NgpDeviceIdStoreBlob?)
    }
}
