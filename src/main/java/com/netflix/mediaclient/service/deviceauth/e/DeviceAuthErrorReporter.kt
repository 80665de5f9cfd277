/*
 * Turns device authentication and DRM failures into analytics events, log entries and crash
 * reports, and maps exceptions to Status values. reportError logs an ErrorOccurred event tagged
 * with the game play session id, then writes a log line, and hands any exception to the crash
 * reporter obtained from CrashReporterHolder. The Throttle companion keeps the time of the last
 * DRM failure through canSendEvent under a single key. This lets isThrottled detect repeated DRM
 * errors within the cooldown.
 */
package com.netflix.mediaclient.service.deviceauth.e

import android.content.Context
import android.os.SystemClock
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.ParseError
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.d.CrashReporterHolder
import com.netflix.mediaclient.util.Request
import com.netflix.mediaclient.util.canSendEvent
import com.netflix.msl.client.error.KeyRequestFailedException
import com.netflix.msl.client.error.ProvideKeyResponseFailedException
import com.netflix.msl.client.error.RestoreKeyFailedException
import java.net.UnknownHostException
import java.util.concurrent.TimeUnit

class DeviceAuthErrorReporter(private val appContext: Context) : AuthFailureError {

    companion object Throttle {
        private const val LAST_ERROR_TIMESTAMP = "nf_drm_last_error_timestamp"

        /**
         * Fifteen minutes, which is 900000 ms.
         */
        private val cooldownMs = TimeUnit.MINUTES.toMillis(15)

        /**
         * how long DRM error reports are throttled after the last one
         */
        fun cooldownMillis(): Long = cooldownMs

        /**
         * @return whether logging for the specified error code should be throttled
         * if a DRM failure is provided the method will throttle based on how recently the last
         * DRM error was reported.
         */
        fun isThrottled(context: Context?, statusCode: StatusCode): Boolean =
            isDrmFailure(statusCode) && hasRecentError(context)

        /**
         * Checks persistent storage for a recently logged DRM error and records the current time
         * as the latest one.
         */
        private fun hasRecentError(context: Context?): Boolean {
            // Without a context no timestamp can be read or written, so the error is never treated
            // as throttled.
            if (context == null) return false

            val now = SystemClock.elapsedRealtime()
            // 0 means no error has been recorded.
            val last = canSendEvent.NoConnectionError(context, LAST_ERROR_TIMESTAMP, 0L)
            // The current time is written before the verdict, so every DRM check restarts the
            // cooldown, whether or not that check ends up throttled.
            canSendEvent.NetworkError(context, LAST_ERROR_TIMESTAMP, now)

            // For example, last = 1000000 and now = 1500000 gives 1500000 < 1900000, so the result
            // is true (throttled). A now of 1900000 or more, or no previous entry, gives false.
            return !(last == 0L || now >= last + cooldownMillis())
        }

        /**
         * Only these three MediaDrm key failures can be throttled. For any other code isThrottled
         * returns false without touching storage, because && stops before hasRecentError.
         */
        private fun isDrmFailure(code: StatusCode): Boolean = when (code) {
            StatusCode.DRM_FAILURE_MEDIADRM_GET_KEY_REQUEST,
            StatusCode.DRM_FAILURE_MEDIADRM_PROVIDE_KEY_RESPONSE,
            StatusCode.DRM_FAILURE_MEDIADRM_KEYS_RESTORE_FAILED,
            -> true
            else -> false
        }

        @JvmStatic
        fun clearLastError(context: Context) {
            canSendEvent.NoConnectionError(context, LAST_ERROR_TIMESTAMP)
        }
    }

    override fun reportError(
        errorSource: com.netflix.mediaclient.service.error.c.NoConnectionError,
        failureType: StatusCode,
        ex: Throwable?
    ) {

        // The detailed message puts the status code first, for example
        // "DRM_FAILURE_MEDIADRM_GET_KEY_REQUEST errorSource=<name>".
        val msg = "errorSource=${errorSource.name}"
        val detailedMessage = "$failureType $msg"

        // The event uses failureType.NoConnectionError() as its code string and
        // Log.AuthFailureError(ex) as a further detail, and ex may be null at this point.
        Logger.logEvent(
            ErrorOccurred(
                ErrorType.drm,
                ErrorDetails(failureType.NoConnectionError().toString(), detailedMessage,
                    null, Log.AuthFailureError(ex), null),
                NetflixPlatformProvider.gamePlaySessionId
            )
        )
        // Only an actual exception reaches the crash reporter. With UnityCrashReporter as the
        // fallback, that call only writes a log line.
        if (ex != null) {
            Log.NetworkError("nf_cryptoErrorManager", detailedMessage, ex)
            CrashReporterHolder.provideCrashReporter().logHandledException(ex)
        } else {
            Log.NetworkError("nf_cryptoErrorManager", detailedMessage)
        }
    }

    /**
     * Branches are checked in order, so the three MSL key exceptions are matched before the
     * generic RuntimeException branch. Anything that matches none of them maps to
     * ParseError.ServerError.
     */
    override fun toStatus(ex: Throwable): Status = when (ex) {
        is KeyRequestFailedException -> ParseError.Logger
        is ProvideKeyResponseFailedException -> ParseError.canSendEvent
        is RestoreKeyFailedException -> ParseError.reinitForVppa
        is RuntimeException -> when (ex.cause) {
            is UnknownHostException -> {
                // A RuntimeException caused by UnknownHostException maps to ParseError.ServerError
                // when Request.JSONException(appContext) holds, and to ParseError.NetworkError
                // otherwise.
                if (Request.JSONException(appContext)) {
                    ParseError.ServerError
                } else {
                    ParseError.NetworkError
                }
            }
            else -> ParseError.ServerError
        }
        else -> ParseError.ServerError
    }
}
