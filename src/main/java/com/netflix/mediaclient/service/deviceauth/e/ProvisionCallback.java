/*
 * Receives the result of provisioning: either a failure signal or the response bytes.
 */
package com.netflix.mediaclient.service.deviceauth.e;

public interface ProvisionCallback {
  void onFailure();
  
  void onSuccess(byte[] response);
}
