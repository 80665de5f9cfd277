// Stand-in for the client-logging library (com.netflix.cl): event of a leaderboard request starting.
package com.netflix.cl.model.event.discrete.game

import com.netflix.cl.model.event.discrete.DiscreteEvent
import com.netflix.cl.model.game.LeaderboardService

class LeaderboardEventStarted(
    leaderboardName: String?,
    service: LeaderboardService?,
    traceId: String?,
) : DiscreteEvent(
    "leaderboardName" to leaderboardName,
    "service" to service,
    "traceId" to traceId,
)
