/*
 * Holds the outcome of a slot log or mutation call, whether success, conflict or error. The slot
 * ID and request UUID are always non-null, and the other fields may be null.
 */
package com.netflix.nfgsdk.internal.cloudsave.c

import com.netflix.android.api.cloudsave.CloudSaveStatus

/**
 * Data class for CloudSave mutation response.
 */
data class MutateSlotResponse(
    val responseStatus: CloudSaveStatus,
    val slotId: String,
    val currentSnapshotId: String?,
    val base64String: String?,
    val errorDescription: String?,
    val requestUuid: String,
    val remoteTimestamp: String?,
) {
    // Names the operations read the fields under.
    fun AuthFailureError() = responseStatus
    fun NoConnectionError() = slotId
    fun NetworkError() = currentSnapshotId
    fun JSONException() = base64String
    fun ParseError() = errorDescription
    fun valueOf() = requestUuid
    fun `Request$ResourceLocationType`() = remoteTimestamp
    /**
     * The properties below are second names for existing fields. For example, slot returns
     * base64String and contentHash returns requestUuid.
     */
    val status get() = responseStatus
    val slot get() = base64String
    val snapshotId get() = currentSnapshotId
    val contentHash get() = requestUuid
    val message get() = errorDescription
}
