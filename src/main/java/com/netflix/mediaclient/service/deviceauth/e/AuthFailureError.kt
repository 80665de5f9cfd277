package com.netflix.mediaclient.service.deviceauth.e

import com.netflix.mediaclient.StatusCode

/**
 * The device authorization error handler the platform factory gives the device-auth and MSL
 * agents; NoConnectionError is reportError under the name the MSL side calls.
 */
interface AuthFailureError : DeviceAuthErrorHandler, com.netflix.mediaclient.service.deviceauth.NetworkError, canSendEvent {
    fun NoConnectionError(
        errorSource: com.netflix.mediaclient.service.error.c.NoConnectionError,
        failureType: StatusCode,
        ex: Throwable?
    ) = reportError(errorSource, failureType, ex)
}
