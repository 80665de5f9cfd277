/*
 * Supplies AuthFailureError with a fixed key and a parse step that turns a stored JSON string into
 * an NgpSsoStoreBlob; the constructor only forwards its two arguments to the base type.
 */
package com.netflix.nfgsdk.internal.storage.cp;

import com.netflix.nfgsdk.internal.storage.NgpStoreApi;

/**
 * Reads the NGP SSO store blob from JSON stored under the "ngpssostore" key.
 */
final class SsoStoreReadError extends com.netflix.nfgsdk.internal.storage.AuthFailureError {

  public SsoStoreReadError(
      com.netflix.nfgsdk.internal.storage.NoConnectionError noConnectionError,
      NgpStoreApi.NetworkError ssorStoreReadNetworkError) {
    super(noConnectionError, ssorStoreReadNetworkError);
  }

  @Override
  public final String NoConnectionError() {
    // Must match the key returned by SsoStoreWriteError.ParseError(), which serializes the same
    // blob type.
    return "ngpssostore";
  }

  @Override
  public final Object NoConnectionError(String serialized) {
    return DeviceIdStoreWriteError.NoConnectionError()
        .fromJson(serialized, NgpStoreApi.NgpSsoStoreBlob.class);
  }
}
