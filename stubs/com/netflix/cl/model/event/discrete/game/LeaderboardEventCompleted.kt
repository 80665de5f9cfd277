// Stand-in for the client-logging library (com.netflix.cl): event of a leaderboard request completing.
package com.netflix.cl.model.event.discrete.game

import com.netflix.cl.model.event.discrete.DiscreteEvent
import com.netflix.cl.model.game.LeaderboardService

class LeaderboardEventCompleted(
    leaderboardName: String?,
    service: LeaderboardService?,
    responseCode: String?,
    traceId: String?,
) : DiscreteEvent(
    "leaderboardName" to leaderboardName,
    "service" to service,
    "responseCode" to responseCode,
    "traceId" to traceId,
)
