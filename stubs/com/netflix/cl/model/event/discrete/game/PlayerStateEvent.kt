// Stand-in for the client-logging library (com.netflix.cl): event of the current player changing.
package com.netflix.cl.model.event.discrete.game

import com.netflix.cl.model.event.discrete.DiscreteEvent

class PlayerStateEvent(
    currentPlayerId: String?,
    previousPlayerId: String?,
    loginToken: String?,
) : DiscreteEvent(
    "currentPlayerId" to currentPlayerId,
    "previousPlayerId" to previousPlayerId,
    "loginToken" to loginToken,
)
