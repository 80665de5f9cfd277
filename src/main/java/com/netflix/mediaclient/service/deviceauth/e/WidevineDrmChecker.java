/*
 * Checks whether the Widevine DRM plugin can report device identity. If the scheme is supported,
 * it opens a DRM object and, for WIDEVINE_L3, forces L3 security first. It then reads systemId and
 * deviceUniqueId into the public fields and makes a final call on the object. The plugin counts as
 * healthy only when both ids look usable. The fields are filled only as a side effect of
 * isPluginHealthy, so read them after calling it.
 */
package com.netflix.mediaclient.service.deviceauth.e;

import android.media.MediaDrm;
import android.media.UnsupportedSchemeException;
import android.os.SystemClock;

import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.util.start;

public final class WidevineDrmChecker {
  
  private static String TAG = "nf_esn_widevineSupport";
  
  /**
   * Stays null until isPluginHealthy has read it.
   */
  public byte[] deviceUniqueId;
  
  public ServerError securityLevel;
  
  public String systemId;
  
  public WidevineDrmChecker(ServerError securityLevel) {
    this.securityLevel = securityLevel;
  }
  
  /**
   * Any Throwable from the read is wrapped in an IllegalStateException, so callers handle a single
   * exception type; the time taken is logged.
   */
  private static byte[] readDeviceUniqueId(com.netflix.mediaclient.b.e.JSONException mediaDrm) throws IllegalStateException {
  
	  byte[] readDeviceUniqueId;
	  
    try {
      long startTime = SystemClock.elapsedRealtime();
      readDeviceUniqueId = mediaDrm.JSONException("deviceUniqueId");
      Log.ParseError(TAG, "MediaDrm deviceId:took: %s ms ", new Object[] { Long.valueOf(SystemClock.elapsedRealtime() - startTime) });
      return readDeviceUniqueId;
    } catch (Throwable throwable) {
      throw new IllegalStateException(throwable);
    } 
  }
  
  private static String readSystemId(com.netflix.mediaclient.b.e.JSONException mediaDrm) throws IllegalStateException {
    
	  String readSystemId;
	  
    try {
      long startTime = SystemClock.elapsedRealtime();
      readSystemId = mediaDrm.NoConnectionError("systemId");
      Log.ParseError(TAG, "MediaDrm systemId: %s, took: %s ms ", new Object[] { readSystemId, Long.valueOf(SystemClock.elapsedRealtime() - startTime) });
      return readSystemId;
    } catch (Throwable throwable) {
      throw new IllegalStateException(throwable);
    } 
  }
  
  public final boolean isPluginHealthy() throws UnsupportedSchemeException, IllegalStateException {
    // Returns false without creating a DRM object when the Widevine scheme is unsupported.
    if (!MediaDrm.isCryptoSchemeSupported(com.netflix.mediaclient.b.e.JSONException.NetworkError))
      return false; 
    long startTime = SystemClock.elapsedRealtime();
    com.netflix.mediaclient.b.e.JSONException mediaDrm = com.netflix.mediaclient.b.EventAddedFlushCriterion.create(com.netflix.mediaclient.util.TimeoutError.NetworkError);
    // Force security level L3 before reading the ids
    if (this.securityLevel == ServerError.WIDEVINE_L3)
      com.netflix.mediaclient.util.DrmUtils.forceL3Security(mediaDrm); 
    // If either read throws, the finally call on mediaDrm still runs, and the
    // IllegalStateException then reaches the caller.
    try {
      this.systemId = readSystemId(mediaDrm);
      this.deviceUniqueId = readDeviceUniqueId(mediaDrm);
    } finally {
      mediaDrm.NoConnectionError();
    }
    boolean bool = false;
    Log.ParseError(TAG, "retrieveDrmIds, took: %s ms", new Object[] { Long.valueOf(SystemClock.elapsedRealtime() - startTime) });
    // The plugin is in a bad state when start.NoConnectionError accepts systemId or when
    // deviceUniqueId has zero length.
    if (start.NoConnectionError(this.systemId) || this.deviceUniqueId.length <= 0) {
      Log.NoConnectionError(TAG, "isPluginInBadState:: ids null");
      bool = true;
    } 
    boolean bool2 = bool;
    if (!bool) {
      bool2 = bool;
      // The sentinel systemId is only checked after both ids have passed the check above.
      if ("SYSTEMID_GET_FAILURE".equals(this.systemId)) {
        Log.AuthFailureError(TAG, "isPluginInBadState:: SYSTEM_ID_FAILURE_TO_RETRIEVE.");
        bool2 = true;
      } 
    } 
    Log.JSONException(TAG, "isPluginInBadState:: inBadState: %s", new Object[] { Boolean.valueOf(bool2) });
    // Example: systemId "SYSTEMID_GET_FAILURE" with a 16-byte device id gives bool false and bool2
    // true, so this returns false.
    return !bool2;
  }
}
