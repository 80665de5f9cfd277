/*
 * Agent contract for the game user: two profile accessors and several asynchronous operations.
 * Each operation reports through a ParseError callback, whose methods cover login config, login,
 * profile change, logout and profile refresh. JSONException is an adapter with empty bodies, so a
 * caller overrides only the results it handles.
 */
package com.netflix.mediaclient.service.user;

import com.netflix.mediaclient.android.app.Status;
import com.netflix.mediaclient.service.Agent;
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile;
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginConfigurationQuery;

public interface GameUserManager extends Agent {
  UserProfile[] values();
  
  UserProfile Request$ResourceLocationType();
  
  void AuthFailureError(LoginParams loginParams, ParseError callback);
  
  void AuthFailureError(ParseError callback);
  
  void NetworkError(ParseError callback);
  
  void NoConnectionError(ParseError callback);
  
  void ParseError(String first, String second, ParseError callback);
  
  void ParseError(ParseError callback);
  
  void JSONException(ParseError callback);
  
  /**
   * Result sink passed to every asynchronous operation on this interface; each method receives a
   * Status for its outcome.
   */
  public static interface ParseError {
    void onLoginConfigResponse(Status status, NgpLoginConfigurationQuery.Data data);
    
    void onLoginComplete(Status status, String first, String second);
    
    void onProfileChangeComplete(Status status, String first, String second, String third);
    
    void onLogoutComplete(Status status, String value);
    
    void onRefreshProfilesComplete(Status status);
  }
  
  /**
   * No-op implementation of every ParseError method; subclasses override only the ones they need.
   */
  public static abstract class JSONException implements ParseError {
    public void onLoginComplete(Status status, String first, String second) {}
    
    public void onLoginConfigResponse(Status status, NgpLoginConfigurationQuery.Data data) {}
    
    public void onProfileChangeComplete(Status status, String first, String second, String third) {}
    
    public void onLogoutComplete(Status status, String value) {}
    
    public void onRefreshProfilesComplete(Status status) {}
  }
}
