// Stand-in for the client-logging library (com.netflix.cl): event of the game asking for players.
package com.netflix.cl.model.event.discrete.game

import com.netflix.cl.model.event.discrete.DiscreteEvent

class GetPlayerIdentitiesRequest(playerIds: Array<String>?, context: String?) : DiscreteEvent("playerIds" to playerIds, "context" to context)
