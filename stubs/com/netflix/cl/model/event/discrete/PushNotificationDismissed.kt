// Stand-in for the client-logging library (com.netflix.cl): event of a push notification being dismissed.
package com.netflix.cl.model.event.discrete

import com.netflix.cl.model.TrackingInfo

class PushNotificationDismissed(trackingId: Long?, trackingInfo: TrackingInfo?) : DiscreteEvent("trackingId" to trackingId, "trackingInfo" to trackingInfo)
