// Stand-in for the client-logging library (com.netflix.cl): event sent periodically during gameplay, with the time played.
package com.netflix.cl.model.event.discrete.game

import com.netflix.cl.model.event.discrete.DiscreteEvent

class GameHeartbeat(duration: Long?, gameSessionId: String?) : DiscreteEvent("duration" to duration, "gameSessionId" to gameSessionId)
