/*
 * Reads one cloud-save slot for a caller profile and turns the stored local and remote copies into
 * a CloudSave.ReadSlotResult. readSlot runs on the IO dispatcher. When ServerError.isOffline is
 * true it builds the result from the database alone. Otherwise it calls values(...).saveSlot,
 * fetches the slot, updates databaseManager and then builds the result. buildResult picks a status
 * from which copies exist. finishRead then applies the profile-switch check, reports the read
 * through cloudSaveCl and picks the slot to return. Any exception on the online path goes to
 * handleFailure.
 */
package com.netflix.nfgsdk.internal.cloudsave.b

import com.netflix.android.api.cloudsave.CloudSave
import com.netflix.android.api.cloudsave.CloudSaveStatus
import com.netflix.android.api.cloudsave.ExtendedSlotInfo
import com.netflix.cl.model.game.CloudSaveReadType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.cloudsave.db.`Request$ResourceLocationType` as ResourceLocationType

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class NetworkError(
    private val callerGuid: String,
    private val reqSlotId: String,
    private val userAgent: UserAgent,
    private val netflixSdk: com.netflix.nfgsdk.internal.values,
    private val databaseManager: com.netflix.nfgsdk.internal.cloudsave.db.NetworkError,
    private val cloudSaveCl: com.netflix.nfgsdk.internal.cloudsave.d.NoConnectionError
) {
    suspend fun readSlot(): CloudSave.ReadSlotResult {
        return withContext(Dispatchers.IO) {
            logSlot()
            // In the offline path, OK is only a starting status, and buildResult can still turn it
            // into SLOT_CONFLICT or ERROR_UNKNOWN_SLOT_ID.
            if (ServerError.isOffline(netflixSdk.NetworkError().AuthFailureError())) {
                val readResult = buildResult(CloudSaveStatus.OK, null)
                ServerError.syncCloudSave(callerGuid, databaseManager)
                return@withContext readResult
            }
            return@withContext try {
                values(
                    callerGuid,
                    userAgent,
                    netflixSdk,
                    databaseManager,
                    cloudSaveCl,
                ).saveSlot(reqSlotId)
                return@withContext syncSlot()
            } catch (e: Exception) {
                // Exceptions from saveSlot, the fetch or the database writes all end here.
                handleFailure(e)
            }
        }
    }

    private suspend fun syncSlot(): CloudSave.ReadSlotResult {
        val slotResponse =
            com.netflix.nfgsdk.internal.cloudsave.c.NoConnectionError(reqSlotId, userAgent).fetch()
        // A retryable status leaves the stored rows as they were, so buildResult sees the previous
        // copies.
        if (ServerError.isRetryable(slotResponse.status)) {
            // don't update database
        } else if (slotResponse.slot != null) {
            // SAVE
            databaseManager.updateSlot(
                ServerError.toNetworkError(callerGuid, slotResponse)
            )
        } else {
            // If there is no slot and the status is not retryable, a remote error is stored for
            // this slot using the REMOTE ordinal.
            databaseManager.recordRemoteError(
                callerGuid,
                reqSlotId,
                com.netflix.nfgsdk.internal.cloudsave.db.AuthFailureError.REMOTE.ordinal
            )
        }
        // The slotId from the response is passed through as s and becomes the last argument of
        // ReadSlotResult.
        val readResult = buildResult(slotResponse.status, slotResponse.slotId)
        ServerError.syncCloudSave(callerGuid, databaseManager)
        return readResult
    }


    private suspend fun buildResult(status: CloudSaveStatus, s: String?): CloudSave.ReadSlotResult {
        val type = ServerError.lookupSlot(callerGuid, reqSlotId, databaseManager)
        val local = type.local
        val remote = type.remote
        // When both copies are present the result is a conflict whatever the fetch returned; for
        // example, OK with local and remote both non-null gives SLOT_CONFLICT.
        val updatedStatus = if (local != null && remote != null) {
            CloudSaveStatus.SLOT_CONFLICT
        } else {
            status
        }
        // This only differs from updatedStatus when the SDK is offline and neither copy is stored.
        val extraUpdate =
            if (ServerError.isOffline(netflixSdk.NetworkError().AuthFailureError()) && local == null && remote == null) {
                CloudSaveStatus.ERROR_UNKNOWN_SLOT_ID
            } else {
                updatedStatus
            }

        // The order of these checks sets precedence. A local copy without a slotName always wins.
        // Next, a retryable status with any copy becomes OK, even over a conflict; for example,
        // retryable with both copies gives OK. Otherwise extraUpdate is used.
        val realStatus = if (local != null && local.slotName == null) {
            CloudSaveStatus.ERROR_UNKNOWN_SLOT_ID
        } else if (ServerError.isRetryable(status) && (local != null || remote != null)) {
            CloudSaveStatus.OK
        } else {
            extraUpdate
        }
        return finishRead(realStatus, type, s)
    }

    private fun finishRead(
        status: CloudSaveStatus,
        type: ResourceLocationType,
        s: String?
    ): CloudSave.ReadSlotResult {
        val realStatus: CloudSaveStatus
        val realType: ResourceLocationType
        // callerGuid was fixed when this object was built. If the current profile now differs, the
        // status is replaced and both copies are dropped, so no slot data is returned.
        if (callerGuid != userAgent.currentProfileGuid) {
            // user switched profile
            realStatus = CloudSaveStatus.ERROR_INTERRUPTED_BY_PROFILE_SWITCH
            realType = ResourceLocationType(null, null)
        } else {
            realStatus = status
            realType = type
        }
        ServerError.logOperation("nf_cloudsave_OperationReadSlot", realStatus, realType)
        val readId = CloudSaveReadType.readId
        // For the report, remote values take priority over local ones.
        val slotIdForCl = realType.remote?.slotId ?: realType.local?.slotId
        val slotNameForCl = realType.remote?.slotName ?: realType.local?.slotName
        cloudSaveCl.reportRead(
            readId,
            reqSlotId,
            slotIdForCl,
            realStatus.name,
            slotNameForCl,
        )
        // In a conflict the slot info stays empty, and the copies are handed over only through the
        // resolver built from realType.
        if (realType.local != null && realType.remote != null) {
            // conflict
            val extendedSlotInfo: ExtendedSlotInfo = ExtendedSlotInfo(null, null)
            val conflictResolver = ServerError.resolveConflict(realType)
            val readSlotResult = CloudSave.ReadSlotResult(
                extendedSlotInfo,
                realStatus,
                conflictResolver,
                s,
            )
            return readSlotResult
        }
        // If both copies are null, ExtendedSlotInfo receives two nulls.
        val slot = if (realType.local == null || realType.local.isStale) {
            // use remote if local is missing or stale
            realType.remote
        } else {
            realType.local
        }
        val extendedSlotInfo: ExtendedSlotInfo = ExtendedSlotInfo(
            slot?.slotInfo,
            slot?.slotName
        )
        val readSlotResult = CloudSave.ReadSlotResult(
            extendedSlotInfo,
            realStatus,
            null,
            s
        )
        return readSlotResult
    }


    private suspend fun logSlot() {
        Log.d(
            "nf_cloudsave_OperationReadSlot",
            "$callerGuid, slotId: $reqSlotId"
        )
        ServerError.syncCloudSave(callerGuid, databaseManager)
    }

    /**
     * The failure status still goes through finishRead, so the profile check and the read report
     * run with empty copies.
     */
    private fun handleFailure(e: Exception): CloudSave.ReadSlotResult {
        val errorStatus = ServerError.statusOf(e)
        ServerError.logFailure(
            e.message,
            errorStatus,
            cloudSaveCl.errorSource(),
            e
        )
        return finishRead(errorStatus, ResourceLocationType(null, null), null)
    }

    /**
     * Delegates directly to readSlot.
     */
    suspend fun NetworkError() = readSlot()
}
