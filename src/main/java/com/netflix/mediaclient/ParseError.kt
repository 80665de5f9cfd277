/*
 * Each overload builds an ErrorOccurred event around an ErrorDetails and returns whatever
 * Logger.logEvent gives for it. The Status overloads take the code from the status and record in a
 * one-entry map whether the error was shown. The other overload passes the code text as given.
 * failedAction and JSONException.NetworkError only forward to these overloads.
 */
package com.netflix.mediaclient

import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.android.app.Status

/** Logs the failed actions of the screens as client-logging error events: type, message key and code. */
object ParseError {
    fun NetworkError(type: ErrorType, message: String?, code: String?): Long =
        Logger.logEvent(ErrorOccurred(type, ErrorDetails(code, message, null, null, null), null))

    /**
     * A null statusCode or value gives a null code; a value of 5 gives the code text "5".
     */
    fun NetworkError(type: ErrorType, message: String?, status: Status, shown: Boolean): Long = Logger.logEvent(
        ErrorOccurred(type, ErrorDetails(status.statusCode?.value?.toString(), message, null, null, mapOf("shown" to shown)), null))

    /**
     * The message comes from status.message.
     */
    fun NetworkError(type: ErrorType, status: Status, shown: Boolean) = NetworkError(type, status.message, status, shown)

    fun failedAction(type: ErrorType, message: String?, status: Status, shown: Boolean) = NetworkError(type, message, status, shown)

    fun failedAction(type: ErrorType, message: String?, code: String?) = NetworkError(type, message, code)

    object JSONException {
        fun NetworkError(type: ErrorType, status: Status, shown: Boolean) = ParseError.NetworkError(type, status, shown)
    }
}
