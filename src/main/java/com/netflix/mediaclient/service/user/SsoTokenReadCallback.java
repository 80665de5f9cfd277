/*
 * Handles the reply to the SSO token request. A failure is logged and reported to the workflow's
 * caller, while account data goes back to the workflow so it can finish sign-in through
 * SsoTokenLoginCallback.
 */
package com.netflix.mediaclient.service.user;

import com.netflix.cl.Logger;
import com.netflix.cl.model.event.discrete.game.SignInFailed;
import com.netflix.cl.model.game.AuthType;
import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.android.app.Status;

class SsoTokenReadCallback implements com.netflix.mediaclient.service.user.b.NoConnectionError.ParseError
{
    final NgpSsoLoginWorkflow workflow;
    
    SsoTokenReadCallback(final NgpSsoLoginWorkflow workflow) {
        this.workflow = workflow;
    }
    
    @Override
    public void onFailure(final Status status) {
        Log.JSONException("nf_userAgent_FlowNgpSso", "%s can not sign in using SSO token! %s", this.workflow.Request$ResourceLocationType, status);
        Log.NoConnectionError("nf_userAgent_FlowNgpSso", "%s notifyAndLogCLSsoFailed %s", this.workflow.Request$ResourceLocationType, status);
        Logger.INSTANCE.logEvent(new SignInFailed(AuthType.sso));
        this.workflow.loginCallback.onSsoLoginComplete(status);
        // Runs after the caller has been told, so the failure is reported before this follow-up
        // call on the workflow.
        this.workflow.AuthFailureError.ParseError("onNgpSSOLoginFailed");
    }
    
    @Override
    public void onSuccess(final com.netflix.mediaclient.service.webclient.model.leafs.AuthFailureError authFailureError) {
        Log.NoConnectionError("nf_userAgent_FlowNgpSso", "onSsoTokenReadFromSharedStorage got account data");
        final NgpSsoLoginWorkflow workflow = this.workflow;
        // A new SsoTokenLoginCallback bound to the same workflow receives the final success or
        // failure.
        workflow.AuthFailureError(authFailureError, new SsoTokenLoginCallback(workflow));
    }
}
