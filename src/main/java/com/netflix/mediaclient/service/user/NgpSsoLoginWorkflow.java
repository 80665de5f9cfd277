/*
 * Signs a user in from an SSO token kept in shared storage and reports one Status to a
 * LoginCallback. startLogin stores the callback and asks SsoStoreReader to read the stored blob.
 * The anonymous reader callback either finishes at once when no token is found, or builds a token
 * request whose reply goes to SsoTokenReadCallback. On account data, that callback hands off to
 * SsoTokenLoginCallback. Both helpers end the flow through this workflow's loginCallback field, so
 * the field must be set before the read starts.
 */
package com.netflix.mediaclient.service.user;

import android.os.Handler;

import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.android.app.Status;
import com.netflix.nfgsdk.internal.storage.NgpStoreApi;

public final class NgpSsoLoginWorkflow extends JSONException
{
    private final NgpStoreApi storeApi;
    /**
     * Package visible so both helper callbacks can report through it; each startLogin call
     * replaces it, so only the latest caller hears the outcome.
     */
    LoginCallback loginCallback;
    
    public NgpSsoLoginWorkflow(final Handler handler, final UserAgentImpl userAgentImpl, final com.netflix.mediaclient.service.msl.ParseError parseError, final NgpStoreApi storeApi) {
        super(handler, userAgentImpl, parseError);
        this.storeApi = storeApi;
    }
    
    public final void startLogin(final LoginCallback loginCallback) {
        Log.ParseError("nf_userAgent_FlowNgpSso", "%s execute:: starting NgpSsoLoginWorkflow", this.Request$ResourceLocationType);
        this.loginCallback = loginCallback;
        final com.netflix.mediaclient.service.deviceauth.SsoStoreReader.SsoReadCallback ngpSsoTokenReadCallback = new com.netflix.mediaclient.service.deviceauth.SsoStoreReader.SsoReadCallback() {
            @Override
            public void onRead(final NgpStoreApi.NgpSsoStoreBlob ngpSsoStoreBlob) {
                // A missing blob and a blob without a token are handled the same way: the flow
                // ends at once with a fixed status and no request is built.
                if (ngpSsoStoreBlob == null || ngpSsoStoreBlob.ssoToken == null) {
                    Log.JSONException("nf_userAgent_FlowNgpSso", "%s onSsoTokenReadFromSharedStorage:: no sso token in shared storage, user will need to sign in manually!", NgpSsoLoginWorkflow.this.Request$ResourceLocationType);
                    NgpSsoLoginWorkflow.this.loginCallback.onSsoLoginComplete(com.netflix.mediaclient.android.app.ParseError.addPendingContexts);
                    return;
                }
                Log.ParseError("nf_userAgent_FlowNgpSso", "%s onSsoTokenReadFromSharedStorage:: SSO token found, try consuming it", NgpSsoLoginWorkflow.this.Request$ResourceLocationType);
                final String currentAppLanguage = NgpSsoLoginWorkflow.this.NoConnectionError.getCurrentAppLanguage();
                // The request carries the token, the current app language and a value read from
                // ParseError_3; its reply arrives in an SsoTokenReadCallback bound to this
                // workflow.
                final com.netflix.mediaclient.service.user.b.NoConnectionError ssoTokenRequest = new com.netflix.mediaclient.service.user.b.NoConnectionError(ngpSsoStoreBlob.ssoToken, currentAppLanguage, NgpSsoLoginWorkflow.this.ParseError_3.NetworkError(), new SsoTokenReadCallback(NgpSsoLoginWorkflow.this));
                NgpSsoLoginWorkflow.this.NoConnectionError.send().ParseError().ParseError("TEMP_PROFILE_ID");
                ssoTokenRequest.NetworkError();
            }
        };
        // Reads the SSO token from shared storage and continues in the callback above
        com.netflix.mediaclient.service.deviceauth.SsoStoreReader.readSso(this.Request$ResourceLocationType, this.storeApi, ngpSsoTokenReadCallback);
    }
    
    /**
     * Receives the single outcome of an SSO attempt, either a failure status or the success
     * status.
     */
    // The name the user agent starts the flow by.
    public final void JSONException(final LoginCallback loginCallback) {
        // Delegates directly, so both names start the same flow and share the stored callback.
        startLogin(loginCallback);
    }

    public interface LoginCallback
    {
        /**
         * Receives the no-token status, the failure status passed through, or the success status.
         */
        void onSsoLoginComplete(final Status p0);
    }
}
