// Stand-in for the client-logging library (com.netflix.cl): a stored cloud-save slot.
package com.netflix.cl.model.game

import com.netflix.cl.model.Data

class CloudSaveDbRecord(
    slotId: String?,
    size: Double?,
    status: SlotStatus?,
    lastSnapshotId: String?,
    requestUuid: String?,
    remoteTimestamp: String?,
) : Data(
    "slotId" to slotId,
    "size" to size,
    "status" to status,
    "lastSnapshotId" to lastSnapshotId,
    "requestUuid" to requestUuid,
    "remoteTimestamp" to remoteTimestamp,
)
