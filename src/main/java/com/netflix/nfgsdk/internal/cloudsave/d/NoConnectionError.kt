/*
 * Declares the logging sink for cloud-save operations: request and response events for reads,
 * writes and conflict resolutions, plus error reports, a database summary and a trace id.
 * Implementations supply the abstract methods. The default methods at the bottom only forward to
 * those abstract methods, passing some optional arguments through and leaving others at their
 * defaults. Operation code can therefore call either set of names and reach the same
 * implementation.
 */
package com.netflix.nfgsdk.internal.cloudsave.d

import com.netflix.android.api.cloudsave.CloudSaveResolution
import com.netflix.android.api.cloudsave.CloudSaveStatus
import com.netflix.cl.model.game.CloudSaveReadType
import com.netflix.cl.model.game.CloudSaveWriteType
import com.netflix.nfgsdk.internal.cloudsave.db.Slot

/**
 * Shared interface for logging to online server.
 */
interface NoConnectionError {
    fun traceId(): String?

    fun logClReadRequest(readType: CloudSaveReadType, slotId: String? = null, sessionId: String? = null, payload: ByteArray? = null)
    /**
     * Every response method needs respCodeName, while request methods take no code at all.
     */
    fun logClReadResponse(readType: CloudSaveReadType, slotId: String? = null, sessionId: String? = null, respCodeName: String, body: String? = null)

    /**
     * Unlike the read and resolve methods, sessionId has no default in the write methods, so
     * callers must pass it, even when it is null.
     */
    fun logClWriteRequest(writeType: CloudSaveWriteType, slotId: String? = null, sessionId: String?, payload: ByteArray? = null)
    fun logClWriteResponse(writeType: CloudSaveWriteType, slotId: String? = null, sessionId: String?, respCodeName: String, body: String? = null)

    fun logClResolveRequest(resolution: CloudSaveResolution, slotId: String? = null, sessionId: String? = null)
    fun logClResolveResponse(resolution: CloudSaveResolution, slotId: String? = null, sessionId: String? = null, respCodeName: String, body: String? = null)

    fun logError(status: CloudSaveStatus, throwable: Throwable)

    fun summarizeSlots(slots: List<Slot>)

    // Names the operations call the events above by.
    fun AuthFailureError(): String? = traceId()
    /**
     * Same as AuthFailureError(): both return traceId().
     */
    fun errorSource(): String? = traceId()
    /**
     * sessionId and payload keep their defaults, so both are null in the logged request.
     */
    fun AuthFailureError(readType: CloudSaveReadType, slotId: String? = null) = logClReadRequest(readType, slotId)
    /**
     * Logs a read response with no body. reportRead below is the variant that passes a body.
     */
    fun NoConnectionError(readType: CloudSaveReadType, slotId: String?, sessionId: String?, respCodeName: String) =
        logClReadResponse(readType, slotId, sessionId, respCodeName)
    fun reportRead(readType: CloudSaveReadType, slotId: String?, sessionId: String?, respCodeName: String, body: String?) =
        logClReadResponse(readType, slotId, sessionId, respCodeName, body)
    /**
     * This overload passes the payload. The three-argument NoConnectionError overload below leaves
     * it null.
     */
    fun ParseError(writeType: CloudSaveWriteType, slotId: String?, sessionId: String?, payload: ByteArray?) =
        logClWriteRequest(writeType, slotId, sessionId, payload)
    fun NoConnectionError(writeType: CloudSaveWriteType, slotId: String?, sessionId: String?) = logClWriteRequest(writeType, slotId, sessionId)
    fun JSONException(writeType: CloudSaveWriteType, slotId: String?, sessionId: String?, respCodeName: String, body: String?) =
        logClWriteResponse(writeType, slotId, sessionId, respCodeName, body)
    /**
     * This overload and NetworkError with the same parameters are identical: both log a write
     * response with no body.
     */
    fun NoConnectionError(writeType: CloudSaveWriteType, slotId: String?, sessionId: String?, respCodeName: String) =
        logClWriteResponse(writeType, slotId, sessionId, respCodeName)
    fun NetworkError(writeType: CloudSaveWriteType, slotId: String?, sessionId: String?, respCodeName: String) =
        logClWriteResponse(writeType, slotId, sessionId, respCodeName)
    /**
     * sessionId is left at its null default.
     */
    fun NoConnectionError(resolution: CloudSaveResolution, slotId: String?) = logClResolveRequest(resolution, slotId)
    fun ParseError(resolution: CloudSaveResolution, slotId: String?, sessionId: String?, respCodeName: String) =
        logClResolveResponse(resolution, slotId, sessionId, respCodeName)
    /**
     * Forwards the status and throwable unchanged to logError.
     */
    fun NoConnectionError(status: CloudSaveStatus, throwable: Throwable) = logError(status, throwable)
    fun JSONException(slots: List<Slot>) = summarizeSlots(slots)
}
