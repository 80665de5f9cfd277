/*
 * Supplies NetworkError with a fixed key and a step that turns an NgpSsoStoreBlob into a JSON
 * string; the constructor forwards both arguments to the base type.
 */
package com.netflix.nfgsdk.internal.storage.cp;

import com.netflix.nfgsdk.internal.storage.NgpStoreApi;

/**
 * Writes the NGP SSO store blob as JSON under the "ngpssostore" key.
 */
final class SsoStoreWriteError extends com.netflix.nfgsdk.internal.storage.NetworkError {
  public SsoStoreWriteError(
      com.netflix.nfgsdk.internal.storage.NoConnectionError source,
      NgpStoreApi.NgpSsoStoreBlob clientProperty) {
    super(source, clientProperty);
  }

  @Override
  public final String ParseError() {
    return "ngpssostore";
  }

  @Override
  public final String NoConnectionError(Object o) {
    // The cast throws ClassCastException for any object that is not an NgpSsoStoreBlob, while null
    // passes the cast.
    NgpStoreApi.NgpSsoStoreBlob ngpSsoStoreBlob = (NgpStoreApi.NgpSsoStoreBlob) o;
    return DeviceIdStoreWriteError.NoConnectionError().toJson(ngpSsoStoreBlob);
  }
}
