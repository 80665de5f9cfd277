// Stand-in for the client-logging library (com.netflix.cl): event of a push notification being received.
package com.netflix.cl.model.event.discrete

import com.netflix.cl.model.TrackingInfo

class PushNotificationReceived(
    extra: Long?,
    trackingId: Long?,
    trackingInfo: TrackingInfo?,
) : DiscreteEvent(
    "extra" to extra,
    "trackingId" to trackingId,
    "trackingInfo" to trackingInfo,
)
