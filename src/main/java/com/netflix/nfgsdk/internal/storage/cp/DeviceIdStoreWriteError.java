/*
 * Supplies NetworkError with a fixed key and a step that turns an NgpDeviceIdStoreBlob into a JSON
 * string; the constructor forwards the source and blob to the base type unchanged.
 */
package com.netflix.nfgsdk.internal.storage.cp;

import com.netflix.nfgsdk.internal.storage.NgpStoreApi;

/**
 * Writes the NGP device ID store blob as JSON under the "ngpdeviceidstore" key.
 */
final class DeviceIdStoreWriteError extends com.netflix.nfgsdk.internal.storage.NetworkError {
  public DeviceIdStoreWriteError(
      com.netflix.nfgsdk.internal.storage.NoConnectionError source,
      NgpStoreApi.NgpDeviceIdStoreBlob clientProperty) {
    super(source, clientProperty);
  }

  @Override
  public final String ParseError() {
    return "ngpdeviceidstore";
  }

  @Override
  public final String NoConnectionError(Object o) {
    // The cast throws ClassCastException for any object that is not an NgpDeviceIdStoreBlob, while
    // null passes the cast.
    NgpStoreApi.NgpDeviceIdStoreBlob ngpDeviceIdStoreBlob = (NgpStoreApi.NgpDeviceIdStoreBlob) o;
    return DeviceIdStoreWriteError.NoConnectionError().toJson(ngpDeviceIdStoreBlob);
  }
}
