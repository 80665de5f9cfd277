/*
 * Turns app and UI state changes into engagement logging: game start and stop reports through the
 * event sender, app state change events, and a heartbeat repeated while the app is in the
 * foreground. The constructor reads the current state, registers a Netflix UI visibility listener,
 * reports a start if the conditions already hold and posts the first heartbeat. gameInProgress
 * keeps starts and stops from repeating across the listener, onForeground, onBackground and
 * updateGameState. Each of these refreshes userSignedIn from the user agent first.
 */
package com.netflix.nfgsdk.internal.i;

import android.os.Handler;

import com.netflix.cl.Logger;
import com.netflix.cl.model.context.game.EngagementState;
import com.netflix.cl.model.event.discrete.AppHeartbeat;
import com.netflix.cl.model.event.discrete.game.AppStateChanged;
import com.netflix.cl.model.game.AppStateType;
import com.netflix.cl.model.game.EngagementType;
import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.service.ParseError;
import com.netflix.mediaclient.service.user.UserAgent;
import com.netflix.nfgsdk.a.JSONException;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Log discrete events and heartbeats based on NGP states of the SDK.
 */
public final class GameSessionLogger {
    private static final String TAG = "nf_gameSession_logging";
    /**
     * Delay between heartbeats, 60 seconds as 60000 ms; also the wait before the first heartbeat
     * after a return to the foreground.
     */
    private static long HEARTBEAT_INTERVAL_MS = TimeUnit.SECONDS.toMillis(60);

    private final Handler handler;
    private final Runnable heartbeatRunnable = this::sendHeartbeat;
    private final com.netflix.msl.client.a.NoConnectionError eventSender;
    private JSONException gameSession;
    /**
     * True while the Netflix UI is shown; a hidden notice while it is already false only logs.
     */
    private boolean netflixUiOnTop;
    private AtomicBoolean gameUiOnTop = new AtomicBoolean(false);
    /**
     * True between a reported start and its matching stop, so no start or stop is sent twice in a
     * row.
     */
    private AtomicBoolean gameInProgress = new AtomicBoolean(false);
    private UserAgent userAgent;
    private com.netflix.mediaclient.android.app.NetworkError appState;
    private boolean userSignedIn;
    private boolean appInForeground;

    /**
     * The first method marks the Netflix UI on top and stops a game in progress for an active
     * profile. The second clears that mark and may start a game.
     */
    private JSONException.NoConnectionError uiListener = new JSONException.NoConnectionError() {
        @Override
        public void NoConnectionError() {
            userSignedIn = userAgent.isCurrentProfileActivated();
            if (gameInProgress.get() && userSignedIn) {
                gameUiOnTop.set(false);
                Log.ParseError(TAG, "%s:: Game stopped for logging purpose...",
                        "onNetflixUiVisible");
                eventSender.AuthFailureError();
                gameInProgress.set(false);
            } else {
                Log.ParseError(TAG, "onNetflixUiVisible:: Netflix UI is already visible: %b",
                        netflixUiOnTop);
            }
            netflixUiOnTop = true;
        }

        @Override
        public void JSONException() {
            userSignedIn = userAgent.isCurrentProfileActivated();
            Log.ParseError(TAG, "onNetflixUiHidden: netflixUiOnTop: %b, gameUiOnTop: %b, profile activate: %b, game in progress: %b",
                    netflixUiOnTop, gameUiOnTop.get(), userSignedIn, gameInProgress.get());
            if (netflixUiOnTop) {
                // Only start the game if the game UI wasn't already on top, the profile is active and no game is in progress
                if (!gameUiOnTop.getAndSet(true) && userSignedIn && !gameInProgress.get()) {
                    Log.ParseError(TAG, "%s:: Game started for logging purpose...", "onNetflixUiHidden");
                    eventSender.ParseError();
                    gameInProgress.set(true);
                } else {
                    Log.ParseError(TAG, "onNetflixUiHidden:: Netflix UI was visible AND game UI was visible. Profile select after login. User signed in: %b, profile activated:%b", userAgent.isUserLoggedIn(), userAgent.isCurrentProfileActivated());
                }
            } else {
                Log.NoConnectionError(TAG, "onNetflixUiHidden:: Netflix UI is already hidden");
            }

            netflixUiOnTop = false;
        }
    };

