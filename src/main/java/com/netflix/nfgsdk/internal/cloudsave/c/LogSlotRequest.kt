/*
 * Sends an ExtLogger operation for one slot through the client that UserAgent.NetworkError
 * returns, together with the profile GUID, and turns the reply into a MutateSlotResponse. execute
 * reads a status name from the reply payload and chooses the outcome from it. A missing payload
 * becomes ERROR_NETWORK. The known names map to OK, SLOT_CONFLICT, ERROR_UNKNOWN_SLOT_ID or
 * ERROR_VALIDATION, and any other name maps to ERROR_INTERNAL. JSONException runs execute and
 * returns its result.
 */
package com.netflix.nfgsdk.internal.cloudsave.c

import com.netflix.android.api.cloudsave.CloudSaveStatus
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.cloudsave.b.ServerError
import com.netflix.nfgsdk.internal.graphql.data.ExtLogger
import com.netflix.nfgsdk.internal.graphql.data.c.Exclusive
import com.netflix.nfgsdk.internal.graphql.data.c.JsonSerializer
import com.netflix.nfgsdk.internal.graphql.data.c.MaturityLevel
import com.netflix.nfgsdk.internal.graphql.data.c.addContextType

internal class LogSlotRequest(
    private val slotId: String,
    private val snapshotId: String?,
    private val requestUuid: String,
    private val userAgent: UserAgent,
    private val profileGuid: String,
) {
    suspend fun execute(): MutateSlotResponse {
        val extLogger = ExtLogger(
            slotId,
            snapshotId,
        )
        val userAgentHeaders =
            userAgent.NetworkError()
        val logResponseGraphQlResult = userAgentHeaders.JSONException(
            extLogger,
            null,
            profileGuid,
        )

        // The result is null both when the reply has no data and when JSONException on that data
        // returns null. Either case takes the network-error branch below.
        val logResponseData = logResponseGraphQlResult.data?.JSONException()
        if (logResponseData == null) {
            // A response without payload is reported as a network error
            return ServerError.ParseError.ParseError(
                slotId,
                requestUuid,
                CloudSaveStatus.ERROR_NETWORK,
                null,
                null,
            )
        }

        with(logResponseData) {
            // Each branch compares the status string with the .name of a value from another type,
            // so a match needs exactly the same text. Any name that is not listed falls through to
            // ERROR_INTERNAL.
            return when (NoConnectionError()) {
                // The payload's slot ID is used first, and the requested slotId is used only when
                // the payload's is null. The snapshot ID may stay null.
                addContextType.JSONException.AuthFailureError().name -> MutateSlotResponse(
                    responseStatus = CloudSaveStatus.OK,
                    slotId = AuthFailureError()?.NetworkError() ?: slotId,
                    currentSnapshotId = AuthFailureError()?.NoConnectionError(),
                    base64String = null,
                    errorDescription = null,
                    remoteTimestamp = null,
                    requestUuid = requestUuid
                )

                // The snapshot ID, data and timestamp all come from one nested chain, so a null at
                // any step leaves that field null. The timestamp becomes text through toString.
                JsonSerializer.AuthFailureError.ParseError().name -> MutateSlotResponse(
                    responseStatus = CloudSaveStatus.SLOT_CONFLICT,
                    slotId = slotId,
                    currentSnapshotId = JSONException()?.NetworkError()?.ParseError()
                        ?.NoConnectionError(),
                    base64String = JSONException()?.NetworkError()?.ParseError()?.JSONException()
                        ?.NetworkError(),
                    errorDescription = null,
                    remoteTimestamp = JSONException()?.NetworkError()?.ParseError()?.ParseError()
                        ?.toString(),
                    requestUuid = requestUuid
                )

                Exclusive.ParseError.NetworkError().name -> ServerError.ParseError.ParseError(
                    slotId,
                    requestUuid,
                    CloudSaveStatus.ERROR_UNKNOWN_SLOT_ID,
                    null,
                    null,
                )

                // This is the only branch in this file that passes a detail string from the
                // payload as the last argument. The other error branches pass null there.
                MaturityLevel.NetworkError.AuthFailureError().name -> ServerError.ParseError.ParseError(
                    slotId,
                    requestUuid,
                    CloudSaveStatus.ERROR_VALIDATION,
                    null,
                    NetworkError()?.NoConnectionError(),
                )

                else -> ServerError.ParseError.ParseError(
                    slotId,
                    requestUuid,
                    CloudSaveStatus.ERROR_INTERNAL,
                    null,
                    null,
                )
            }
        }
    }

    suspend fun JSONException() = execute()
}
