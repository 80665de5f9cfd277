// Stand-in for the client-logging library (com.netflix.cl): event of the game reading the current player.
package com.netflix.cl.model.event.discrete.game

import com.netflix.cl.model.event.discrete.DiscreteEvent
import com.netflix.cl.model.game.PlayerIdentity

class GetCurrentPlayerIdentity(
    player: PlayerIdentity?,
    actionName: String?,
    controlName: String?,
) : DiscreteEvent(
    "player" to player,
    "actionName" to actionName,
    "controlName" to controlName,
)
