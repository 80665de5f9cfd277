// Stand-in for the client-logging library (com.netflix.cl): event of a scheduled local notification.
package com.netflix.cl.model.event.discrete

import com.netflix.cl.model.TrackingInfo
import org.json.JSONObject

class LocalNotificationScheduled(
    duration: Long?,
    payload: JSONObject?,
    trackingId: Long?,
    trackingInfo: TrackingInfo?,
) : DiscreteEvent(
    "duration" to duration,
    "payload" to payload,
    "trackingId" to trackingId,
    "trackingInfo" to trackingInfo,
)
