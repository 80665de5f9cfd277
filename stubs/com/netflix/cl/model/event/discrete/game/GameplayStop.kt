// Stand-in for the client-logging library (com.netflix.cl): event of gameplay stopping, with the time played.
package com.netflix.cl.model.event.discrete.game

import com.netflix.cl.model.event.discrete.DiscreteEvent

class GameplayStop(duration: Long?, gameSessionId: String?) : DiscreteEvent("duration" to duration, "gameSessionId" to gameSessionId)
