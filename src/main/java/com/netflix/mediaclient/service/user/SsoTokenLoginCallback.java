/*
 * Finishes an SSO sign-in after the workflow has taken the account data, logging the result and
 * passing a Status on to the workflow's stored LoginCallback. SsoTokenReadCallback creates it for
 * the workflow's AuthFailureError call.
 */
package com.netflix.mediaclient.service.user;

import com.netflix.cl.Logger;
import com.netflix.cl.model.event.discrete.game.SignInFailed;
import com.netflix.cl.model.event.discrete.game.SignInSucceeded;
import com.netflix.cl.model.game.AuthType;
import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.android.app.Status;

class SsoTokenLoginCallback implements JSONException.JSONException_2
{
    final NgpSsoLoginWorkflow workflow;
    
    SsoTokenLoginCallback(final NgpSsoLoginWorkflow workflow) {
        this.workflow = workflow;
    }
    
    @Override
    public void AuthFailureError() {
        Log.ParseError("nf_userAgent_FlowNgpSso", "%s createSSOTokenLoginCallback:: sign in success! Start profile gate!", this.workflow.Request$ResourceLocationType);
        Log.NoConnectionError("nf_userAgent_FlowNgpSso", "%s notifyAndLogCLSsoSuccess", this.workflow.Request$ResourceLocationType);
        // A SignInSucceeded event tagged with the SSO auth type is logged on success; the failure
        // path logs SignInFailed with the same tag.
        Logger.INSTANCE.logEvent(new SignInSucceeded(AuthType.sso));
        // Runs before the caller is notified, so the logged-in key is handled first on success.
        com.netflix.mediaclient.util.canSendEvent.AuthFailureError(this.workflow.NoConnectionError.c_(), "nf_user_status_loggedin", true);
        this.workflow.loginCallback.onSsoLoginComplete(com.netflix.mediaclient.android.app.ParseError.NoConnectionError);
    }
    
    @Override
    public void ParseError(final Status status) {
        Log.NetworkError("nf_userAgent_FlowNgpSso", "%s createSSOTokenLoginCallback:: sign in failed. User will need to sign in manually!", this.workflow.Request$ResourceLocationType);
        Log.NoConnectionError("nf_userAgent_FlowNgpSso", "%s notifyAndLogCLSsoFailed %s", this.workflow.Request$ResourceLocationType, status);
        Logger.INSTANCE.logEvent(new SignInFailed(AuthType.sso));
        // The failure status is passed through unchanged, while the success path always sends a
        // fixed status.
        this.workflow.loginCallback.onSsoLoginComplete(status);
    }
}
