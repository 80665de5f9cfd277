/*
 * Each method forwards to the one AgentInitializer built in the constructor, so all calls share
 * that initializer's state. The class adds no logic of its own.
 */
package com.netflix.mediaclient.service;

import java.util.List;

/**
 * AgentInitializer under the names NetflixPlatformImpl calls.
 */
final class NetworkError {
    private final AgentInitializer initializer;

    /**
     * The unchecked cast widens List<? extends Agent> to List<Agent> for AgentInitializer's
     * constructor; the cast itself copies nothing.
     */
    @SuppressWarnings("unchecked")
    NetworkError(List<? extends Agent> agentsToInit, List<? extends Agent> agentsToInitOnError) {
        this.initializer = new AgentInitializer((List<Agent>) agentsToInit, (List<Agent>) agentsToInitOnError);
    }

    void AuthFailureError() {
        initializer.validateAgentsToInitOnError();
    }

    void NetworkError() {
        initializer.validateDependencies();
    }

    List<Agent> JSONException() {
        return initializer.getAgentsWithoutDependencies();
    }

    List<Agent> ParseError(String agentName) {
        return initializer.getDependents(agentName);
    }

    List<Agent> NoConnectionError() {
        return initializer.getAgentsToInitOnError();
    }

    boolean ParseError() {
        return initializer.allAgentsReady();
    }
}
