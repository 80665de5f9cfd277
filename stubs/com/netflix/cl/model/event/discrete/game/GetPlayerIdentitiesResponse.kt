// Stand-in for the client-logging library (com.netflix.cl): event of the answer to a players request.
package com.netflix.cl.model.event.discrete.game

import com.netflix.cl.model.event.discrete.DiscreteEvent
import com.netflix.cl.model.game.PlayerIdentityResult
import com.netflix.cl.model.game.PlayerIdentityServiceStatus

class GetPlayerIdentitiesResponse(
    status: PlayerIdentityServiceStatus?,
    results: Array<PlayerIdentityResult>?,
    context: String?,
) : DiscreteEvent(
    "status" to status,
    "results" to results,
    "context" to context,
)
