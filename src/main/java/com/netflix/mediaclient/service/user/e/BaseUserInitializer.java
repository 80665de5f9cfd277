/*
 * Shared base for user initialization steps, which look up services from the provider they are
 * built with. A step starts when setCallback stores the InitCallback and calls the subclass's
 * doInitialize. Subclasses either report a status directly or call initializeUserAgent, which
 * refreshes the account and reports once the refresh responds. Alias methods expose the same
 * lookups and the refresh under the names a recovery step uses.
 */
package com.netflix.mediaclient.service.user.e;

import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.android.app.Status;
import com.netflix.mediaclient.service.user.RefreshAccountWorkflow;
import com.netflix.mediaclient.service.user.UserAgent;
import com.netflix.mediaclient.service.user.UserAgentImpl;
import com.netflix.mediaclient.util.start;

public abstract class BaseUserInitializer implements InitStep
{
    /**
     * Assigned together with JSONException in setCallback, so both fields start out pointing to
     * the same callback.
     */
    protected InitCallback callback;
    // The recovery step reads the callback under this name.
    protected InitCallback JSONException;
    private com.netflix.mediaclient.service.ParseError serviceProvider;
    private String storedValue;
    
    BaseUserInitializer(final com.netflix.mediaclient.service.ParseError serviceProvider) {
        // Must be assigned before getUserAgent on the next line, which reads it.
        this.serviceProvider = serviceProvider;
        this.storedValue = this.getUserAgent().send().valueOf();
        start.ParseError(this.storedValue);
    }
    
    @Override
    public final void setCallback(final InitCallback callback) {
        this.callback = callback;
        this.JSONException = callback;
        // Runs last so subclasses can use callback right away inside doInitialize.
        this.doInitialize();
    }
    
    protected final UserAgentImpl getUserAgent() {
        // Looks up by the UserAgent interface and casts to the implementation; any other
        // registered type would fail the cast.
        return (UserAgentImpl)this.serviceProvider.AuthFailureError(UserAgent.class);
    }
    
    protected final com.netflix.mediaclient.service.a.AuthFailureError getSsoService() {
        return this.serviceProvider.AuthFailureError(com.netflix.mediaclient.service.a.AuthFailureError.class);
    }
    
    protected final com.netflix.mediaclient.service.msl.JSONException getMslAgent() {
        // Looked up by the msl ParseError class but cast to msl JSONException.
        return (com.netflix.mediaclient.service.msl.JSONException)this.serviceProvider.AuthFailureError(com.netflix.mediaclient.service.msl.ParseError.class);
    }
    
    public final void initializeUserAgent() {
        Log.NoConnectionError("nf_userAgent_init", " refreshProfileList:: initialize user agent on response");
        new RefreshAccountWorkflow((UserAgentImpl)this.serviceProvider.AuthFailureError(UserAgent.class)).ParseError(new RefreshAccountWorkflow.RefreshAccountCallback() {
            @Override
            public void NetworkError(final com.netflix.mediaclient.service.webclient.model.leafs.AuthFailureError authFailureError, final Status status) {
                Log.NoConnectionError("nf_userAgent_init", "UserAgent initialized...");
                // Reports the same fixed status whatever account data or status the refresh
                // returned.
                BaseUserInitializer.this.callback.AuthFailureError(com.netflix.mediaclient.android.app.ParseError.NoConnectionError);
            }
        }, true);
    }
    
    protected abstract void doInitialize();

    // The names the recovery step calls these by.
    protected final UserAgentImpl JSONException() { return getUserAgent(); }

    protected final com.netflix.mediaclient.service.msl.JSONException NoConnectionError() { return getMslAgent(); }

    public final void ParseError() { initializeUserAgent(); }
}
