// Stand-in for the client-logging library (com.netflix.cl): event of a stat request starting.
package com.netflix.cl.model.event.discrete.game

import com.netflix.cl.model.event.discrete.DiscreteEvent
import com.netflix.cl.model.game.StatItem
import com.netflix.cl.model.game.StatsService

class StatEventStarted(
    stat: StatItem?,
    service: StatsService?,
    source: String?,
) : DiscreteEvent(
    "stat" to stat,
    "service" to service,
    "source" to source,
)
