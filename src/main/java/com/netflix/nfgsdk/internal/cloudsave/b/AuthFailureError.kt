/*
 * Deletes one cloud-save slot for a caller and returns a CloudSave.DeleteSlotResult. deleteSlot
 * switches to Dispatchers.IO, stores a LOCAL-location slot with no data, and then either returns
 * OK at once or, depending on a check on the SDK context, builds a client request from the `c`
 * package and maps the status of its response to database updates. Every result passes through
 * buildResponse, which converts the status, reports it to cloudSaveCl and adds a resource location
 * when one is known. An exception anywhere in the delete path is turned into a result by
 * onFailure, so it does not reach the caller.
 */
package com.netflix.nfgsdk.internal.cloudsave.b

import android.content.Context
import com.netflix.android.api.cloudsave.CloudSave
import com.netflix.android.api.cloudsave.CloudSaveStatus
import com.netflix.cl.model.game.CloudSaveWriteType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.values
import com.netflix.nfgsdk.internal.cloudsave.d.NoConnectionError
import com.netflix.nfgsdk.internal.cloudsave.db.NetworkError
import com.netflix.nfgsdk.internal.cloudsave.db.Request
import com.netflix.nfgsdk.internal.cloudsave.db.Slot
import com.netflix.nfgsdk.internal.cloudsave.db.AuthFailureError as ResourceLocationType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * reqUuid's default is computed once, when the object is built, so every call on one instance
 * sends the same request id.
 */
