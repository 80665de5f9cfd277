// Stand-in for the client-logging library (com.netflix.cl): event of an error in a game service.
package com.netflix.cl.model.event.discrete.game

import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.DiscreteEvent
import com.netflix.cl.model.game.ErrorType

class ErrorOccurred(
    errorType: ErrorType?,
    errorDetails: ErrorDetails?,
    gameSessionId: String?,
) : DiscreteEvent(
    "errorType" to errorType,
    "errorDetails" to errorDetails,
    "gameSessionId" to gameSessionId,
)
