package com.netflix.mediaclient.service.deviceauth.e

import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.Status

/**
 * Maps Android error exceptions to [Status] instances and reports these errors
 */
interface DeviceAuthErrorHandler {
    fun toStatus(ex: Throwable): Status

    /**
     * ex may be null when the failure has no exception to attach.
     */
    fun reportError(
        errorSource: com.netflix.mediaclient.service.error.c.NoConnectionError,
        failureType: StatusCode,
        ex: Throwable?
    )
}
