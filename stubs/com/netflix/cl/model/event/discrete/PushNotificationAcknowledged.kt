// Stand-in for the client-logging library (com.netflix.cl): event of a push notification being acknowledged.
package com.netflix.cl.model.event.discrete

import com.netflix.cl.model.TrackingInfo

class PushNotificationAcknowledged(trackingId: Long?, trackingInfo: TrackingInfo?) : DiscreteEvent("trackingId" to trackingId, "trackingInfo" to trackingInfo)
