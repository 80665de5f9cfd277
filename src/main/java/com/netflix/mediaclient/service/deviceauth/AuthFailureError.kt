package com.netflix.mediaclient.service.deviceauth

/** The endpoint registry, as the network agent names it. */
typealias AuthFailureError = EndpointRegistry
