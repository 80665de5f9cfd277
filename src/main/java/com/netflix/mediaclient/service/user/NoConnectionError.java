/*
 * Adapter for UserAgentCallback with empty login, profile-change and logout handlers, so
 * subclasses override only the events they use.
 */
package com.netflix.mediaclient.service.user;

import com.netflix.mediaclient.android.app.Status;

public abstract class NoConnectionError implements UserAgentCallback {
  public void onLoginComplete(Status status, String first, String second) {}
  
  public void onProfileChangeComplete(Status status, String first, String second, String third) {}
  
  public void onLogoutComplete(Status status, String value) {}
}
