// Stand-in for the client-logging library (com.netflix.cl): event of gameplay starting.
package com.netflix.cl.model.event.discrete.game

import com.netflix.cl.model.event.discrete.DiscreteEvent

class GameplayStart(gameSessionId: String?) : DiscreteEvent("gameSessionId" to gameSessionId)
