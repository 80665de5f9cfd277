/*
 * Saves one SlotInfo for a caller on the IO dispatcher and turns the outcome into a
 * CloudSave.SaveSlotResult. saveSlot checks the bytes, builds a slot tagged with reqUuid and
 * passes it to NetworkError(slot) on the JSONException base. It then either returns OK early when
 * the connection check reports none, or runs the tagged NetworkError save. sendResponse builds the
 * call status, reports it to cloudSaveCl as a saveSlot write, and adds a conflict resolution only
 * when a resource location type is given.
 */
package com.netflix.nfgsdk.internal.cloudsave.b

import com.netflix.android.api.cloudsave.CloudSave
import com.netflix.android.api.cloudsave.CloudSaveStatus
import com.netflix.android.api.cloudsave.SlotInfo
import com.netflix.cl.model.game.CloudSaveWriteType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.cloudsave.d.NoConnectionError
import com.netflix.nfgsdk.internal.cloudsave.db.NetworkError
import com.netflix.nfgsdk.internal.cloudsave.db.Request.ResourceLocationType
import com.netflix.nfgsdk.internal.values
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * If no reqUuid is passed, it comes from ServerError.ParseError.NetworkError(). The same value
 * goes into the built slot and into any error result.
 */
class SaveSlotOperation(
    callerGuid: String,
    reqSlotId: String,
    userAgent: UserAgent,
    netflixSdk: values,
    databaseManager: NetworkError,
    private val slotInfo: SlotInfo,
    private val cloudSaveCl: NoConnectionError,
    private val reqUuid: String = ServerError.ParseError.NetworkError()
) : JSONException(
    callerGuid,
    reqSlotId,
    userAgent,
    netflixSdk,
    databaseManager
) {

    suspend fun saveSlot(): CloudSave.SaveSlotResult {
        return withContext(Dispatchers.IO) {
            try {
                // A null byte array fails before anything is stored. The result goes straight
                // through sendResponse with ERROR_VALIDATION, no slot id and no resource location,
                // so it carries no conflict resolution.
                if (slotInfo.dataBytes == null) {
                    return@withContext this@SaveSlotOperation.sendResponse(
                        CloudSaveStatus.ERROR_VALIDATION,
                        NetworkError(),
                        null,
                        null,
                        "data bytes empty"
                    )
                }
                val slot = ParseError(slotInfo, reqUuid)
                // This runs before the connection check, so the slot is handed off on the offline
                // and the online path alike.
                NetworkError(slot)
                val context = JSONException().NetworkError().AuthFailureError()
                if (ServerError.ParseError.NoConnectionError(context)) {
                    // no connection, return success result as a pending operation
                    val result = AuthFailureError(
                        CloudSaveStatus.OK,
                        NetworkError(),
                        null
                    ) as CloudSave.SaveSlotResult
                    // The same call follows result building on both the offline and the online
                    // path, just before the result is returned.
                    ServerError.ParseError.NoConnectionError(NoConnectionError(), ParseError())
                    return@withContext result
                }
                val result = NetworkError("nf_cloudsave_OperationSaveSlot", slot)
                ServerError.ParseError.NoConnectionError(NoConnectionError(), ParseError())
                result as CloudSave.SaveSlotResult
            } catch (e: java.lang.Exception) {
                // Any exception becomes a result built from reqUuid and
                // cloudSaveCl.AuthFailureError() instead of escaping the coroutine. The cast
                // throws if a different CallbackResult type comes back.
                NetworkError(
                    "nf_cloudsave_OperationSaveSlot",
                    reqUuid,
                    cloudSaveCl.AuthFailureError(),
                    e
                ) as CloudSave.SaveSlotResult
            }
        }
    }

    fun sendResponse(
        status: CloudSaveStatus,
        requestId: String?,
        slotId: String?,
        resourceLocationType: ResourceLocationType?,
        message: String?
    ): CloudSave.SaveSlotResult {
        // callResult is both reported and returned, and its name is the value recorded by
        // cloudSaveCl below.
        val callResult = ServerError.ParseError.NetworkError(
            status,
            requestId,
            NoConnectionError(),
            AuthFailureError().currentProfileGuid
        )
        cloudSaveCl.NoConnectionError(
            CloudSaveWriteType.saveSlot,
            NetworkError(),
            slotId,
            callResult.name
        )
        // Without a resource location there is nothing to resolve, so the status is only logged
        // and the conflict resolution stays null.
        if (resourceLocationType == null) {
            Log.NoConnectionError(
                "nf_cloudsave_OperationSaveSlot",
                "sendResponse: status: " + callResult.name
            )
            return CloudSave.SaveSlotResult(callResult, null, message)
        }
        ServerError.ParseError.NoConnectionError(
            "nf_cloudsave_OperationSaveSlot",
            callResult,
            resourceLocationType
        )
        // The conflict resolution is worked out from resourceLocationType alone.
        val conflictResolution =
            ServerError.ParseError.NoConnectionError(resourceLocationType)
        return CloudSave.SaveSlotResult(callResult, conflictResolution, message)
    }

    /**
     * Base-class code that builds results through this override ends up in sendResponse, so each
     * such result is also reported to cloudSaveCl.
     */
    override fun AuthFailureError(
        status: CloudSaveStatus,
        requestId: String?,
        returnSlotId: String?,
        resourceLocationType: ResourceLocationType?,
        message: String?
    ): CloudSave.CallbackResult {
        return sendResponse(status, requestId, returnSlotId, resourceLocationType, message)
    }
}
