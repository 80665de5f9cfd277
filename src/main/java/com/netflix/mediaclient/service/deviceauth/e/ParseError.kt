package com.netflix.mediaclient.service.deviceauth.e

/** The device authorization error reporter, as the platform factory names it. */
typealias ParseError = DeviceAuthErrorReporter
