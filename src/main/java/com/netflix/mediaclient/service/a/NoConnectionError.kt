package com.netflix.mediaclient.service.a

/** The SDK config agent, as the platform factory names it. */
typealias NoConnectionError = SdkConfigAgent
