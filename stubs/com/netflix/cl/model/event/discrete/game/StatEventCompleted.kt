// Stand-in for the client-logging library (com.netflix.cl): event of a stat request completing.
package com.netflix.cl.model.event.discrete.game

import com.netflix.cl.model.event.discrete.DiscreteEvent
import com.netflix.cl.model.game.StatItem
import com.netflix.cl.model.game.StatsService

class StatEventCompleted(
    stat: StatItem?,
    service: StatsService?,
    retries: Long?,
    status: String?,
    source: String?,
) : DiscreteEvent(
    "stat" to stat,
    "service" to service,
    "retries" to retries,
    "status" to status,
    "source" to source,
)
