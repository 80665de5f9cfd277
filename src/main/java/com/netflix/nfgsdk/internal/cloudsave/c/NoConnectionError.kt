/*
 * Loads one cloud-save slot by sending a read query built from the slot id through the user agent,
 * then maps the state string in the answer onto a CloudSaveStatus. If the answer has no payload,
 * the result is a network error. A state matching the InputKind name gives an OK result carrying
 * the etag, the base64 payload and an override read from nested fields. The Exclusive and
 * MaturityLevel names give unknown-slot and validation errors, and any other state gives an
 * internal error. Success results are built by the private top-level helper, while every failure
 * goes through ServerError.ParseError.ParseError with an empty second argument.
 */
package com.netflix.nfgsdk.internal.cloudsave.c

import com.netflix.android.api.cloudsave.CloudSaveStatus
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.cloudsave.b.ServerError
import com.netflix.nfgsdk.internal.graphql.data.c.Exclusive
import com.netflix.nfgsdk.internal.graphql.data.c.InputKind
import com.netflix.nfgsdk.internal.graphql.data.c.MaturityLevel
import com.netflix.nfgsdk.internal.graphql.data.NgpProgressReadSlotQuery as reinitForVppa

/**
 * Cloud Save logic to load a single slot from the server.
 */
internal class NoConnectionError(private val slotId: String, private val userAgent: UserAgent) {

    /**
     * @return the slot data on success, otherwise an error result carrying the matching status.
     */
    suspend fun loadSlot(): NetworkError {
        // The query carries only the slot id, and the class keeps no other request state, so each
        // call sends a new request.
        val query = reinitForVppa(slotId)
        val response =
            userAgent.NetworkError().AuthFailureError(query)
        // A null here, whether from missing data or from AuthFailureError() returning null, is
        // reported as ERROR_NETWORK and not as a server-side error.
        val logSaveData = response.data?.AuthFailureError()
        return if (logSaveData == null) {
            return ServerError.ParseError.ParseError(
                slotId,
                "",
                CloudSaveStatus.ERROR_NETWORK,
                null,
                null
            )
        } else {
            // The state is compared as a string against enum constant names, so it must match a
            // name exactly, including case.
            val gameAppState = logSaveData.JSONException()
            if (gameAppState == InputKind.AuthFailureError.AuthFailureError().name) {
                // On this path payloadVersion is always null and nonJsonContentHash is always
                // empty. The etag, payload and override can still be null when any link in their
                // safe-call chain is missing; for example, an OK state with no nested object gives
                // all three as null.
                NetworkError(
                    status = CloudSaveStatus.OK,
                    slotId = slotId,
                    etag = if (gameAppState == InputKind.AuthFailureError.AuthFailureError().name) logSaveData.NetworkError()?.JSONException()?.JSONException()?.NoConnectionError() else null,
                    cloudPayloadBase64 = if (gameAppState == InputKind.AuthFailureError.AuthFailureError().name) logSaveData.NetworkError()?.JSONException()?.JSONException()?.JSONException()?.NetworkError() else null,
                    payloadVersion = null,
                    nonJsonContentHash = "",
                    clOverride = if (gameAppState == InputKind.AuthFailureError.AuthFailureError().name) logSaveData.NetworkError()?.JSONException()?.JSONException()?.ParseError()
                        ?.toString() else null
                )
            } else if (gameAppState == Exclusive.ParseError.NetworkError().name) {
                return ServerError.ParseError.ParseError(
                    slotId,
                    "",
                    CloudSaveStatus.ERROR_UNKNOWN_SLOT_ID,
                    null,
                    null
                )
            } else if (gameAppState == MaturityLevel.NetworkError.AuthFailureError().name) {
                // Only the validation failure fills the fifth argument, taken from the answer's
                // NoConnectionError() chain; every other failure passes null there.
                return ServerError.ParseError.ParseError(
                    slotId,
                    "",
                    CloudSaveStatus.ERROR_VALIDATION,
                    null,
                    if (gameAppState == MaturityLevel.NetworkError.AuthFailureError().name) logSaveData.NoConnectionError()?.NoConnectionError() else null
                )
            } else {
                // Any state that matches none of the three compared names ends up here.
                return ServerError.ParseError.ParseError(
                    slotId,
                    "",
                    CloudSaveStatus.ERROR_INTERNAL,
                    null,
                    null
                )
            }
        }
    }

    /**
     * Delegates to loadSlot and adds no work of its own.
     */
    suspend fun fetch() = loadSlot()
}

/** The read request's names for the same fields. */
private fun NetworkError(
    status: CloudSaveStatus,
    slotId: String,
    etag: String?,
    cloudPayloadBase64: String?,
    payloadVersion: Nothing?, // a read answer carries no error text in this field
    nonJsonContentHash: String,
    clOverride: String?,
) = MutateSlotResponse(status, slotId, etag, cloudPayloadBase64, payloadVersion, nonJsonContentHash, clOverride)
