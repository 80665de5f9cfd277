/*
 * Sets up the Logger singleton and fills it with device context. initLogger installs a new valueOf
 * as the logger, adds context, and then reports a stored last crash as LastAppCrashed if the crash
 * carries the needed data. addContext may first open a performance-test session, then adds device,
 * OS, time zone, screen, app and SDK version, engagement and, when present, Esn contexts.
 * pftSession is static, so once it holds a session id, later calls start no new session.
 */
package com.netflix.mediaclient.service.logging;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;

import com.netflix.cl.Logger;
import com.netflix.cl.model.context.Device;
import com.netflix.cl.model.context.Esn;
import com.netflix.cl.model.context.OsVersion;
import com.netflix.cl.model.context.ScreenResolution;
import com.netflix.cl.model.context.TimeZone;
import com.netflix.cl.model.context.game.EngagementState;
import com.netflix.cl.model.context.game.GameAppVersion;
import com.netflix.cl.model.context.game.GameSdkVersion;
import com.netflix.cl.model.event.discrete.LastAppCrashed;
import com.netflix.cl.model.event.session.action.pft.RunTest;
import com.netflix.cl.model.game.EngagementType;
import com.netflix.cl.model.pft.RunType;
import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.util.canSendEvent;
import com.netflix.mediaclient.util.start;

import java.util.Date;

public final class NoConnectionError {

    private static final String TAG = "nf_log_cl";
    private static final String TAG_EX = "nf_log_ex";

    private static Long pftSession;

    /**
     * Synchronized, so calls made at the same time run one after another. Each call still creates
     * and installs a new valueOf.
     */
    public static synchronized valueOf initLogger(Context context) {
        Log.NoConnectionError(TAG, "Set platform implementation to logger...");
        valueOf logger = new valueOf();
        Logger.INSTANCE.start(logger);
        // Runs after start, so the contexts go to the logger that was just installed.
        addContext(context);
        com.netflix.android.volley.a.NetworkError lastError = Request.NoConnectionError(context);
        // A null result means there is no stored crash to report.
        if(lastError != null) {
            Log.ParseError(TAG_EX, "last crash exist, report! %s", lastError);
            if(lastError.NoConnectionError() != null){
                Logger.INSTANCE.logEvent(new LastAppCrashed(lastError.NoConnectionError()));
            } else {
                Log.NoConnectionError(TAG_EX, "Missing CLv2 of last crash. Can not report!");
            }
        }
        return logger;
    }

    /** initLogger under the name the platform factory calls. */
    public static valueOf JSONException(Context context) {
        return initLogger(context);
    }

    public static void addContext(Context context) {
        startPftSession(context);
        // The test session is opened first, so it exists before any other context is added.
        Logger.INSTANCE.addContext(new Device(com.netflix.mediaclient.service.deviceauth.a.NetworkError.NoConnectionError()));
        String osVersion = String.valueOf(Build.VERSION.SDK_INT);
        Logger.INSTANCE.addContext(new OsVersion(osVersion));
        // getOffset gives the zone's offset from UTC at this moment, in milliseconds and including
        // daylight saving; UTC+1 during summer time yields 7200000.
        Logger.INSTANCE.addContext(new TimeZone(Long.valueOf(java.util.TimeZone.getDefault()
                .getOffset(new Date().getTime()))));
        DisplayMetrics displayMetrics = com.netflix.mediaclient.util.NetworkError.NetworkError(context);
        // Screen resolution is added only when metrics are available.
        if(displayMetrics != null) {
            Logger.INSTANCE
                    .addContext(new ScreenResolution(
                            Long.valueOf(displayMetrics.widthPixels),
                            Long.valueOf(displayMetrics.heightPixels)
                    ));
        }
        Logger.INSTANCE.addContext(new GameAppVersion(com.netflix.mediaclient.util.ParseError.NoConnectionError(context)));
        // Fixed string literal sent as the SDK version.
        Logger.INSTANCE.addContext(new GameSdkVersion("0.12.2+13.0db002b4"));
        // Engagement is always reported as active.
        Logger.INSTANCE.addContext(new EngagementState(EngagementType.active));

        String esn = canSendEvent.NoConnectionError(context, "nf_drm_esn", null);
        // Esn context is added only when this check on the looked-up value passes.
        if (start.ParseError(esn)) {
            Logger.INSTANCE.addContext(new Esn(esn));
        }
    }

    private static void startPftSession(Context context) {
        String pftScenario = canSendEvent.NoConnectionError(context, "pft_scenario", null);
        String pftRunId = canSendEvent.NoConnectionError(context, "pft_id", null);
        Log.JSONException(TAG, "pftSession " + pftSession + " pftRunId " + pftRunId + " pftScenario: " + pftScenario);
        // All three conditions must hold. For example, a scenario with a null run id starts
        // nothing, and a second call after a session id is stored starts nothing either.
        if (pftSession == null && pftScenario != null && pftRunId != null) {
            // A development-type run that sets only the run id and scenario; the other fields are
            // null.
            RunTest pftTestRun = new RunTest(null, null, RunType.development, pftRunId, pftScenario, null, null);
            pftSession = Logger.INSTANCE.startSession(pftTestRun);
            Log.NoConnectionError(TAG, "pft session id: " + pftSession);
            Log.NoConnectionError(TAG, "pft run id: " + pftRunId);
        }
    }

}
