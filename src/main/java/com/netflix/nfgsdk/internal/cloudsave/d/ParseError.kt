/*
 * Sends cloud-save events to the CL Logger and tags each one with the trace id from the optional
 * auth info; that id is null when no auth info is given. Read and write requests and responses
 * become CloudSaveReadRequest or CloudSaveWriteRequest events marked sent or received. Each such
 * event records both a string length and a byte size, derived with ServerError.ParseError
 * converters. Resolve events are logged as write events whose type depends on the chosen
 * resolution. Errors are wrapped in a CloudSaveException before being passed to Log, and database
 * slots are turned into CloudSaveDbRecord rows for a single summary event.
 */
package com.netflix.nfgsdk.internal.cloudsave.d

import com.netflix.android.api.cloudsave.CloudSaveResolution
import com.netflix.android.api.cloudsave.CloudSaveStatus
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.event.discrete.game.SummarizeCloudSaveDB
import com.netflix.cl.model.event.discrete.game.mobile.CloudSaveReadRequest
import com.netflix.cl.model.event.discrete.game.mobile.CloudSaveWriteRequest
import com.netflix.cl.model.game.CloudSaveDbRecord
import com.netflix.cl.model.game.CloudSaveReadType
import com.netflix.cl.model.game.CloudSaveRequestStatus
import com.netflix.cl.model.game.CloudSaveWriteType
import com.netflix.cl.model.game.ErrorType
import com.netflix.cl.model.game.SlotStatus
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.nfgsdk.internal.cloudsave.CloudSaveException
import com.netflix.nfgsdk.internal.cloudsave.b.ServerError
import com.netflix.nfgsdk.internal.cloudsave.db.Slot
import com.netflix.nfgsdk.internal.i.AuthFailureError

/**
 * Send events to online logging.
 */
@Suppress("TooManyFunctions")
internal class ParseError(private val authInfo: AuthFailureError?) :
    NoConnectionError {

    override fun traceId() = authInfo?.TimeoutError()

    override fun logClReadRequest(
        readType: CloudSaveReadType,
        slotId: String?,
        sessionId: String?,
        payload: ByteArray?
    ) {
        // The payload is converted to a string so the event can carry both the string length and
        // the raw byte count. A null payload gives a null byte size.
        val body = ServerError.ParseError.NoConnectionError(payload)
        // Every request reports StatusCode.OK's name as its code; responses report the caller's
        // respCodeName in this position.
        Logger.logEvent(
            CloudSaveReadRequest(
            sessionId,
            body?.length?.toDouble(),
            StatusCode.OK.name,
            payload?.size?.toDouble(),
            CloudSaveRequestStatus.sent,
            readType,
            slotId,
            authInfo?.TimeoutError()
        ))
    }

    override fun logClReadResponse(
        readType: CloudSaveReadType,
        slotId: String?,
        sessionId: String?,
        respCodeName: String,
        body: String?
    ) {
        // This is the reverse of the request path: the received body string is converted to bytes,
        // so both sizes can still be reported.
        val payload = ServerError.ParseError.JSONException(body)
        Logger.logEvent(
            CloudSaveReadRequest(
            sessionId,
            body?.length?.toDouble(),
            respCodeName,
            payload?.size?.toDouble(),
            CloudSaveRequestStatus.received,
            readType,
            slotId,
            authInfo?.TimeoutError()
        ))
    }

    override fun logClWriteRequest(
        writeType: CloudSaveWriteType,
        slotId: String?,
        sessionId: String?,
        payload: ByteArray?
    ) {
        // Same measuring as the read request: the converted string gives the length and the raw
        // array gives the size.
        val body = ServerError.ParseError.NoConnectionError(payload)
        Logger.logEvent(
            CloudSaveWriteRequest(
            sessionId,
            body?.length?.toDouble(),
            StatusCode.OK.name,
            payload?.size?.toDouble(),
            CloudSaveRequestStatus.sent,
            writeType,
            slotId,
            authInfo?.TimeoutError()
        ))
    }

    override fun logClWriteResponse(
        writeType: CloudSaveWriteType,
        slotId: String?,
        sessionId: String?,
        respCodeName: String,
        body: String?
    ) {
        val payload = ServerError.ParseError.JSONException(body)
        Logger.logEvent(
            CloudSaveWriteRequest(
            sessionId,
            body?.length?.toDouble(),
            respCodeName,
            payload?.size?.toDouble(),
            CloudSaveRequestStatus.received,
            writeType,
            slotId,
            authInfo?.TimeoutError()
        ))
    }

    override fun logClResolveRequest(
        resolution: CloudSaveResolution,
        slotId: String?,
        sessionId: String?
    ) {

        // Only KEEP_REMOTE maps to resolveSlotRemote; every other resolution value is logged as
        // resolveSlotLocal.
        val writeType = if (resolution == CloudSaveResolution.KEEP_REMOTE) {
            CloudSaveWriteType.resolveSlotRemote
        } else {
            CloudSaveWriteType.resolveSlotLocal
        }
        // No payload is passed, so payload stays at its null default and the event records no byte
        // size.
        logClWriteRequest(writeType, slotId, sessionId)
    }

    override fun logClResolveResponse(
        resolution: CloudSaveResolution,
        slotId: String?,
        sessionId: String?,
        respCodeName: String,
        body: String?
    ) {
        // The same mapping as the resolve request, so a request and its response carry the same
        // write type.
        val writeType = if (resolution == CloudSaveResolution.KEEP_REMOTE) {
            CloudSaveWriteType.resolveSlotRemote
        } else {
            CloudSaveWriteType.resolveSlotLocal
        }
        logClWriteResponse(writeType, slotId, sessionId, respCodeName, body)
    }

    override fun logError(status: CloudSaveStatus, throwable: Throwable) {
        // The code field is the status's numeric value as text; for example, a value of 3 becomes
        // "3". The exception message falls back to the status name when the throwable has no
        // message, and the original throwable is kept as the cause.
        val error = ErrorDetails(
            status.name,
            status.value.toString(),
            null,
            Log.AuthFailureError(
                CloudSaveException(throwable.message ?: status.name, throwable)
            ),
            null
        )
        Logger.logEvent(
            ErrorOccurred(
                ErrorType.cloudSave,
                error,
                authInfo?.TimeoutError()
            )
        )
    }

    override fun summarizeSlots(slots: List<Slot>) {
        val arStags = slots.map { dbSlot ->
            val size = dbSlot.NoConnectionError()?.length?.toDouble()
            // The stored state is an Int compared against the db enum's ordinals, so reordering
            // that enum's constants would change how stored rows are reported. Any number that
            // matches none of the three is reported as local.
            val status = when (dbSlot.AuthFailureError()) {
                com.netflix.nfgsdk.internal.cloudsave.db.AuthFailureError.LOCAL.ordinal -> SlotStatus.local
                com.netflix.nfgsdk.internal.cloudsave.db.AuthFailureError.REMOTE.ordinal -> SlotStatus.remote
                com.netflix.nfgsdk.internal.cloudsave.db.AuthFailureError.CONFLICT.ordinal -> SlotStatus.conflict
                else -> SlotStatus.local
            }
            CloudSaveDbRecord(
                dbSlot.ParseError(),
                size,
                status,
                dbSlot.JSONException(),
                dbSlot.valueOf(),
                dbSlot.NetworkError()
            )
        }.toTypedArray()
        // All slots go into one event; an empty list still sends an event, with an empty array.
        Logger.logEvent(SummarizeCloudSaveDB(arStags, authInfo?.TimeoutError()))
    }
}
