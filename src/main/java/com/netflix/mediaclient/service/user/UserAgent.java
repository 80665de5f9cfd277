/*
 * Interface for the user service agent: login and logout, listing and selecting profiles, profile
 * state, MSL credential registries, and status listeners, with callbacks for results that arrive
 * later.
 */
package com.netflix.mediaclient.service.user;

import com.netflix.mediaclient.android.app.Status;
import com.netflix.mediaclient.service.Agent;
import com.netflix.mediaclient.service.msl.MSLUserCredentialRegistry;
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile;
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginConfigurationQuery;

public interface UserAgent extends Agent {
  public static final String NAME = "user";
  
  /**
   * The constant's value is the same text as its name.
   */
  public static final String TEMP_PROFILE_ID = "TEMP_PROFILE_ID";
  
  void addListener(UserStatusListener paramUserStatusListener);
  
  UserProfile[] getAllProfiles();
  
  String getCurrentAppLanguage();
  
  String getCurrentPlayerId();
  
  UserProfile getCurrentProfile();
  
  String getCurrentProfileGuid();
  
  MSLUserCredentialRegistry getMSLUserCredentialRegistry();
  
  MSLUserCredentialRegistry getMSLUserCredentialRegistry(String paramString);
  
  void getNgpLoginConfiguration(NgpLoginConfigCallback paramNgpLoginConfigCallback);
  
  UserState getUserState();
  
  boolean isCurrentProfileActivated();
  
  boolean isUserLoggedIn();
  
  void loginUser(LoginParams paramLoginParams, UserAgentCallback paramUserAgentCallback);
  
  void logoutUser(UserAgentCallback paramUserAgentCallback);
  
  void onGamerAccessTokenRenewed(String paramString);
  
  boolean oneTimeDeleteUserData();
  
  void performSharedLogoutCheck(SharedLogoutCheckCallback paramSharedLogoutCheckCallback);
  
  void refreshProfiles(RefreshAccountWorkflow.RefreshAccountCallback paramRefreshAccountCallback);
  
  void removeListener(UserStatusListener paramUserStatusListener);
  
  void requestMslLogout();
  
  void requestNgpAccessLogout(LogoutReason paramLogoutReason, UserAgentCallback paramUserAgentCallback);
  
  void requestSharedLogout();
  
  void selectProfile(String paramString1, String paramString2, UserAgentCallback paramUserAgentCallback);
  
  void startSsoFlow();
  
  /**
   * A login configuration request ends in either a failure with a Status or a success with the
   * query data.
   */
  public static interface NgpLoginConfigCallback {
    void onLoginConfigFail(Status param1Status);
    
    void onLoginConfigSuccess(NgpLoginConfigurationQuery.Data param1Data);
  }
  
  public static interface SharedLogoutCheckCallback {
    void onSharedLogoutCheckDone(boolean param1Boolean);
  }
  
  /**
   * The three sign-in states reported by getUserState.
   */
  public enum UserState {
    NotSignedIn,
    SignedIn,
    SignedInForceSelectProfile;
    
    private UserState() {}
  }
  
  /**
   * Each constant stores a string equal to its own name; getValue and AuthFailureError both return
   * it. For example, MSL gives "MSL".
   */
  enum LogoutReason {
    UserInitiated("UserInitiated"),
    NgpAccessDeniedLogout("NgpAccessDeniedLogout"),
    NgpAccessDeniedLogoutSuggested("NgpAccessDeniedLogoutSuggested"),
    MSL("MSL"),
    SharedLogout("SharedLogout");
    
    private final String value;
    
    private LogoutReason(String param1String1) {
      this.value = param1String1;
    }
    
    public final String getValue() {
      return this.value;
    }

    public final String AuthFailureError() { return this.value; }
  }
}
