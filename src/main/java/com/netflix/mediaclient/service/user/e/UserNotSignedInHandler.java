/*
 * Initialization step for when no user is signed in: it reports a fixed status straight away, with
 * no account refresh.
 */
package com.netflix.mediaclient.service.user.e;

import com.netflix.mediaclient.Log;

final class UserNotSignedInHandler extends BaseUserInitializer
{
    UserNotSignedInHandler(final com.netflix.mediaclient.service.ParseError parseError) {
        super(parseError);
        Log.NoConnectionError("nf_userAgent_init_not_signed_in", "UserNotSignedInHandler::");
    }
    
    @Override
    protected final void doInitialize() {
        Log.NoConnectionError("nf_userAgent_init_not_signed_in", "No profile ID, user is not logged in, try to sign in using SSO token if exist");
        // setCallback assigns callback before doInitialize runs, so it is set here.
        super.callback.AuthFailureError(com.netflix.mediaclient.android.app.ParseError.NoConnectionError);
    }
}
