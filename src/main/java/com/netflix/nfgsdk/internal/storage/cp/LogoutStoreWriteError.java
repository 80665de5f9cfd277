/*
 * Supplies NetworkError with a fixed key and a step that turns a LogoutStoreBlob into a JSON
 * string; the constructor forwards both arguments to the base type unchanged.
 */
package com.netflix.nfgsdk.internal.storage.cp;

import com.netflix.nfgsdk.internal.storage.NgpStoreApi;

/**
 * Writes the logout store blob as JSON under the "logoutstore" key.
 */
final class LogoutStoreWriteError extends com.netflix.nfgsdk.internal.storage.NetworkError {

  public LogoutStoreWriteError(
      com.netflix.nfgsdk.internal.storage.NoConnectionError noConnectionError,
      NgpStoreApi.LogoutStoreBlob clientProperty) {
    super(noConnectionError, clientProperty);
  }

  @Override
  public final String ParseError() {
    return "logoutstore";
  }

  @Override
  public final String NoConnectionError(Object o) {
    // The cast throws ClassCastException for any object that is not a LogoutStoreBlob, while null
    // passes the cast.
    NgpStoreApi.LogoutStoreBlob logoutStoreBlob = (NgpStoreApi.LogoutStoreBlob) o;
    return DeviceIdStoreWriteError.NoConnectionError().toJson(logoutStoreBlob);
  }
}
