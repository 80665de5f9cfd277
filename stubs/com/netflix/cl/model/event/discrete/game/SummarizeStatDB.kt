// Stand-in for the client-logging library (com.netflix.cl): event summarising the stored stats.
package com.netflix.cl.model.event.discrete.game

import com.netflix.cl.model.event.discrete.DiscreteEvent
import com.netflix.cl.model.game.StatDbRecord

class SummarizeStatDB(stats: Array<StatDbRecord>?, source: String?) : DiscreteEvent("stats" to stats, "source" to source)
