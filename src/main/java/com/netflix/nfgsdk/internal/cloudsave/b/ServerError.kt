/*
 * Collects the stateless helpers that a cloud-save flow uses around one slot. They map exceptions
 * to CloudSaveStatus values and report them as ErrorOccurred events, handle slot data as Base64
 * and CRC32, and build Slot rows tagged REMOTE or CONFLICT. Slots are looked up through a SlotDao
 * by slot id, request UUID and kind ordinal, and fetchSlotTuple pairs the local (or conflict) row
 * with the remote one, which toConflictResolution turns into the API's ConflictResolution. The
 * companion holds no fields, so the helpers keep nothing between calls, and the alias names at the
 * end forward their arguments in the same order.
 */
package com.netflix.nfgsdk.internal.cloudsave.b

import android.content.Context

import com.netflix.android.api.cloudsave.CloudSaveStatus
import com.netflix.android.api.cloudsave.ConflictResolution
import com.netflix.android.api.cloudsave.ExtendedSlotInfo
import com.netflix.android.api.cloudsave.SlotInfo
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.util.Request
import com.netflix.nfgsdk.internal.cloudsave.CloudSaveException
import com.netflix.nfgsdk.internal.cloudsave.c.NetworkError as SlotResponse
import com.netflix.nfgsdk.internal.cloudsave.db.AuthFailureError
import com.netflix.nfgsdk.internal.cloudsave.db.NetworkError as SlotDao
import com.netflix.nfgsdk.internal.cloudsave.db.`Request$ResourceLocationType` as SlotTuple
import com.netflix.nfgsdk.internal.cloudsave.db.Slot

import java.util.Base64
import java.util.UUID
import java.util.concurrent.CompletionException
import java.util.zip.CRC32

import kotlin.math.min
import kotlin.text.Charsets

import net.sqlcipher.database.SQLiteFullException

