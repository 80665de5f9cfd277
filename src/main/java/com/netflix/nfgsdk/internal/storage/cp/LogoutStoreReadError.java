/*
 * Supplies AuthFailureError with a fixed key and a parse step that turns a stored JSON string into
 * a LogoutStoreBlob; the constructor only forwards its two arguments to the base type.
 */
package com.netflix.nfgsdk.internal.storage.cp;

import com.netflix.nfgsdk.internal.storage.NgpStoreApi;

/**
 * Reads the logout store blob from JSON stored under the "logoutstore" key.
 */
final class LogoutStoreReadError extends com.netflix.nfgsdk.internal.storage.AuthFailureError {

  public LogoutStoreReadError(
      com.netflix.nfgsdk.internal.storage.NoConnectionError noConnectionError,
      NgpStoreApi.NetworkError logoutStoreReadNetworkError) {
    super(noConnectionError, logoutStoreReadNetworkError);
  }

  @Override
  public final String NoConnectionError() {
    // Must match the key returned by LogoutStoreWriteError.ParseError(), which serializes the same
    // blob type.
    return "logoutstore";
  }

  @Override
  public final Object NoConnectionError(String serialized) {
    return DeviceIdStoreWriteError.NoConnectionError()
        .fromJson(serialized, NgpStoreApi.LogoutStoreBlob.class);
  }
}
