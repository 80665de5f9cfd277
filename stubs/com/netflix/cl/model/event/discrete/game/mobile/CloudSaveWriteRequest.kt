// Stand-in for the client-logging library (com.netflix.cl): event of a cloud-save write being sent or answered.
package com.netflix.cl.model.event.discrete.game.mobile

import com.netflix.cl.model.event.discrete.DiscreteEvent
import com.netflix.cl.model.game.CloudSaveRequestStatus
import com.netflix.cl.model.game.CloudSaveWriteType

class CloudSaveWriteRequest(
    sessionId: String?,
    bodyLength: Double?,
    statusCode: String?,
    payloadSize: Double?,
    status: CloudSaveRequestStatus?,
    writeType: CloudSaveWriteType?,
    slotId: String?,
    traceId: String?,
) : DiscreteEvent(
    "sessionId" to sessionId,
    "bodyLength" to bodyLength,
    "statusCode" to statusCode,
    "payloadSize" to payloadSize,
    "status" to status,
    "writeType" to writeType,
    "slotId" to slotId,
    "traceId" to traceId,
)
