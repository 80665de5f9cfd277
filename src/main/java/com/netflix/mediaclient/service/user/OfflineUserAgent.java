/*
 * Decides the result of a profile switch made while offline, using only data already held on the
 * device, and reports it through finishSelectProfile. The profile is looked up by ID first. An
 * unknown profile, a null ID, or a profile without both a gamer profile ID and a logging ID ends
 * the attempt at once. Otherwise, if the ID passes the ParseError_3 check, a current user ID is
 * required and a PIN-locked profile must match its stored PIN. On success the event logger is
 * called, the switch is recorded and a success status is sent; each failure is mapped to its own
 * status.
 */
package com.netflix.mediaclient.service.user;

import android.os.Handler;

import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.android.app.ParseError;
import com.netflix.mediaclient.android.app.Status;
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile;
import com.netflix.mediaclient.util.start;

/**
 * Offline profile selector; the constructor passes the handler, user agent and MSL object to the
 * superclass and keeps the event logger for this class.
 */
final class OfflineUserAgent extends AuthFailureError implements ProfileSelector {
    /**
     * Called only once the profile and PIN checks have all passed, just before the switch is
     * recorded.
     */
    private final com.netflix.mediaclient.service.logging.JSONException eventLogger;

    OfflineUserAgent(Handler serviceHandler, UserAgentImpl userAgent, com.netflix.mediaclient.service.msl.ParseError userLoginMsl, com.netflix.mediaclient.service.logging.JSONException logger) {
        super(serviceHandler, userAgent, userLoginMsl);
        this.eventLogger = logger;
    }

    @Override
    public final void JSONException(String profileId, String pin, UserAgentCallback callback) {
        boolean isPinVerified;
        Log.NetworkError("nf_userAgent_FlowProfileOffline", "Trying to switch to profile ID when offline: %s ", profileId);
        UserProfile profileToSwitch = NetworkError_3.ParseError(profileId);
        StringBuilder sb;
        if (profileToSwitch == null) {
            Log.NetworkError("nf_userAgent_FlowProfileOffline", "Unknown profile ID: %s ", profileId);
            finishSelectProfile(ParseError.handleExclusiveSession, callback);
        } else if (profileId == null) {
            Log.NetworkError("nf_userAgent_FlowProfileOffline", "ProfileId can not ba null!");
            finishSelectProfile(ParseError.handleExclusiveSession, callback);
        } else if (profileToSwitch.getGamerProfileId() == null || profileToSwitch.getLoggingId() == null) {
            sb = new StringBuilder();
            sb.append("Unknown game profile ID or logging ID, we can not switch when offline: %s ");
            Log.NetworkError("nf_userAgent_FlowProfileOffline", sb.toString(), profileId);
            finishSelectProfile(ParseError.reportOnDiscreteEvent, callback);
        } else if (ParseError_3.ParseError(profileId)) {
            String currentUserId = NetworkError_3.ParseError().ParseError();
            // A current user ID that fails this check ends the flow before any PIN is compared.
            if (start.NoConnectionError(currentUserId)) {
                Log.NetworkError("nf_userAgent_FlowProfileOffline", "Unknown credentialUserId: %s", currentUserId);
                finishSelectProfile(ParseError.handleExclusiveSession, callback);
                return;
            }
            if (profileToSwitch.isProfilePinLocked()) {
                String profilePin = NetworkError_3.NetworkError(profileToSwitch);
                // A stored PIN of null counts as a mismatch, so a locked profile with nothing
                // stored cannot be opened offline. For example, stored "1234" and given "1243"
                // gives false and leads to removeIfExclusiveContext.
                if (profilePin == null || !profilePin.equals(pin)) {
                    isPinVerified = false;
                    Log.NetworkError("nf_userAgent_FlowProfileOffline", "Account is pin protected, but pin is NOT matched, abort!");
                } else {
                    isPinVerified = true;
                    Log.NoConnectionError("nf_userAgent_FlowProfileOffline", "Account is pin protected, pin is matched, proceed!");
                }
            } else {
                isPinVerified = true;
                Log.NoConnectionError("nf_userAgent_FlowProfileOffline", "Account is NOT pin protected, proceed!");
            }
            // The logger call comes before the switch is recorded, and the success status is sent
            // only after both.
            if (isPinVerified) {
                this.eventLogger.valueOf();
                NetworkError_3.NetworkError(profileId, profileToSwitch);
                finishSelectProfile(ParseError.NoConnectionError, callback);
                return;
            }
            finishSelectProfile(ParseError.removeIfExclusiveContext, callback);
        } else {
            sb = new StringBuilder();
            sb.append("We do not have user ID token, we can not switch when offline: %s ");
            Log.NetworkError("nf_userAgent_FlowProfileOffline", sb.toString(), profileId);
            finishSelectProfile(ParseError.dumpEvent, callback);
        }
    }

    /**
     * Logs the status, then hands it to Logger with the inherited JSONException field, a null
     * value and the callback, and finally to ExtLogger.
     */
    private void finishSelectProfile(Status status, UserAgentCallback callback) {
        Log.NetworkError("nf_userAgent_FlowProfileOffline", "selectProfileEnded %s", status);
        Logger.ParseError(this.JSONException, status, null, NetworkError_3.NoConnectionError(), callback);
        ExtLogger.NoConnectionError(this.JSONException, NoConnectionError.VolleyError(), status);
    }
}
