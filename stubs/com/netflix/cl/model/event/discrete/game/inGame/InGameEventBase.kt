// Stand-in for the client-logging library (com.netflix.cl): base of in-game events; subclasses add their own fields to toJSONObject.
package com.netflix.cl.model.event.discrete.game.inGame

import com.netflix.cl.model.event.discrete.DiscreteEvent

open class InGameEventBase(
    extra1: Any?,
    gameSessionId: String?,
    extra2: Any?,
    extra3: Any?,
    extra4: Any?,
) : DiscreteEvent(
    "extra1" to extra1,
    "gameSessionId" to gameSessionId,
    "extra2" to extra2,
    "extra3" to extra3,
    "extra4" to extra4,
)
