/*
 * Adds to the flow base the step that handles account data fetched after a successful login. That
 * step records the owner guid in preferences to detect an account switch and passes the account
 * data to the account store. It then swaps the temporary MSL user id for the primary profile guid
 * and reports the outcome through a JSONException_2 callback. AuthFailureError() means success and
 * ParseError(status) means failure.
 */
package com.netflix.mediaclient.service.user;

import android.content.Context;
import android.os.Handler;

import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.StatusCode;
import com.netflix.mediaclient.android.app.NetflixStatus;
import com.netflix.mediaclient.android.app.Status;
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile;
import com.netflix.mediaclient.util.start;
import com.netflix.msl.MslException;

import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

abstract class JSONException extends AuthFailureError {
  JSONException(Handler handler, UserAgentImpl userAgent, com.netflix.mediaclient.service.msl.ParseError profileListener) {
    super(handler, userAgent, profileListener);
  }
  
  protected final void AuthFailureError(com.netflix.mediaclient.service.webclient.model.leafs.AuthFailureError accountData, JSONException_2 callback) {
    if (Log.NetworkError())
      Log.ParseError("nf_userAgent_FlowBase", "%s handleAccountDataFetchedLoginSuccess accountData:%s", new Object[] { this.logPrefix, accountData }); 
    // This is set to true only when a guid was stored before and differs from the new one. For
    // example, stored "A" and owner "B" saves "B" and gives true, while no stored guid saves the
    // owner and leaves false.
    boolean accountSwitched = false;
    Context context = this.userAgent.c_();
    String ownerGuid = accountData.AuthFailureError();
    // Remember the account owner so that a later login with another account can be detected
    String previousGuid = com.netflix.mediaclient.util.canSendEvent.NoConnectionError(context, "pref_last_primary_guid", null);
    if (previousGuid == null) {
      Log.NoConnectionError("nf_service_user_agent", "savePrimaryGuid no previous guid, ownerGuid=%s", new Object[] { ownerGuid });
      com.netflix.mediaclient.util.canSendEvent.NetworkError(context, "pref_last_primary_guid", ownerGuid);
    } else if (!previousGuid.equals(ownerGuid)) {
      Log.JSONException("nf_service_user_agent", "savePrimaryGuid account switched");
      com.netflix.mediaclient.util.canSendEvent.NetworkError(context, "pref_last_primary_guid", ownerGuid);
      accountSwitched = true;
    } else {
      Log.JSONException("nf_service_user_agent", "savePrimaryGuid same primary guid");
    } 
    this.userAgent.JSONException(accountSwitched);
    this.accountStore.JSONException(accountData.ParseError());
    this.accountStore.NetworkError(accountData.JSONException());
    UserProfile userProfile = accountData.NetworkError();
    // A null primary profile skips the whole credential swap and ends with the error status sent
    // at the bottom.
    if (userProfile != null)
      try {
        String userId = this.userAgent.getMSLUserCredentialRegistry().ParseError();
        // If the registry already holds an id that start.ParseError accepts and that is not the
        // temp id, this returns early and neither callback method is called.
        if (start.ParseError(userId) && !"TEMP_PROFILE_ID".equals(userId)) {
          Log.JSONException("nf_userAgent_FlowBase", "We already have credentials %s. Double submission most likely!", new Object[] { userId });
          return;
        } 
        Log.ParseError("nf_userAgent_FlowBase", "%s Current Downloading profile languages.", new Object[] { this.logPrefix });
        List<UserProfile> list = accountData.ParseError();
        if (list != null) {
          // Collects the distinct non-null primary languages of all profiles for download; a null
          // list skips this.
          Set<String> set = (Set)list.stream().map(UserProfile::getPrimaryLanguage).filter(Objects::nonNull).collect(Collectors.toSet());
          com.netflix.games.NetworkError.NetworkError(this.context).NetworkError(set);
        } 
        Log.ParseError("nf_userAgent_FlowBase", "%s Current MSLUserCredentialRegistry getUserId: %s", new Object[] { this.logPrefix, userId });
        Log.ParseError("nf_userAgent_FlowBase", "%s Replace : TEMP_PROFILE_ID with %s", new Object[] { this.logPrefix, userProfile.getProfileGuid() });
        // Swap the placeholder profile id for the real primary profile id
        this.profileListener.NetworkError("TEMP_PROFILE_ID", userProfile.getProfileGuid());
        this.accountStore.ParseError().ParseError(userProfile.getProfileGuid());
        Log.ParseError("nf_userAgent_FlowBase", "%s After:: MSLlUserCredentialRegistry getUserId: %s ", new Object[] { this.logPrefix, this.accountStore.ParseError().ParseError() });
        this.eventSender.JSONException();
        this.accountStore.NoConnectionError(this.accountStore.ParseError().ParseError(), TimeoutError.login);
        callback.AuthFailureError();
        return;
      } catch (MslException mslException) {
        Log.NoConnectionError("nf_userAgent_FlowBase", mslException, "%s Unable to changeUser placeholder temp profile ID", new Object[] { this.logPrefix });
        callback.ParseError(new NetflixStatus(StatusCode.MSL_FAILED_TO_UPDATE_USER_ID));
        return;
      }  
    Log.NetworkError("nf_userAgent_FlowBase", "Response success! Primary profile does NOT exist! This should NOT happen!");
    callback.ParseError(com.netflix.mediaclient.android.app.ParseError.addContext);
  }
  
  /**
   * Outcome of the account-data step: AuthFailureError() on success, ParseError(status) with the
   * failure status otherwise.
   */
  public static interface JSONException_2 {
    void AuthFailureError();
    
    void ParseError(Status status);
  }
}
