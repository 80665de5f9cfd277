/*
 * Contract for a game session: SDK event handling, the game id, game and Netflix UI state, a
 * game-access callback, and start, stop and release.
 */
package com.netflix.nfgsdk.internal.i;

import com.netflix.android.api.events.NetflixSdkEventHandler;
import com.netflix.mediaclient.service.Agent;

public interface GameSession extends NetflixSdkEventHandler, Agent {
    String getGameId();

    boolean isGameInProgress();

    boolean isNetflixUiOnTop();

    void release();

    void setGameAccessCallback(GameAccessCallback callback);

    void start();

    void stop();
}
