// Stand-in for the client-logging library (com.netflix.cl): event summarising the stored cloud-save slots.
package com.netflix.cl.model.event.discrete.game

import com.netflix.cl.model.event.discrete.DiscreteEvent
import com.netflix.cl.model.game.CloudSaveDbRecord

class SummarizeCloudSaveDB(slots: Array<CloudSaveDbRecord>?, traceId: String?) : DiscreteEvent("slots" to slots, "traceId" to traceId)
