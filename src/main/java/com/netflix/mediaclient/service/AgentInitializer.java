/*
 * Builds a dependency graph over agents keyed by name, checks it, and answers what a startup
 * sequence asks: which agents can start first, which agents wait on a given one, and whether all
 * are ready. The constructor indexes agents by name and builds the reverse dependency index. It
 * fails if any declared dependency name is unknown. validateDependencies and
 * validateAgentsToInitOnError are separate calls the owner makes; the query methods never run
 * them. The on-error list is kept apart and excluded from the starting set.
 */
package com.netflix.mediaclient.service;

import com.netflix.mediaclient.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class AgentInitializer {
    private static final String TAG = "nf_AgentInitializer";
    /**
     * Keyed by each agent's NoConnectionError() name; a later agent with the same name replaces an
     * earlier one.
     */
    private final Map<String, Agent> agentsByName = new HashMap<>();
    private final List<Agent> agentsToInitOnError = new ArrayList<>();
    /**
     * Scratch stack for the cycle walk; it holds the agents on the current branch.
     */
    private List<Agent> dependencyPath = new ArrayList<>();
    /**
     * Maps a dependency's name to the agents that list it in ParseError().
     */
    private final Map<String, List<Agent>> dependentsByName = new HashMap<>();

    AgentInitializer(List<Agent> agentsToInit, List<Agent> agentsToInitOnError2) {
        Log.ParseError(TAG, "Created %d...", Integer.valueOf(hashCode()));
        if (agentsToInit == null) {
            throw new IllegalArgumentException("validateDependencies: agents list can not be null!");
        }
        Log.ParseError(TAG, "Agents to initialize: %d", Integer.valueOf(agentsToInit.size()));
        for (Agent agent : agentsToInit) {
            this.agentsByName.put(agent.NoConnectionError(), agent);
        }
        this.agentsToInitOnError.addAll(agentsToInitOnError2);
        if (agentsToInitOnError2.isEmpty()) {
            Log.NoConnectionError(TAG, "No agents to initialize on error...");
        }
        registerDependencies(agentsToInit);
    }

    /** Records, for every agent, the agents that depend on it. */
    private void registerDependencies(List<Agent> agentsToInit) {
        for (Agent agent : agentsToInit) {
            for (String dependentName : agent.ParseError()) {
                Agent dependentAgent = this.agentsByName.get(dependentName);
                if (dependentAgent == null) {
                    throw new IllegalArgumentException("Service agent " + dependentName + " is not found!");
                }
                // Example: if A declares [B], A is added under key B, so getDependents("B")
                // returns [A].
                this.dependentsByName.computeIfAbsent(dependentAgent.NoConnectionError(), name -> new ArrayList<>()).add(agent);
                Log.ParseError(TAG, "Service %s added as alert dependency to service %s", agent.NoConnectionError(), dependentAgent.NoConnectionError());
            }
        }
    }

    /**
     * Throws if any on-error agent declares even one dependency name.
     */
    final void validateAgentsToInitOnError() {
        for (Agent agent : this.agentsToInitOnError) {
            if (!agent.ParseError().isEmpty()) {
                throw new IllegalArgumentException("ServiceProviderImpl:init:: agentsToInitOnError cannot have any dependencies!");
            }
        }
    }

    /**
     * For each agent, rejects a dependency on itself, compared ignoring case, then walks each
     * declared dependency looking for cycles.
     */
    final void validateDependencies() {
        for (Agent agent : this.agentsByName.values()) {
            String curAgentName = agent.NoConnectionError();
            if (agent.ParseError().isEmpty()) {
                Log.ParseError(TAG, "No dependency violations for agent %s", curAgentName);
            } else {
                for (String dependencyName : agent.ParseError()) {
                    if (curAgentName.equalsIgnoreCase(dependencyName)) {
                        throw new IllegalArgumentException("Agent can not be dependent on itself!");
                    }
                    Agent dependencyAgent = this.agentsByName.get(dependencyName);
                    if (dependencyName == null) {
                        throw new IllegalArgumentException("Check dependency list for service agent " + agent.NoConnectionError() + ". It declares dependency on " + dependencyName + " and that service agent is not in service provider map!");
                    }
                    checkCircularDependency(curAgentName, dependencyAgent);
                    // Reset so the next walk starts empty.
                    this.dependencyPath.clear();
                }
            }
        }
    }

    /** Walks the dependency chain of the given agent and fails on any cycle back to an agent already visited. */
    private void checkCircularDependency(String curAgentName, Agent dependencyAgent) {
        // Entries are removed once their branch is done. So only true cycles throw, not two
        // branches that reach the same agent.
        this.dependencyPath.add(dependencyAgent);
        // Example: A needs B, B needs C, and C needs B. Checking A pushes B and finds C is neither
        // A nor on the path, so it recurses and pushes C. It then finds B on the path [B, C] and
        // throws, naming B and C. If B needed A instead, the name test here would throw the
        // direct-cycle error first.
        for (String dependentAgentName : dependencyAgent.ParseError()) {
            if (curAgentName.equalsIgnoreCase(dependentAgentName)) {
                throw new IllegalArgumentException("Agents " + curAgentName + " and " + dependencyAgent.NoConnectionError() + " has direct circular dependency! Fix it!");
            }
            Agent nextDependecyAgent = this.agentsByName.get(dependentAgentName);
            if (dependentAgentName == null) {
                throw new IllegalArgumentException("Check dependency list for service agent " + dependencyAgent.NoConnectionError() + ". It declares dependency on " + dependentAgentName + " and that service agent is not in service provider map!");
            } else if (this.dependencyPath.contains(nextDependecyAgent)) {
                throw new IllegalArgumentException("You have circular dependency between " + nextDependecyAgent.NoConnectionError() + " and " + dependencyAgent.NoConnectionError());
            } else {
                checkCircularDependency(curAgentName, nextDependecyAgent);
            }
        }
        this.dependencyPath.remove(this.dependencyPath.size() - 1);
    }

    /**
     * Returns each indexed agent that declares no dependencies and is not in the on-error list, in
     * HashMap order rather than input order. Throws if none qualify, which includes an empty agent
     * list.
     */
    public final List<Agent> getAgentsWithoutDependencies() {
        List<Agent> agentsWithoutDependencies = new ArrayList<>();
        for (Agent service : this.agentsByName.values()) {
            if (!this.agentsToInitOnError.contains(service) && service.ParseError().isEmpty()) {
                agentsWithoutDependencies.add(service);
            }
        }
        if (!agentsWithoutDependencies.isEmpty()) {
            return agentsWithoutDependencies;
        }
        throw new IllegalArgumentException("All service agents had dependencies! Check your configuration!");
    }

    /**
     * Returns the stored list itself rather than a copy. A null or unknown name yields an
     * immutable empty list.
     */
    final List<Agent> getDependents(String agentName) {
        if (agentName == null) {
            return Collections.emptyList();
        }
        List<Agent> dependents = this.dependentsByName.get(agentName);
        if (dependents == null) {
            return Collections.emptyList();
        }
        return dependents;
    }

    /**
     * Returns the internal list, so changes by the caller are seen here.
     */
    final List<Agent> getAgentsToInitOnError() {
        return this.agentsToInitOnError;
    }

    /**
     * Stops at the first agent whose ServerError() is false; with no agents it returns true.
     */
    final boolean allAgentsReady() {
        for (Agent agent : this.agentsByName.values()) {
            if (!agent.ServerError()) {
                return false;
            }
        }
        return true;
    }
}
