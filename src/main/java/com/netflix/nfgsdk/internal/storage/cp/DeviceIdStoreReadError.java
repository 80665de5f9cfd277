/*
 * Supplies AuthFailureError with a fixed key and a parse step that turns a stored JSON string into
 * an NgpDeviceIdStoreBlob; the constructor only forwards its two arguments to the base type.
 */
package com.netflix.nfgsdk.internal.storage.cp;

import com.netflix.nfgsdk.internal.storage.NgpStoreApi;

/**
 * Reads the NGP device ID store blob from JSON stored under the "ngpdeviceidstore" key.
 */
final class DeviceIdStoreReadError extends com.netflix.nfgsdk.internal.storage.AuthFailureError {
  public DeviceIdStoreReadError(com.netflix.nfgsdk.internal.storage.NoConnectionError noConnectionError, NgpStoreApi.NetworkError ddcStoreReadNetworkError) {
    super(noConnectionError, ddcStoreReadNetworkError);
  }

  @Override
  public final String NoConnectionError() {
    // Must match the key returned by DeviceIdStoreWriteError.ParseError(), which serializes the
    // same blob type.
    return "ngpdeviceidstore";
  }

  @Override
  public final Object NoConnectionError(String serialized) {
    return DeviceIdStoreWriteError.NoConnectionError()
        .fromJson(serialized, NgpStoreApi.NgpDeviceIdStoreBlob.class);
  }
}
