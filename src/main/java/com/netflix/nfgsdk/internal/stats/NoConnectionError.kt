/*
 * A Handler on the given looper that catches any Exception thrown while it dispatches a message
 * and reports it to the exception handler as ERROR_UNKNOWN, so the exception does not escape on
 * the looper thread. JSONException is a form of the callback whose onError forwards to its
 * NetworkError method.
 */
package com.netflix.nfgsdk.internal.stats

import android.os.Handler
import android.os.Looper
import android.os.Message
import com.netflix.android.api.stats.StatsStatus

class NoConnectionError(looper: Looper, private val exceptionHandler: ExceptionHandler)

    : Handler(looper) {
        interface ExceptionHandler {
            fun onError(status: StatsStatus, exception: Exception)
        }

    /** The handler's error callback as the stats implementation names it. */
    interface JSONException : ExceptionHandler {
        fun NetworkError(errorStatus: StatsStatus, e: Exception)
        override fun onError(status: StatsStatus, exception: Exception) = NetworkError(status, exception)
    }

    override fun dispatchMessage(msg: Message) {
        try {
            super.dispatchMessage(msg)
        } catch (exception: Exception) {
            // Only Exception subclasses are caught; an Error still propagates.
            exceptionHandler.onError(StatsStatus.ERROR_UNKNOWN, exception)
        }
    }
}
