/*
 * Adapts an ngp_store read listener to a DeviceIdReadCallback. It casts the store's untyped
 * response to a device id blob and treats it as valid only when it is non-null and
 * start.ParseError accepts its deviceIdToken. handleRead then forwards whatever it receives,
 * including null.
 */
package com.netflix.mediaclient.service.deviceauth

import com.netflix.mediaclient.util.start
import com.netflix.nfgsdk.internal.storage.NgpStoreApi
import com.netflix.nfgsdk.internal.storage.NgpStoreApi.NgpDeviceIdStoreBlob

internal class DeviceIdReadListener(private val callback: SsoStoreReader.DeviceIdReadCallback) : NgpStoreApi.NetworkError {
    override fun isResponseValid(o: Any?): Boolean {
        return isValid(o as NgpDeviceIdStoreBlob?)
    }

    override fun onNgpStoreReadDone(o: Any?) {
        handleRead(o as NgpDeviceIdStoreBlob?)
    }

    fun handleRead(data: NgpDeviceIdStoreBlob?) {
        callback.onRead(data)
    }

    fun isValid(data: NgpDeviceIdStoreBlob?): Boolean {
        return (data != null && start.ParseError(data.deviceIdToken))
    }
}
