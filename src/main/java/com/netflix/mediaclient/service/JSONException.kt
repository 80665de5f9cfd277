package com.netflix.mediaclient.service

/** The name the agents and their callers give BaseAgent. */
typealias JSONException = BaseAgent
