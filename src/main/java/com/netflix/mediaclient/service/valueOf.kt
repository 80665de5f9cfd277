package com.netflix.mediaclient.service

/** The game features agent under the name the platform factory and achievements use. */
typealias valueOf = GameFeaturesAgent
