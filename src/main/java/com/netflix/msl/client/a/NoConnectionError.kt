/*
 * Measures how long gameplay runs within a session and reports it as priority lifecycle events
 * under one event path. onStart opens a timed segment and sends GameplayStart, onStop folds the
 * segment into the running total and sends GameplayStop, and onHeartbeat reports the total so far.
 * The session id comes from the ParseError helper, which keeps one id until five minutes have
 * passed since the last stop.
 */
package com.netflix.msl.client.a

import com.netflix.cl.Logger
import com.netflix.cl.model.event.discrete.game.GameHeartbeat
import com.netflix.cl.model.event.discrete.game.GameplayStart
import com.netflix.cl.model.event.discrete.game.GameplayStop
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.util.start

class NoConnectionError {
    private var segmentStartMillis: Long = 0
    private var accumulatedMillis: Long = 0
    private val logTag = "nf_game_play"
    private val eventPath = "games/lifecycleevents"
    private val session = com.netflix.msl.client.error.ParseError()

    fun onStart() {
        // Read before clearing the stop time: if the timeout has passed since the last stop, this
        // returns null and drops the old id, so the read after clearing yields a fresh id and the
        // total is reset.
        val previousSessionId = session.sessionId()
        // clear the stop time so the current session does not time out
        session.clearSessionStart()
        segmentStartMillis = com.netflix.mediaclient.service.user.ParseError.NetworkError()
        val sessionId = session.sessionId()
        if (!start.NetworkError(previousSessionId, sessionId)) {
            accumulatedMillis = 0
        }
        val start = GameplayStart(sessionId)
        Logger.logPriorityEvent(start, eventPath)
        Log.NoConnectionError(logTag, "start - sessionId: $sessionId, duration: ${accumulatedMillis + elapsed()}")
    }

    fun onStop() {
        val sessionId = session.sessionId()
        Log.NoConnectionError(logTag, "stop -  sessionId: $sessionId, duration: ${accumulatedMillis + elapsed()}")
        // record the stop time; the session id expires once the timeout has passed
        session.setSessionStart()
        val stop = GameplayStop(accumulatedMillis + elapsed(), sessionId)
        Logger.logPriorityEvent(stop, eventPath)
        // Must run before segmentStartMillis is zeroed, since elapsed() returns 0 afterwards; for
        // example, a start at 1000 and a stop at 4000 add 3000 to the total.
        accumulatedMillis += elapsed()
        segmentStartMillis = 0
    }

    fun onHeartbeat() {
        val total = accumulatedMillis + elapsed()
        val sessionId = session.sessionId()
        if (total > 0 && sessionId != null) {
            val heartbeat = GameHeartbeat(total, sessionId)
            Logger.logPriorityEvent(heartbeat, eventPath)
            Log.NoConnectionError(logTag, "heartbeat - sessionId: $sessionId, duration: $total")
        } else {
            Log.NoConnectionError(logTag, "heartbeat - skip - sessionId: $sessionId, duration: $total")
        }
    }

    private fun elapsed(): Long {
        var elapsed: Long = 0
        // A value of 0 means no segment is running, so heartbeats sent between a stop and the next
        // start report only the accumulated total.
        if (segmentStartMillis > 0) {
            elapsed = com.netflix.mediaclient.service.user.ParseError.NetworkError() - segmentStartMillis
        }
        return elapsed
    }

    fun sessionId(): String? {
        return session.sessionId()
    }

    // The names GameSessionLogger calls.
    fun ParseError() = onStart()

    fun AuthFailureError() = onStop()

    fun NetworkError() = onHeartbeat()

    fun JSONException(): String? = sessionId()

    companion object {
        @JvmStatic
        fun create(authFailure: com.netflix.msl.client.AuthFailureError): ParseError {
            authFailure.TimeoutError()
            authFailure.TimeoutError()
            return JSONException(authFailure)
        }
    }
}
