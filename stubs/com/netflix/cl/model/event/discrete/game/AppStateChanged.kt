// Stand-in for the client-logging library (com.netflix.cl): event of the app moving between foreground and background.
package com.netflix.cl.model.event.discrete.game

import com.netflix.cl.model.event.discrete.DiscreteEvent
import com.netflix.cl.model.game.AppStateType

class AppStateChanged(
    gameSessionId: String?,
    newState: AppStateType?,
    oldState: AppStateType?,
) : DiscreteEvent(
    "gameSessionId" to gameSessionId,
    "newState" to newState,
    "oldState" to oldState,
)
