package com.netflix.mediaclient.service

/** The name the agents and their callers give BaseAgent. */
typealias JSONException = BaseAgent

/** The synthetic allocation agent, as the factory names it. */
typealias TimeoutError = SyntheticAllocationAgent
