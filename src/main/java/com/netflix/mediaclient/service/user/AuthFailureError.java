/*
 * Base for the user-agent flows: it stores the handler, the user agent and the profile listener,
 * and gets the context, the account store, the log prefix and the event sender from the user
 * agent. Each value is then kept under a second field name as well. Subclasses only read these
 * protected final fields, and the constructor is the only code here.
 */
package com.netflix.mediaclient.service.user;

import android.content.Context;
import android.os.Handler;

abstract class AuthFailureError {
    protected final Context context;

    protected final EventSender eventSender;

    protected final Handler handler;

    protected final String logPrefix;

    protected final UserStateManager accountStore;

    protected final UserAgentImpl userAgent;

    protected final com.netflix.mediaclient.service.msl.ParseError profileListener;

    // The flows read the fields above under these names.
    protected final String Request$ResourceLocationType;
    protected final UserAgentImpl NoConnectionError;
    protected final UserStateManager NetworkError_3;
    protected final com.netflix.mediaclient.service.msl.ParseError ParseError_3;
    protected final Handler JSONException;
    protected final EventSender AuthFailureError;

    AuthFailureError(Handler handler, UserAgentImpl userAgent, com.netflix.mediaclient.service.msl.ParseError profileListener) {
        this.handler = handler;
        this.userAgent = userAgent;
        this.profileListener = profileListener;
        this.context = userAgent.c_();
        this.accountStore = userAgent.send();
        // The log prefix comes from the account store, so this line must stay after the store is
        // assigned.
        this.logPrefix = this.accountStore.Request$ResourceLocationType();
        this.eventSender = userAgent.TimeoutError();
        // These copies read fields assigned above, so they have to stay below those assignments.
        this.Request$ResourceLocationType = this.logPrefix;
        this.NoConnectionError = userAgent;
        this.NetworkError_3 = this.accountStore;
        this.ParseError_3 = profileListener;
        this.JSONException = handler;
        this.AuthFailureError = this.eventSender;
    }
}