    public GameSessionLogger(ParseError netflixService, com.netflix.msl.client.a.NoConnectionError eventSender) {
        this.eventSender = eventSender;

        this.handler = new Handler(netflixService.NetworkError().getLooper());

        this.appState = netflixService.ParseError();
        this.gameSession = netflixService.NoConnectionError();
        gameSession.NoConnectionError(uiListener);

        userAgent = netflixService.AuthFailureError(UserAgent.class);
        userSignedIn = userAgent.isCurrentProfileActivated();

        appInForeground = appState.ParseError();
        // For example, signed in, foregrounded and a count of 1 reports a start and marks the game
        // UI on top, while a count of 0 reports nothing.
        boolean hasActivity = appState.NetworkError() > 0;
        Log.ParseError(TAG, "User signed in: %b, app in foreground: %b, any activity: %b",
                userSignedIn, appInForeground, hasActivity);
        if (userSignedIn && appInForeground && hasActivity) {
            Log.NoConnectionError(TAG, "SDK started:: Game started for logging purpose");
            gameUiOnTop.set(true);
            Log.ParseError(TAG, "%s:: Game started for logging purpose...", "reportInitState");
            this.eventSender.ParseError();
            gameInProgress.set(true);
        }

        // Start heartbeats right away
        handler.post(heartbeatRunnable);
        // Reports the current app state with none as the previous one, since no earlier state is
        // known here.
        AppStateType appStateReportedBackToTheNewRunningSDk = appState.ParseError() ? AppStateType.foregrounded : AppStateType.backgrounded;

        Logger.INSTANCE.logEvent(new AppStateChanged(eventSender.JSONException(),
                appStateReportedBackToTheNewRunningSDk, AppStateType.none)
        );
    }

    private void sendHeartbeat() {
        // Drops any other pending run first, so a run posted by onForeground while one was already
        // pending collapses into a single chain.
        handler.removeCallbacks(heartbeatRunnable);

        // In the background nothing is rescheduled, and the chain stops until onForeground posts
        // it again.
        if (appState.ParseError()) {
            Logger.INSTANCE.logEvent(new AppHeartbeat());
            this.eventSender.NetworkError();
            handler.postDelayed(heartbeatRunnable, HEARTBEAT_INTERVAL_MS);
        }
    }

    public final void onForeground() {
        userSignedIn = userAgent.isCurrentProfileActivated();
        Log.NoConnectionError(TAG, "AppStateChanged:: Changing app state from background to foreground");
        appInForeground = true;

        Logger.INSTANCE.addContext(new EngagementState(EngagementType.active));
        Logger.INSTANCE.logEvent(new AppStateChanged(this.eventSender.JSONException(), AppStateType.foregrounded, AppStateType.backgrounded));

        // Restarts the heartbeat chain; the first beat after returning comes one interval later,
        // not at once.
        handler.postDelayed(heartbeatRunnable, HEARTBEAT_INTERVAL_MS);

        // Resumes a game stopped by onBackground only when the game UI was on top and the profile
        // is active.
        if (gameUiOnTop.get() && userSignedIn && !gameInProgress.get()) {
            Log.ParseError(TAG, "%s:: Game started for logging purpose...", "onForeground");
            this.eventSender.ParseError();
            gameInProgress.set(true);
        }
    }

    public final void onBackground() {
        userSignedIn = this.userAgent.isCurrentProfileActivated();

        Log.NoConnectionError(TAG, "AppStateChanged:: Changing app state from foreground to background");
        appInForeground = false;

        // Stops only for an active profile; otherwise gameInProgress keeps its value.
        if (userSignedIn && gameInProgress.get()) {
            Log.ParseError(TAG, "%s:: Game stopped for logging purpose...", "onBackground");
            this.eventSender.AuthFailureError();
            gameInProgress.set(false);
        }

        Logger.INSTANCE.addContext(new EngagementState(EngagementType.inactive));
        Logger.INSTANCE.logEvent(new AppStateChanged(this.eventSender.JSONException(), AppStateType.backgrounded, AppStateType.foregrounded));
    }

    /**
     * Reports only when the sign-in state changes. True to false stops a game in progress, and
     * false to true starts one if none is running. No change reports nothing.
     */
    public final void updateGameState() {
        boolean userSignedInOld = userSignedIn;

        userSignedIn = this.userAgent.isCurrentProfileActivated();

        Log.ParseError(TAG, "User was signed in %b, user is now signed in %b", userSignedInOld, userSignedIn);

        if (userSignedInOld && !userSignedIn) {
            Log.NoConnectionError(TAG, "SignedOut use case, report GameplayStop if it is not");
            if (gameInProgress.get()) {
                Log.ParseError(TAG, "%s:: Game stopped for logging purpose...", "updateGameState:: SignedOut use case");
                this.eventSender.AuthFailureError();
                gameInProgress.set(false);
            }
        } else if (!userSignedInOld && userSignedIn) {
            Log.NoConnectionError(TAG, "SignedIn use case, report GameplayStart if it is not");
            if (!gameInProgress.get()) {
                Log.ParseError(TAG, "%s:: Game started for logging purpose...", "updateGameState:: SignedIn use case");
                this.eventSender.ParseError();
                gameInProgress.set(true);
            }
        }
    }

    /**
     * The same id that is attached to each AppStateChanged event built here.
     */
    public final String getSessionId() {
        return this.eventSender.JSONException();
    }
}
