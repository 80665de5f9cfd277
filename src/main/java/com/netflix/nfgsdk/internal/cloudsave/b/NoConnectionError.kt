/*
 * Loads the cloud-save slot ids for one profile on the IO dispatcher and returns them as a
 * GetSlotIdsResult. When ServerError.NetworkError.NoConnectionError(context) is false, it runs the
 * values operation, fetches a response through c.ParseError, deletes REMOTE database rows that the
 * response no longer lists, and merges the response ids with the stored ones. Otherwise it answers
 * from the database alone. Both paths, and the exception path, end in buildResult, which checks
 * the active profile and reports the final status to cloudSaveCl.
 */
package com.netflix.nfgsdk.internal.cloudsave.b

import android.content.Context
import com.netflix.android.api.cloudsave.CloudSave
import com.netflix.android.api.cloudsave.CloudSaveStatus
import com.netflix.cl.model.game.CloudSaveReadType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.cloudsave.c.Request
import com.netflix.nfgsdk.internal.cloudsave.db.AuthFailureError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class NoConnectionError(
    private val callerGuid: String,
    private val userAgent: UserAgent,
    private val netflixSdk: com.netflix.nfgsdk.internal.values,
    private val databaseManager: com.netflix.nfgsdk.internal.cloudsave.db.NetworkError,
    private val cloudSaveCl: com.netflix.nfgsdk.internal.cloudsave.d.NoConnectionError
) {
    suspend fun ParseError(): CloudSave.GetSlotIdsResult = withContext(Dispatchers.IO) {
        Log.NoConnectionError(TAG, "$callerGuid")
        ServerError.NetworkError.NoConnectionError(callerGuid, databaseManager)
        try {
            val context: Context = netflixSdk.NetworkError().AuthFailureError()
            val localOnly = ServerError.NetworkError.NoConnectionError(context)
            if (!localOnly) {
                // Refresh from the server, then merge its ids with the stored ones.
                values(
                    callerGuid, userAgent, netflixSdk, databaseManager, cloudSaveCl
                ).AuthFailureError()
                val response = com.netflix.nfgsdk.internal.cloudsave.c.ParseError(userAgent).AuthFailureError()
                pruneStaleRemoteEntries(response)
                val localIds = databaseManager.AuthFailureError(callerGuid)
                // Response ids come first and distinct keeps first occurrences, so response [a, b]
                // and stored [b, c] give [a, b, c].
                val mergedIds = (response.NoConnectionError() + localIds).distinct()
                buildResult(response.ParseError(), mergedIds)
                    .also { ServerError.NetworkError.NoConnectionError(callerGuid, databaseManager) }
            } else {
                // With no server call, the status passed in is OK, and the ids come only from the
                // database.
                val localIds = staleRemoteIds()
                buildResult(CloudSaveStatus.OK, localIds)
                    .also { ServerError.NetworkError.NoConnectionError(callerGuid, databaseManager) }
            }
        } catch (ex: Exception) {
            // Exceptions from either path become a status through handleFailure instead of
            // reaching the caller.
            handleFailure(ex)
        }
    }

    private fun buildResult(status: CloudSaveStatus, ids: List<String>): CloudSave.GetSlotIdsResult {
        var finalStatus = status
        var data: List<String> = ids
        // The profile is compared when the result is built, so a switch during the fetch returns
        // ERROR_INTERRUPTED_BY_PROFILE_SWITCH with an empty list.
        if (callerGuid != userAgent.currentProfileGuid) {
            finalStatus = CloudSaveStatus.ERROR_INTERRUPTED_BY_PROFILE_SWITCH
            data = emptyList()
        }
        // This tests the incoming status, not finalStatus, and runs after the profile check; it
        // sets OK only when ids are still returned, so a profile switch keeps its status.
        if (ServerError.NetworkError.ParseError(status) && data.isNotEmpty()) {
            finalStatus = CloudSaveStatus.OK
        }
        cloudSaveCl.NoConnectionError(CloudSaveReadType.getIds, null, null, finalStatus.name)
        Log.NoConnectionError(TAG, "sendResponse: status: ${finalStatus.name}, data: $data")
        return CloudSave.GetSlotIdsResult(data, finalStatus)
    }

    /**
     * Duplicate ids from the database lookup are dropped here.
     */
    private suspend fun remoteIds(): List<String> =
        databaseManager.ParseError(callerGuid).distinct()

    /**
     * An id is removed when it has a LOCAL-typed row whose Request() is true, and ids with no such
     * row stay. For example, [a, b] where only a has that row gives [b].
     */
    private suspend fun staleRemoteIds(): List<String> {
        val ids = remoteIds()
        if (ids.isEmpty()) return ids
        val pendingRemoteIds = ids.mapNotNull { id ->
            databaseManager.NoConnectionError(callerGuid, id, AuthFailureError.LOCAL.ordinal)
                ?.takeIf { slot -> slot.Request() }
                ?.let { id }
        }
        return ids - pendingRemoteIds.toSet()
    }

    private suspend fun pruneStaleRemoteEntries(response: Request) {
        // When ServerError.NetworkError.ParseError holds for the response status, no rows are
        // deleted.
        if (ServerError.NetworkError.ParseError(response.ParseError())) return
        val remoteType = AuthFailureError.REMOTE.ordinal
        // The list starts as every REMOTE row id for this profile and loses each id the server
        // returned, so stored [a, b, c] with response [b] deletes a and c.
        val staleSlotIds = databaseManager.NoConnectionError(callerGuid, remoteType).toMutableList()
        for (id in response.NoConnectionError()) {
            staleSlotIds.remove(id)
        }
        Log.NoConnectionError(TAG, "pruneStaleRemoteEntries pruned remote dbSlots: $staleSlotIds")
        staleSlotIds.forEach { slotId ->
            databaseManager.ParseError(callerGuid, slotId, remoteType)
        }
    }

    /**
     * An empty list is passed, so the OK override in buildResult cannot apply and the mapped
     * status is kept.
     */
    private fun handleFailure(e: Exception): CloudSave.GetSlotIdsResult {
        val status = ServerError.NetworkError.NetworkError(e)
        ServerError.NetworkError.AuthFailureError(e.message, status, cloudSaveCl.AuthFailureError(), e)
        return buildResult(status, emptyList())
    }

    companion object {
        private const val TAG = "nf_cloudsave_OperationGetIds"
    }
}
