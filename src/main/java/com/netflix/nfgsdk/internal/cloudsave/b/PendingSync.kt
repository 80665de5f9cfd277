/*
 * Pushes locally pending cloud-save slots for one caller. syncPending walks every slot guid that
 * databaseManager returns for the LOCAL ordinal, while syncPendingSlot handles a single guid. Both
 * stop early, with a log, when the ServerError.ParseError.NoConnectionError check on netflixSdk's
 * state is true. Each slot found goes through syncSlot, which sends it either to a delete via
 * AuthFailureError or to an upload via ParseError with the KEEP_LOCAL resolution.
 */
package com.netflix.nfgsdk.internal.cloudsave.b

import com.netflix.android.api.cloudsave.CloudSaveResolution
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.cloudsave.d.NoConnectionError
import com.netflix.nfgsdk.internal.cloudsave.db.NetworkError
import com.netflix.nfgsdk.internal.cloudsave.db.Slot
import com.netflix.nfgsdk.internal.values

class PendingSync(
    private val callerGuid: String,
    private val userAgent: UserAgent,
    private val netflixSdk: values,
    private val databaseManager: NetworkError,
    private val cloudSaveCl: NoConnectionError
) {

    /**
     * Sync all pending slots
     */
    suspend fun syncPending() {
        // This check runs before any database read, so nothing is looked up or sent while it
        // reports no connection.
        if (ServerError.ParseError.NoConnectionError(netflixSdk.NetworkError().AuthFailureError())) {
            Log.NoConnectionError("nf_cloudsave_syncPending", "can't sync while offline, skipping")
            return
        }

        // The LOCAL ordinal selects the pending slot guids. Each guid is looked up again below
        // with the same ordinal, and a null lookup is skipped rather than ending the loop.
        val pendingSlots = databaseManager.NoConnectionError(
            callerGuid,
            com.netflix.nfgsdk.internal.cloudsave.db.AuthFailureError.LOCAL.ordinal
        )

        pendingSlots.forEach { pendingSlot ->
            val slot =
                databaseManager.NoConnectionError(
                    callerGuid,
                    pendingSlot,
                    com.netflix.nfgsdk.internal.cloudsave.db.AuthFailureError.LOCAL.ordinal
                )
            // Slots are synced one after another, and each call is awaited before the next slot is
            // read.
            if (slot != null) syncSlot(slot)
        }
    }

    suspend fun syncPendingSlot(slotGuid: String?) {
        if (ServerError.ParseError.NoConnectionError(netflixSdk.NetworkError().AuthFailureError())) {
            Log.NoConnectionError("nf_cloudsave_syncPending", "can't sync while offline, skipping")
            return
        }

        // A null slotGuid, or a guid with no slot for the LOCAL ordinal, returns silently, so the
        // call does nothing in those cases.
        val pendingSlot =
            databaseManager.NoConnectionError(
                callerGuid,
                slotGuid ?: return,
                com.netflix.nfgsdk.internal.cloudsave.db.AuthFailureError.LOCAL.ordinal
            )
                ?: return

        syncSlot(pendingSlot)
    }

    private suspend fun syncSlot(pendingSlot: Slot) {
        // Slot.Request() picks the branch: true sends the slot to the delete path and false to the
        // upload path.
        if (pendingSlot.Request()) {
            deleteSlot(pendingSlot)
        } else {
            uploadSlot(pendingSlot)
        }
    }

    /**
     * Upload a slot, keeping the local version
     */
    private suspend fun uploadSlot(pendingSlot: Slot) {
        // KEEP_LOCAL is passed as the resolution, so any conflict met while uploading is settled
        // in favour of the local slot.
        ParseError(
            callerGuid,
            pendingSlot.NetworkError(),
            userAgent,
            netflixSdk,
            databaseManager,
            CloudSaveResolution.KEEP_LOCAL,
            cloudSaveCl
        ).resolveOnIo()
    }

    /**
     * Delete a slot
     */
    private suspend fun deleteSlot(pendingSlot: Slot) {
        Log.NoConnectionError("nf_cloudsave_syncPending", "handling pending delete case")
        AuthFailureError(
            callerGuid,
            pendingSlot.NetworkError(),
            userAgent,
            netflixSdk,
            databaseManager,
            cloudSaveCl
        ).ParseError("nf_cloudsave_syncPending", pendingSlot)
    }

    /**
     * These aliases forward unchanged to syncPending and syncPendingSlot.
     */
    suspend fun AuthFailureError() = syncPending()
    suspend fun saveSlot(slotGuid: String?) = syncPendingSlot(slotGuid)
}
