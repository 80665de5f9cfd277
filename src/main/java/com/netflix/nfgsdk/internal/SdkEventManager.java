/*
 * Fans SDK events out to a set of registered handlers and logs them through Logger. The
 * constructor only registers an agent-ready listener; when the session agent is ready, bindSession
 * stores it, adds it as a handler, registers the network listener with the platform and subscribes
 * to UI visibility changes. Visibility changes are routed to onNetflixUiVisible or
 * onNetflixUiHidden, which start and end a logger UI session. Every method copies session into a
 * local before use, because the agent callbacks can set or clear it at any time.
 */
package com.netflix.nfgsdk.internal;

import androidx.annotation.NonNull;

import com.netflix.android.api.events.NetflixSdkEventHandler;
import com.netflix.android.api.netflixsdk.NetflixSdkState;
import com.netflix.cl.Logger;
import com.netflix.cl.model.AppView;
import com.netflix.cl.model.event.discrete.game.PlayerStateEvent;
import com.netflix.cl.model.event.session.NavigationLevel;
import com.netflix.games.events.InGameEvent;
import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.service.Agent;
import com.netflix.mediaclient.service.AgentReadyListener;
import com.netflix.mediaclient.service.NetflixPlatform;
import com.netflix.mediaclient.service.NetflixPlatformProvider;
import com.netflix.mediaclient.ui.UiVisibilityManager;
import com.netflix.mediaclient.util.init;
import com.netflix.nfgsdk.internal.i.AuthFailureError;
import com.netflix.nfgsdk.internal.h.NoConnectionError;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * An implementation of {@link NetflixSdkEventHandler} that iterates over a set
 * of event handlers and propagates events down to them.
 */
public final class SdkEventManager implements NetflixSdkEventHandler {

    /**
     * A concurrent key set lets handlers be added on another thread while an event loop iterates;
     * iteration is weakly consistent and never throws ConcurrentModificationException, and adding
     * the same handler twice has no effect.
     */
    private final Set<NetflixSdkEventHandler> handlers = ConcurrentHashMap.newKeySet();
    /**
     * Null until the agent is ready, and set back to null if the agent fails.
     */
    private AuthFailureError session;
    /**
     * Non-null only between a visible event and the following hidden event.
     */
    private Long uiSessionId = null;

    public SdkEventManager(final NetflixPlatform platform) {
        NetflixPlatformProvider.INSTANCE.registerAgentReadyListener(AuthFailureError.class, new AgentReadyListener() {

            @Override
            public void onReady(Agent agent) {
                bindSession((AuthFailureError) agent);
            }

            void bindSession(AuthFailureError session) {
                SdkEventManager.this.session = session;
                // The session itself becomes a handler, so it receives every later user-state and
                // UI event.
                addHandler(SdkEventManager.this.session);
                platform.NetworkError().ParseError().NoConnectionError(networkListener);
                // Field initializers run before the constructor body, so both listener fields are
                // already set by the time this callback can run.
                UiVisibilityManager.INSTANCE.registerUiVisibilityChangeListener(uiVisibilityListener);
            }

            @Override
            public void onFailed() {
                // Clearing the field stops token lookups and network forwarding, but a session
                // added to handlers earlier stays there.
                session = null;
            }
        });
    }

    private void onUiVisibilityChanged(boolean visible) {
        Log.NoConnectionError("nf_eventMgr", "onNetflixUiVisibilityChange %b", visible);
        if (visible) {
            onNetflixUiVisible();
        } else {
            onNetflixUiHidden();
        }
    }

    @Override
    public final void onUserStateChange(@NonNull NetflixSdkState state) {
        init.AuthFailureError();
        Log.NoConnectionError("nf_eventMgr", "sending onUserStateChange.");
        // A local copy means a concurrent clear between the null check and the call cannot cause a
        // NullPointerException; with no session the token is null.
        AuthFailureError currentSession = session;
        String loginToken = currentSession != null ? currentSession.TimeoutError() : null;
        String currentPlayerId = null;
        String previousPlayerId = null;
        // Either profile may be absent; the matching player id is then logged as null.
        if (state.currentProfile != null) {
            currentPlayerId = state.currentProfile.playerId;
        }
        if(state.previousProfile != null) {
            previousPlayerId = state.previousProfile.playerId;
        }
        Logger.INSTANCE.logEvent(new PlayerStateEvent(currentPlayerId, previousPlayerId, loginToken));

        for (final NetflixSdkEventHandler handler : handlers) {
            handler.onUserStateChange(state);
        }
    }

    @Override
    public final void onNetflixUiVisible() {
        init.AuthFailureError();
        Log.NoConnectionError("nf_eventMgr", "sending onNetflixUiVisible.");
        // The returned session id is kept so onNetflixUiHidden can end this exact session.
        uiSessionId = Logger.INSTANCE.startSession(new NavigationLevel(AppView.ngdpUi, null));
        for (final NetflixSdkEventHandler handler : handlers) {
            handler.onNetflixUiVisible();
        }
    }

    @Override
    public final void onNetflixUiHidden() {
        init.AuthFailureError();
        Log.NoConnectionError("nf_eventMgr", "sending onNetflixUiHidden.");
        // stop UI session
        if (uiSessionId != null) {
            Logger.INSTANCE.endSession(uiSessionId);
            uiSessionId = null;
        }

        for (final NetflixSdkEventHandler handler : handlers) {
            handler.onNetflixUiHidden();
        }
    }

    /**
     * Logs a game's in-game event under the session's gameplay id, as onUserStateChange does; an
     * event over the size cap throws IllegalArgumentException.
     */
    public final void logInGameEvent(@NonNull InGameEvent event) {
        AuthFailureError currentSession = session;
        // With no bound session the event is built with a null token.
        Logger.INSTANCE.logEvent(NoConnectionError.fromEvent(event, currentSession != null ? currentSession.TimeoutError() : null));
    }

    /**
     * Adds a new event handler.
     */
    public final void addHandler(final NetflixSdkEventHandler eventHandler) {
        handlers.add(eventHandler);
    }

    /**
     * Bound method reference; visibility callbacks all route through onUiVisibilityChanged.
     */
    private final UiVisibilityManager.UiVisibilityListener uiVisibilityListener = SdkEventManager.this::onUiVisibilityChanged;

    private final com.netflix.mediaclient.android.app.NetworkError.JSONException networkListener =
            new com.netflix.mediaclient.android.app.NetworkError.JSONException() {

                @Override
                public void ParseError(com.netflix.mediaclient.android.app.NetworkError networkError) {
                    // Forwards this network callback to the session's valueOf; with no session it
                    // is dropped without logging, unlike the background callback below.
                    AuthFailureError currentSession = session;
                    if (currentSession != null) {
                        currentSession.valueOf();
                    }
                }

                @Override
                public void AuthFailureError(com.netflix.mediaclient.android.app.NetworkError networkError) {
                    Log.NoConnectionError("nf_eventMgr", "onBackground:: received");
                    AuthFailureError currentSession = session;
                    if (currentSession != null) {
                        Log.NoConnectionError("nf_eventMgr", "onBackground:: received and passed to session!");
                        // The background callback reaches the session through values(); a missing
                        // session is only logged.
                        currentSession.values();
                    } else {
                        Log.AuthFailureError("nf_eventMgr", "onBackground:: received, session missing!");
                    }
                }
            };

}
