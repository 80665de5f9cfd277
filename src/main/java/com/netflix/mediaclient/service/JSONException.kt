package com.netflix.mediaclient.service

/** The name the agents and their callers give BaseAgent. */
typealias JSONException = BaseAgent

/** The game features agent, as the factory and the achievements code name it. */
typealias valueOf = GameFeaturesAgent

/** The synthetic allocation agent, as the factory names it. */
typealias TimeoutError = SyntheticAllocationAgent
