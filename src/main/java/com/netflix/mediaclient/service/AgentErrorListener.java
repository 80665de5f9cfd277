/*
 * Callback through which an agent reports a failure along with its status.
 */
package com.netflix.mediaclient.service;

import com.netflix.mediaclient.android.app.Status;

public interface AgentErrorListener {
    void onAgentError(Agent serviceAgent, Status status);
}
