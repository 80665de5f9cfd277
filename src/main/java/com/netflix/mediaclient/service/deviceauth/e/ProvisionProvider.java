/*
 * Turns a provisioning request into response bytes. Callers must handle JSON, I/O and MSL
 * failures, which it may throw.
 */
package com.netflix.mediaclient.service.deviceauth.e;

import com.netflix.msl.MslErrorException;
import com.netflix.msl.MslException;

import java.io.IOException;

public interface ProvisionProvider {
  byte[] getProvisionResponse(com.netflix.mediaclient.b.e.JSONException.NoConnectionError request) throws com.netflix.android.org.json.JSONException, IOException, MslException, MslErrorException;
}