class ServerError {
    /**
     * All behavior lives in this companion, so callers reach each helper as ServerError.x without
     * creating an instance.
     */
    companion object ParseError {
        // The network check is never skipped
        private fun shouldSkipNetworkCheck(): Boolean {
            return false
        }

        /**
         * Logs exp.toString() under the nf_cloudsave_exception tag and prints the stack trace only
         * while the NetworkError.ParseError flag is set. It then sends one ErrorOccurred event of
         * type cloudSave with the status name, the status's numeric value as text, and a
         * CloudSaveException whose message falls back to the status name when message is null.
         */
        fun reportCloudSaveError(message: String?, status: CloudSaveStatus, slotId: String?, exp: Throwable) {
            Log.NetworkError("nf_cloudsave_exception", exp.toString())
            if (com.netflix.mediaclient.util.NetworkError.ParseError) {
                exp.printStackTrace()
            }
            val errorDetails = ErrorDetails(
                status.name,
                status.value.toString(),
                null,
                Log.AuthFailureError(CloudSaveException(message ?: status.name, exp)),
                null
            )
            val event = ErrorOccurred(ErrorType.cloudSave, errorDetails, slotId)
            Logger.INSTANCE.logEvent(event)
        }

        /**
         * The checks run in order and use is, so subclasses match too. SQLiteFullException gives
         * ERROR_IO, NumberFormatException or CompletionException gives ERROR_INTERNAL, and every
         * other throwable falls back to ERROR_NETWORK.
         */
        fun toCloudSaveStatus(exception: Throwable): CloudSaveStatus {
            var status = CloudSaveStatus.ERROR_NETWORK
            if (exception is SQLiteFullException) {
                status = CloudSaveStatus.ERROR_IO
            } else if (exception is NumberFormatException || exception is CompletionException) {
                status = CloudSaveStatus.ERROR_INTERNAL
            }
            return status
        }

        /**
         * Only ERROR_NETWORK counts, so ERROR_IO and ERROR_INTERNAL from toCloudSaveStatus both
         * give false.
         */
        fun isNetworkError(response: CloudSaveStatus): Boolean {
            return response == CloudSaveStatus.ERROR_NETWORK
        }

        /**
         * Runs CRC32 over the UTF-8 bytes of the Base64 text, not over the decoded data. The
         * result is the unsigned 32-bit value in decimal, from 0 to 4294967295 with no zero
         * padding, so its length varies.
         */
        fun checksum(base64Input: String): String {
            val checksum = CRC32()
            checksum.update(base64Input.toByteArray(Charsets.UTF_8))
            return checksum.value.toString()
        }

        /**
         * Uses the basic encoder with padding, so 3 bytes become 4 characters and 4 bytes become 8
         * characters ending in "==". Null input returns null instead of throwing.
         */
        fun encodeBase64(data: ByteArray?): String? {
            return data?.let {
                Base64.getEncoder().encodeToString(it)
            }
        }

        /**
         * The basic decoder throws IllegalArgumentException on characters outside the Base64
         * alphabet, including line breaks. Null input returns null.
         */
        fun decodeBase64(data: String?): ByteArray? {
            return data?.let {
                Base64.getDecoder().decode(it)
            }
        }

        /**
         * Returns a random UUID as 36-character hyphenated text, and each call gives a new value.
         */
        fun newRequestUuid(): String {
            val _requestUuid = UUID.randomUUID().toString()
            return _requestUuid
        }

        /**
         * Because shouldSkipNetworkCheck is fixed at false, the result is just the negation of
         * Request.ParseError(context).
         */
        fun isOffline(context: Context): Boolean {
            if (shouldSkipNetworkCheck()) {
                return true
            }
            return !Request.ParseError(context)
        }

        /**
         * Builds a Slot for callerGuid tagged with the REMOTE kind ordinal, fills the other fields
         * from the response, and leaves the sixth field null.
         */
        fun buildRemoteSlot(callerGuid: String, response: SlotResponse): Slot {
            return Slot(
                callerGuid,
                response.NoConnectionError(),
                response.JSONException(),
                AuthFailureError.REMOTE.ordinal,
                response.NetworkError(),
                null,
                response.`Request$ResourceLocationType`()
            )
        }

        /**
         * Copies only two fields of the local slot and tags the new Slot with the CONFLICT kind
         * ordinal, leaving its last three fields null.
         */
        fun buildConflictSlot(callerGuid: String, localSlot: Slot): Slot {
            return Slot(
                callerGuid,
                localSlot.NetworkError(),
                localSlot.NoConnectionError(),
                AuthFailureError.CONFLICT.ordinal,
                null,
                null,
                null
            )
        }

        /**
         * When data is non-null, slotDao.NoConnectionError(data) runs first.
         * slotDao.NetworkError(data) runs afterwards in every case, null data included.
         */
        suspend fun saveSlotData(data: String?, slotDao: SlotDao) {
            data?.let {
                slotDao.NoConnectionError(data)
            }
            slotDao.NetworkError(data)
        }

        /**
         * Both sides of the tuple must be present, because a missing remote or local slot throws
         * NullPointerException at the !! calls. The remote info goes first and the local info
         * second into ConflictResolution.
         */
        fun toConflictResolution(slotTuple: SlotTuple): ConflictResolution {
            val remoteSlot = slotTuple.NoConnectionError()!!
            val remoteSlotInfo = ExtendedSlotInfo(remoteSlot.values(), slotTuple.NoConnectionError()!!.NoConnectionError())
            val localSlotInfo = ExtendedSlotInfo(slotTuple.AuthFailureError()?.values(), slotTuple.AuthFailureError()!!.NoConnectionError())
            return ConflictResolution(remoteSlotInfo, localSlotInfo)
        }

        /**
         * Logs at most the first 10 characters of each side's data, so "abcdef" logs in full and
         * longer data is cut. A missing slot or missing data logs null instead of throwing, since
         * ?. skips the substring call.
         */
        fun logSlotTuple(tag: String, status: CloudSaveStatus, slotTuple: SlotTuple) {
            val localData = slotTuple.AuthFailureError()?.NoConnectionError()?.substring(0, min(slotTuple.AuthFailureError()!!.NoConnectionError()!!.length, 10))
            Log.NoConnectionError(tag, "slotTuple(local)  status: ${status.name}, data: $localData")

            val remoteData = slotTuple.NoConnectionError()?.NoConnectionError()?.substring(0, min(slotTuple.NoConnectionError()!!.NoConnectionError()!!.length, 10))
            Log.NoConnectionError(tag, "slotTuple(remote) status: ${status.name}, data: $remoteData")
        }

        /**
         * Makes up to three DAO lookups keyed by slotId, requestUuid and kind ordinal. The LOCAL
         * lookup runs only when no CONFLICT row exists, while the REMOTE lookup always runs, and
         * either side of the result may be null.
         */
        suspend fun fetchSlotTuple(
            slotId: String,
            requestUuid: String,
            slotDao: SlotDao
        ): SlotTuple {
            val conflict =
                slotDao.NoConnectionError(
                    slotId,
                    requestUuid,
                    AuthFailureError.CONFLICT.ordinal
                )
            // A conflict slot takes the place of the local slot
            val local = conflict ?: slotDao.NoConnectionError(
                slotId,
                requestUuid,
                AuthFailureError.LOCAL.ordinal
            )
            val remote = slotDao.NoConnectionError(
                slotId,
                requestUuid,
                AuthFailureError.REMOTE.ordinal
            )

            // The local-or-conflict slot comes first and the remote slot second. Elsewhere
            // AuthFailureError() reads the local side and NoConnectionError() the remote side.
            return SlotTuple(local, remote)
        }

        /**
         * A profile mismatch wins over missing data. With callerGuid "a" and activeGuid null, the
         * result is ERROR_INTERRUPTED_BY_PROFILE_SWITCH even when data is null, and the status
         * comes back unchanged only when both checks pass.
         */
        fun resolveStatus(status: CloudSaveStatus, data: String?, callerGuid: String, activeGuid: String?): CloudSaveStatus {
            var startStatus = status
            if (callerGuid != activeGuid) {
                startStatus = CloudSaveStatus.ERROR_INTERRUPTED_BY_PROFILE_SWITCH
            } else if (data == null) {
                startStatus = CloudSaveStatus.ERROR_UNKNOWN
            }
            return startStatus
        }

        /**
         * The constructor order differs from the parameter order: status, slotId, two nulls,
         * prevChecksum, requestUuid, then data.
         */
        fun toNetworkError(slotId: String, requestUuid: String, status: CloudSaveStatus, data: String?, prevChecksum: String?): SlotResponse {
            return SlotResponse(status, slotId, null, null, prevChecksum, requestUuid, data)
        }

        /**
         * An ExtendedSlotInfo already carries Base64 text and returns it as is. Any other SlotInfo
         * has its dataBytes encoded, which gives null when they are null.
         */
        fun toBase64String(slotInfo: SlotInfo): String? {
            return if (slotInfo is ExtendedSlotInfo) slotInfo.base64String else encodeBase64(slotInfo.dataBytes)
        }

        // Names the operations and requests call these by.
        val NetworkError: ParseError get() = this
        /**
         * Overloads that share a name are told apart only by parameter count and types, so a new
         * alias must not repeat an existing signature.
         */
        fun NoConnectionError(context: Context) = isOffline(context)
        suspend fun NoConnectionError(profileGuid: String?, slotDao: SlotDao) = saveSlotData(profileGuid, slotDao)
        fun NoConnectionError(tag: String, status: CloudSaveStatus, slotTuple: SlotTuple) = logSlotTuple(tag, status, slotTuple)
        fun NoConnectionError(slotTuple: SlotTuple) = toConflictResolution(slotTuple)
        fun NoConnectionError(data: ByteArray?) = encodeBase64(data)
        fun NetworkError() = newRequestUuid()
        fun NetworkError(exception: Throwable) = toCloudSaveStatus(exception)
        fun NetworkError(callerGuid: String, response: SlotResponse) = buildRemoteSlot(callerGuid, response)
        suspend fun NetworkError(callerGuid: String, slotId: String, slotDao: SlotDao) = fetchSlotTuple(callerGuid, slotId, slotDao)
        fun NetworkError(status: CloudSaveStatus, data: String?, callerGuid: String, activeGuid: String?) =
            resolveStatus(status, data, callerGuid, activeGuid)
        fun ParseError(status: CloudSaveStatus) = isNetworkError(status)
        fun ParseError(callerGuid: String, localSlot: Slot) = buildConflictSlot(callerGuid, localSlot)
        fun ParseError(slotId: String, requestUuid: String, status: CloudSaveStatus, data: String?, prevChecksum: String?) =
            toNetworkError(slotId, requestUuid, status, data, prevChecksum)
        fun AuthFailureError(message: String?, status: CloudSaveStatus, slotId: String?, exp: Throwable) =
            reportCloudSaveError(message, status, slotId, exp)
        fun AuthFailureError(base64Input: String) = checksum(base64Input)
        fun JSONException(data: String?) = decodeBase64(data)
        // The read and save steps' names for the same helpers.
        fun isRetryable(status: CloudSaveStatus) = isNetworkError(status)
        fun isError(status: CloudSaveStatus) = isNetworkError(status)
        suspend fun syncCloudSave(profileGuid: String?, slotDao: SlotDao) = saveSlotData(profileGuid, slotDao)
        suspend fun publish(profileGuid: String?, slotDao: SlotDao) = saveSlotData(profileGuid, slotDao)
        suspend fun lookupSlot(callerGuid: String, slotId: String, slotDao: SlotDao) = fetchSlotTuple(callerGuid, slotId, slotDao)
        suspend fun loadConflict(callerGuid: String, slotId: String, slotDao: SlotDao) = fetchSlotTuple(callerGuid, slotId, slotDao)
        /**
         * Shares its name with the five-argument toNetworkError but returns a Slot rather than a
         * response, and Kotlin picks between them by argument count.
         */
        fun toNetworkError(callerGuid: String, response: SlotResponse) = buildRemoteSlot(callerGuid, response)
        fun toSlot(callerGuid: String, response: SlotResponse) = buildRemoteSlot(callerGuid, response)
        fun resolveConflict(callerGuid: String, localSlot: Slot) = buildConflictSlot(callerGuid, localSlot)
        fun logOperation(tag: String, status: CloudSaveStatus, slotTuple: SlotTuple) = logSlotTuple(tag, status, slotTuple)
        /**
         * This one-argument resolveConflict returns a ConflictResolution, while the two-argument
         * resolveConflict builds a conflict Slot.
         */
        fun resolveConflict(slotTuple: SlotTuple) = toConflictResolution(slotTuple)
        fun statusOf(exception: Throwable) = toCloudSaveStatus(exception)
        fun toStatus(exception: Throwable) = toCloudSaveStatus(exception)
        /**
         * logFailure, report and the four-argument AuthFailureError all send the same single
         * ErrorOccurred event.
         */
        fun logFailure(message: String?, status: CloudSaveStatus, slotId: String?, exp: Throwable) =
            reportCloudSaveError(message, status, slotId, exp)
        fun report(message: String?, status: CloudSaveStatus, slotId: String?, exp: Throwable) =
            reportCloudSaveError(message, status, slotId, exp)
        fun slotContent(slotInfo: SlotInfo) = toBase64String(slotInfo)
    }
}
