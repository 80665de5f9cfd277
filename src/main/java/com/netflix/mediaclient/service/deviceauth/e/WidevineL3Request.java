/*
 * A device-auth request fixed to Widevine L3. It passes ServerError.WIDEVINE_L3 to
 * DeviceAuthRequest and overrides the JSONException hook to log and then force L3 security on the
 * inherited NoConnectionError_3 object.
 */
package com.netflix.mediaclient.service.deviceauth.e;

import android.content.Context;
import android.media.UnsupportedSchemeException;

import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.service.deviceauth.DeviceAuthAgent;

public final class WidevineL3Request extends DeviceAuthRequest {
  public WidevineL3Request(Context context, DeviceAuthAgent deviceAuthAgent, com.netflix.mediaclient.service.deviceauth.e.NoConnectionError.ParseError callback, AuthFailureError errorHandler, com.netflix.mediaclient.android.app.NetworkError appComponent) throws UnsupportedSchemeException {
    super(context, ServerError.WIDEVINE_L3, deviceAuthAgent, callback, errorHandler, appComponent);
  }
  
  @Override
  protected final void JSONException() {
    Log.NoConnectionError(values, "Set security level L3...");
    // Uses the same L3 forcing that WidevineDrmChecker applies when its level is WIDEVINE_L3.
    com.netflix.mediaclient.util.DrmUtils.forceL3Security(NoConnectionError_3);
  }
}