class AuthFailureError(
    private val callerGuid: String,
    private val reqSlotId: String,
    private val userAgent: UserAgent,
    private val netflixSdk: values,
    private val databaseManager: NetworkError,
    private val cloudSaveCl: NoConnectionError,
    private val reqUuid: String = ServerError.ParseError.NetworkError()
) {
    /**
     * Public entry point; the try/catch sits inside withContext, so a failure still comes back as
     * a result built on the IO dispatcher.
     */
    suspend fun deleteSlot(): CloudSave.DeleteSlotResult {
        return withContext(Dispatchers.IO) {
            logDelete()

            try {
                doDelete()
            } catch (e: Exception) {
                onFailure(e)
            }
        }
    }

    private suspend fun logDelete() {
        Log.NoConnectionError(LOG_TAG, "$callerGuid, slotId: $reqSlotId")
        ServerError.ParseError.NoConnectionError(callerGuid, databaseManager)
    }

    private suspend fun doDelete(): CloudSave.DeleteSlotResult {
        // The value read for this caller, slot and REMOTE ordinal becomes the timestamp of the new
        // local slot record.
        var lastTimestamp = databaseManager.NetworkError(callerGuid, reqSlotId, ResourceLocationType.REMOTE.ordinal)

        // The third and seventh arguments are null; the slot is marked LOCAL and carries this
        // instance's reqUuid.
        val slot: Slot = Slot(
            callerGuid,
            reqSlotId,
            null,
            ResourceLocationType.LOCAL.ordinal,
            lastTimestamp,
            reqUuid,
            null,
        )

        // The local record is written before the context check, so it exists whether or not the
        // online request runs.
        saveSlot(slot)

        val context: Context = netflixSdk.NetworkError().AuthFailureError()

        // A false result from this check sends the delete through the client request; true returns
        // OK without one.
        if (!ServerError.ParseError.NoConnectionError(context)) {
            return handleOnlineDelete(LOG_TAG, slot)
        }

        val response: CloudSave.DeleteSlotResult = buildResponse(CloudSaveStatus.OK, reqSlotId)
        ServerError.ParseError.NoConnectionError(callerGuid, databaseManager)
        return response
    }

    private suspend fun saveSlot(slot: Slot) {
        // Runs the REMOTE-ordinal call for this slot first and only then stores the new slot.
        databaseManager.JSONException(callerGuid, reqSlotId, ResourceLocationType.REMOTE.ordinal)
        databaseManager.NoConnectionError(slot)
    }

    suspend fun handleOnlineDelete(tag: String, slot: Slot): CloudSave.DeleteSlotResult {
        // The timestamp is read again here, not taken from the slot, because this method can also
        // be reached through ParseError.
        val lastTimestamp: String = databaseManager.NetworkError(callerGuid, reqSlotId, ResourceLocationType.REMOTE.ordinal)
        Log.NoConnectionError(tag, "handleOnlineDeleteRequest ${slot.NetworkError()}, $lastTimestamp")
        // Throws if the slot has no value here; only the deleteSlot path catches that.
        val reqUuid: String = slot.valueOf()!!
        val clientRequest: com.netflix.nfgsdk.internal.cloudsave.c.JSONException = com.netflix.nfgsdk.internal.cloudsave.c.JSONException(reqSlotId, lastTimestamp, reqUuid, userAgent, slot.JSONException())
        val netResponse: com.netflix.nfgsdk.internal.cloudsave.c.NetworkError = clientRequest.JSONException()
        return handleResponse(slot, netResponse)
    }

    private suspend fun handleResponse(
        slot: Slot,
        response: com.netflix.nfgsdk.internal.cloudsave.c.NetworkError,
    ): CloudSave.DeleteSlotResult {
        // A null lookup for the response's slot id and value is reported as ERROR_NETWORK, with no
        // further database changes.
        val localSlot: Slot? = databaseManager.NoConnectionError(callerGuid, response.NoConnectionError(),
            response.valueOf()
        )

        if (localSlot == null) {
            return buildResponse(status = CloudSaveStatus.ERROR_NETWORK, requestSlotId = response.NoConnectionError())
        }

        // When this check on the status passes, its status is returned as it is; the updates below
        // and the call after the when block are skipped.
        if (ServerError.ParseError.ParseError(response.AuthFailureError())) {
            return buildResponse(status = response.AuthFailureError(), requestSlotId = response.NoConnectionError())
        }

        // Each branch first passes response.valueOf() to the database for this slot.
        val result: CloudSave.DeleteSlotResult = when (response.AuthFailureError()) {
            CloudSaveStatus.OK -> {
                databaseManager.NetworkError(callerGuid, reqSlotId, response.valueOf())
                databaseManager.ParseError(callerGuid, reqSlotId, ResourceLocationType.REMOTE.ordinal)
                buildResponse(CloudSaveStatus.OK, response.NoConnectionError())
            }
            // Stores one slot derived from the local slot and one derived from the response before
            // it looks up the location.
            CloudSaveStatus.SLOT_CONFLICT -> {
                databaseManager.NetworkError(callerGuid, reqSlotId, response.valueOf())
                val slot2 = ServerError.ParseError.ParseError(callerGuid, slot)
                databaseManager.ParseError(slot2)
                val remoteSlot = ServerError.ParseError.NetworkError(callerGuid, response)
                databaseManager.ParseError(remoteSlot)
                // Location of the conflicting save, used to pick the conflict resolution
                val locationType: Request.ResourceLocationType? =
                    ServerError.ParseError.NetworkError(callerGuid, reqSlotId, databaseManager)
                buildResponse(response.AuthFailureError(), reqSlotId, locationType)
            }

            // Only these two statuses return the response's latest timestamp to the caller.
            CloudSaveStatus.ERROR_UNKNOWN_SLOT_ID, CloudSaveStatus.ERROR_VALIDATION -> {
                databaseManager.NetworkError(callerGuid, reqSlotId, response.valueOf())
                databaseManager.ParseError(callerGuid, reqSlotId, ResourceLocationType.REMOTE.ordinal)
                buildResponse(response.AuthFailureError(), response.NoConnectionError(),
                    latestTimestamp = response.ParseError())
            }

            CloudSaveStatus.ERROR_INTERNAL -> {
                databaseManager.NetworkError(callerGuid, reqSlotId, response.valueOf())
                buildResponse(response.AuthFailureError(), requestSlotId = reqSlotId)
            }

            else -> {
                databaseManager.NetworkError(callerGuid, reqSlotId, response.valueOf())
                buildResponse(response.AuthFailureError(), requestSlotId = reqSlotId)
            }
        }

        // Runs after every when branch, but not after the early returns above.
        ServerError.ParseError.NoConnectionError(callerGuid, databaseManager)
        return result
    }

    private fun buildResponse(
        status: CloudSaveStatus,
        requestSlotId: String,
        resourceLocationType: Request.ResourceLocationType? = null,
        latestTimestamp: String? = null,
    ): CloudSave.DeleteSlotResult {
        // The status is converted using the slot id, the caller and the current profile, and the
        // converted value is what gets reported and returned.
        val clientStatus: CloudSaveStatus = ServerError.ParseError.NetworkError(
            status,
            requestSlotId,
            callerGuid,
            userAgent.currentProfileGuid
        )

        // Reports under reqSlotId even when requestSlotId comes from the response.
        cloudSaveCl.NetworkError(
            CloudSaveWriteType.deleteSlot,
            reqSlotId,
            resourceLocationType?.NoConnectionError()?.ParseError(),
            clientStatus.name
        )

        // Without a location the result carries only the status and timestamp.
        if (resourceLocationType == null) {
            Log.NoConnectionError(LOG_TAG, "sendResponse: status: ${clientStatus.name}")
            return CloudSave.DeleteSlotResult(
                status = clientStatus,
                latestTimestamp = latestTimestamp
            )
        }

        ServerError.ParseError.NoConnectionError(LOG_TAG, clientStatus, resourceLocationType)
        return CloudSave.DeleteSlotResult(
            clientStatus,
            ServerError.ParseError.NoConnectionError(resourceLocationType),
            latestTimestamp
        )
    }

    private fun onFailure(e: Exception): CloudSave.DeleteSlotResult {
        // The exception is mapped to a status and logged with cloudSaveCl's value; the result uses
        // reqSlotId and no location.
        val clientStatus: CloudSaveStatus = ServerError.ParseError.NetworkError(e)
        ServerError.ParseError.AuthFailureError(e.message, clientStatus, cloudSaveCl.AuthFailureError(), e)
        return buildResponse(clientStatus, reqSlotId)
    }

    // Names the cloud save, pending sync and resolve steps call these by.
    suspend fun NetworkError() = deleteSlot()
    /**
     * Unlike NetworkError, this skips logDelete, saveSlot, the IO switch and the exception
     * handling.
     */
    suspend fun ParseError(tag: String, slot: Slot) = handleOnlineDelete(tag, slot)

    companion object {
        private const val LOG_TAG = "nf_cloudsave_OperationDeleteSlot"
    }
}
