/*
 * Selects a profile by first checking the profile id and the credential user id, then sending an
 * asynchronous switch request whose reply is handled in onProfileSwitched. On success, identifiers
 * from the reply are copied onto the resolved profile and saved to the store. On failure, the
 * error code and token state decide whether an MSL logout is requested. Every outcome, whether it
 * ends early or after the reply, goes through finishSelection, which logs the status and passes it
 * on with the callback.
 */
package com.netflix.mediaclient.service.user;

import android.os.Handler;

import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.StatusCode;
import com.netflix.mediaclient.android.app.Status;
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile;
import com.netflix.mediaclient.util.start;

/**
 * A class to encapsulate all of the logic and dependencies related to switching/selecting a profile
 */
public final class SelectProfileFlow extends AuthFailureError implements ProfileSelector
{
    /**
     * Logging dependency whose valueOf is invoked just before each switch request is sent.
     */
    private final com.netflix.mediaclient.service.logging.JSONException loggingProvider;

    /**
     * Handler, user agent and store go to the base class; only the logging provider is kept here.
     */
    public SelectProfileFlow(Handler handler, UserAgentImpl userAgent, com.netflix.mediaclient.service.msl.ParseError agentStore, com.netflix.mediaclient.service.logging.JSONException loggingProvider)
    {
        super(handler, userAgent, agentStore);
        this.loggingProvider = loggingProvider;
    }

    @Override
    public final void JSONException(final String str, final String str2, final UserAgentCallback userAgentCallback)
    {
        // The profile is looked up first; an unknown id ends the flow at once with the
        // handleExclusiveSession status and no message.
        final UserProfile userProfile = NetworkError_3.ParseError(str);
        if (userProfile == null)
        {
            Log.NetworkError("nf_userAgent_FlowProfile", "Unknown profile ID: %s ", new Object[] {
                str
            });
            finishSelection(com.netflix.mediaclient.android.app.ParseError.handleExclusiveSession, userAgentCallback, null);
            return;
        }
        if (str == null)
        {
            Log.NetworkError("nf_userAgent_FlowProfile", "ProfileId can not ba null!");
            finishSelection(com.netflix.mediaclient.android.app.ParseError.handleExclusiveSession, userAgentCallback, null);
            return;
        }
        // The credential user id comes from the store's current entry and is sent together with
        // the profile id.
        final String s = NetworkError_3.ParseError().ParseError();
        // If the credential user id fails this check, the flow ends with the same error status and
        // no request is sent.
        if (start.NoConnectionError(s))
        {
            Log.NetworkError("nf_userAgent_FlowProfile", "Unknown credentialUserId: %s", new Object[] {
                s
            });
            finishSelection(com.netflix.mediaclient.android.app.ParseError.handleExclusiveSession, userAgentCallback, null);
            return;
        } else
        {
            loggingProvider.valueOf();
            // Called once the profile switch request completes
            com.netflix.mediaclient.service.user.b.Request.NoConnectionError switchCallback = (status, jSONException, s1) ->
                    onProfileSwitched(userProfile, str, str2, userAgentCallback, status, jSONException, s1);
            // The callback captures the resolved profile and both input strings, so the reply
            // updates that same profile object.
            ParseError_3.ParseError(s, str);
            (new com.netflix.mediaclient.service.user.b.Request(str, str2, ParseError_3.NetworkError(), switchCallback)).AuthFailureError();
            return;
        }
    }

    /**
     * All exit paths end here: the status is logged, then passed to both loggers together with the
     * callback and the optional message s.
     */
    private void finishSelection(Status status, UserAgentCallback userAgentCallback, String s)
    {
        Log.NetworkError("nf_userAgent_FlowProfile", "selectProfileEnded %s", new Object[] {
            status
        });
        Logger.ParseError(JSONException, status, s, NetworkError_3.NoConnectionError(), userAgentCallback);
        ExtLogger.NoConnectionError(JSONException, NoConnectionError.VolleyError(), status);
    }

    private void onProfileSwitched(UserProfile userProfile, String s, String s1, UserAgentCallback userAgentCallback, Status status, com.netflix.mediaclient.service.user.b.Request.JSONException jsonexception, String s2)
    {
        // Success needs both a successful status and a non-null reply; a successful status with no
        // reply is handled as a failure below.
        if (status.NetworkError() && jsonexception != null)
        {
            Log.ParseError("nf_userAgent_FlowProfile", "Profile switched: %s", new Object[] {
                jsonexception.toString()
            });
            userProfile.setGamerProfileId(jsonexception.JSONException());
            userProfile.setLoggingId(jsonexception.AuthFailureError());
            userProfile.setGamerAccessToken(jsonexception.ParseError());
            userProfile.setUcid(jsonexception.NetworkError());
            // The store is updated with s and s1, then with the profile that now holds the new
            // identifiers.
            NetworkError_3.NetworkError(s, s1);
            NetworkError_3.NetworkError(s, userProfile);
            finishSelection(status, userAgentCallback, null);
            return;
        }
        // Default status, reported only when neither specific branch below keeps the real one.
        Status status1 = com.netflix.mediaclient.android.app.ParseError.shouldSample;
        // An authentication error requests a logout but still reports the real failure status.
        if (status.ParseError() == StatusCode.NGP_PROFILE_SWITCH_AUTHENTICATION_ERROR)
        {
            Log.NetworkError("nf_userAgent_FlowProfile", "profile switch failed with %s", new Object[] {
                status
            });
            NoConnectionError.requestMslLogout();
            status1 = status;
        } else
        if (NetworkError_3.JSONException())
        {
            // The store still reports a user id token, so the real status is reported and no
            // logout is requested.
            Log.NoConnectionError("nf_userAgent_FlowProfile", "We have UserID token, continue and report an error");
            status1 = status;
        } else
        {
            // Without a token, a logout is requested and the default shouldSample status replaces
            // the real one.
            Log.NetworkError("nf_userAgent_FlowProfile", "We do NOT have UserID token, log user out, we are in wrong state");
            NoConnectionError.requestMslLogout();
        }
        // Only failure paths forward the reply message s2; success passes null.
        finishSelection(status1, userAgentCallback, s2);
    }
}
