/*
 * Agent contract that sends events, starts or resets a session, closes, and exposes a config and a
 * timestamp.
 */
package com.netflix.mediaclient.service.logging;

import com.netflix.mediaclient.service.Agent;

public interface LoggingAgent extends Agent {
    public void sendEvents();

    public void startSession();

    public void resetSession();

    public com.netflix.mediaclient.d.JSONException getConfig();

    public void close();

    public long getTimestamp();
}
