/*
 * Initialization step for a user already known to MSL. Unless the SSO service's flag is set, it
 * makes a user agent call first, and in both cases it then refreshes the account before reporting.
 */
package com.netflix.mediaclient.service.user.e;

import com.netflix.mediaclient.Log;

final class LastKnownUserIsValidHandler extends BaseUserInitializer
{
    LastKnownUserIsValidHandler(final com.netflix.mediaclient.service.ParseError parseError) {
        super(parseError);
        Log.NoConnectionError("nf_userAgent_init_LastKnownUserIsValid", "LastKnownUserIsValidHandler::");
    }
    
    @Override
    protected final void doInitialize() {
        Log.NoConnectionError("nf_userAgent_init_LastKnownUserIsValid", "User is known to MSL...");
        final boolean disableSso = this.getSsoService().Request$ResourceLocationType();
        Log.ParseError("nf_userAgent_init_LastKnownUserIsValid", "doInitialize disableSso=%b", disableSso);
        if (!disableSso) {
            this.getUserAgent().TimeoutError().JSONException();
        }
        // The callback is reported only from the refresh response, not here.
        super.initializeUserAgent();
    }
}
