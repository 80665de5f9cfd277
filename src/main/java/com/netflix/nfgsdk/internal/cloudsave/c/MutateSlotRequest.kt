/*
 * Uploads one slot's base64 data through an NgpProgressSaveSlotMutation, sent with the profile
 * GUID, and turns the answer into a MutateSlotResponse. execute builds the mutation, sends it, and
 * reads a status name from the payload. For the success name and the conflict name, the snapshot
 * ID, data and timestamp are read from different nested paths. The status name then selects OK or
 * SLOT_CONFLICT, both of which carry those three values, or one of several error statuses, with
 * ERROR_INTERNAL for unmatched names. upload runs execute and returns its result.
 */
package com.netflix.nfgsdk.internal.cloudsave.c

import com.netflix.android.api.cloudsave.CloudSaveStatus
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.cloudsave.b.ServerError
import com.netflix.nfgsdk.internal.graphql.data.c.Data
import com.netflix.nfgsdk.internal.graphql.data.c.ErrorDetails
import com.netflix.nfgsdk.internal.graphql.data.c.JsonSerializer
import com.netflix.nfgsdk.internal.graphql.data.c.MaturityLevel
import com.netflix.nfgsdk.internal.graphql.data.c.ProfileSettings
import com.netflix.nfgsdk.internal.graphql.data.c.addJsonSerializerToJson
import com.netflix.nfgsdk.internal.graphql.data.NgpProgressSaveSlotMutation as eventAdded

internal class MutateSlotRequest(
    private val slotId: String,
    private val snapshotId: String?,
    private val base64String: String,
    private val requestUuid: String,
    private val userAgent: UserAgent,
    private val profileGuid: String,
) {
    suspend fun execute(): MutateSlotResponse {
        // The fourth argument is derived from the same base64String by
        // ServerError.ParseError.AuthFailureError, so the payload and the value derived from it
        // always come from one input.
        val eventAdded = eventAdded(
            slotId,
            snapshotId,
            base64String,
            ServerError.ParseError.AuthFailureError(base64String),
        )
        val userAgentHeaders =
            userAgent.NetworkError()
        val apolloResponse = userAgentHeaders.JSONException(
            eventAdded,
            null,
            profileGuid,
        )
        val logResponseData = apolloResponse.data?.NoConnectionError()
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
            // Only the success and conflict names produce a snapshot ID. For every other status it
            // is null, and it is used only in those two branches of the final when.
            val currentSnapshotId =
                when (ParseError()) {
                    addJsonSerializerToJson.ParseError.JSONException().name -> AuthFailureError()?.JSONException()
                        ?.NoConnectionError()?.ParseError()?.NoConnectionError()

                    JsonSerializer.AuthFailureError.ParseError().name -> JSONException()?.NetworkError()?.JSONException()
                        ?.NoConnectionError()

                    else -> null
                }
            // Both paths turn the timestamp into text with toString. A null at any step yields
            // null.
            val remoteTimestamp = when (ParseError()) {
                addJsonSerializerToJson.ParseError.JSONException().name -> AuthFailureError()?.JSONException()
                    ?.NoConnectionError()?.ParseError()?.ParseError()?.toString()

                JsonSerializer.AuthFailureError.ParseError().name -> JSONException()?.NetworkError()?.JSONException()
                    ?.ParseError()?.toString()

                else -> null
            }
            // On success the data is read from the AuthFailureError path, and on conflict from the
            // JSONException path. This means a conflict can return the server's copy rather than
            // the uploaded one.
            val currentBase64String = when (ParseError()) {
                addJsonSerializerToJson.ParseError.JSONException().name -> AuthFailureError()?.JSONException()
                    ?.NoConnectionError()?.ParseError()?.JSONException()?.NetworkError()

                JsonSerializer.AuthFailureError.ParseError().name -> JSONException()?.NetworkError()?.JSONException()
                    ?.JSONException()?.NetworkError()

                else -> null
            }

            // ParseError() is called separately here and in the three lookups above. They agree
            // only as long as it returns the same value on every call.
            return when (ParseError()) {
                addJsonSerializerToJson.ParseError.JSONException().name -> MutateSlotResponse(
                    responseStatus = CloudSaveStatus.OK,
                    slotId = slotId,
                    currentSnapshotId = currentSnapshotId,
                    base64String = currentBase64String,
                    errorDescription = null,
                    remoteTimestamp = remoteTimestamp,
                    requestUuid = requestUuid
                )

                JsonSerializer.AuthFailureError.ParseError().name -> MutateSlotResponse(
                    responseStatus = CloudSaveStatus.SLOT_CONFLICT,
                    slotId = slotId,
                    currentSnapshotId = currentSnapshotId,
                    base64String = currentBase64String,
                    errorDescription = null,
                    remoteTimestamp = remoteTimestamp,
                    requestUuid = requestUuid
                )

                // This name gives ERROR_INTERNAL, the same status as the else branch.
                ProfileSettings.NoConnectionError.JSONException().name -> ServerError.ParseError.ParseError(
                    slotId,
                    requestUuid,
                    CloudSaveStatus.ERROR_INTERNAL,
                    null,
                    null,
                )

                // The two limit statuses below carry no detail text and no server values.
                ErrorDetails.JSONException.NoConnectionError().name -> ServerError.ParseError.ParseError(
                    slotId,
                    requestUuid,
                    CloudSaveStatus.ERROR_SLOT_LIMIT_EXCEEDED,
                    null,
                    null,
                )

                Data.ParseError.ParseError().name -> ServerError.ParseError.ParseError(
                    slotId,
                    requestUuid,
                    CloudSaveStatus.ERROR_SIZE_LIMIT_EXCEEDED,
                    null,
                    null,
                )

                // Validation failures pass a detail string read through
                // NetworkError()?.JSONException() as the last argument. This is a different path
                // from the one LogSlotRequest uses.
                MaturityLevel.NetworkError.AuthFailureError().name -> ServerError.ParseError.ParseError(
                    slotId,
                    requestUuid,
                    CloudSaveStatus.ERROR_VALIDATION,
                    null,
                    NetworkError()?.JSONException(),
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

    /**
     * upload runs execute and returns its result.
     */
    suspend fun upload() = execute()
}
