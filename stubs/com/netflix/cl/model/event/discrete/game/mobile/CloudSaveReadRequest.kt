// Stand-in for the client-logging library (com.netflix.cl): event of a cloud-save read being sent or answered.
package com.netflix.cl.model.event.discrete.game.mobile

import com.netflix.cl.model.event.discrete.DiscreteEvent
import com.netflix.cl.model.game.CloudSaveReadType
import com.netflix.cl.model.game.CloudSaveRequestStatus

class CloudSaveReadRequest(
    sessionId: String?,
    bodyLength: Double?,
    statusCode: String?,
    payloadSize: Double?,
    status: CloudSaveRequestStatus?,
    readType: CloudSaveReadType?,
    slotId: String?,
    traceId: String?,
) : DiscreteEvent(
    "sessionId" to sessionId,
    "bodyLength" to bodyLength,
    "statusCode" to statusCode,
    "payloadSize" to payloadSize,
    "status" to status,
    "readType" to readType,
    "slotId" to slotId,
    "traceId" to traceId,
)
