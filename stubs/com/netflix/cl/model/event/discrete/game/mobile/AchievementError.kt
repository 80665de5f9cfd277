// Stand-in for the client-logging library (com.netflix.cl): event of an achievement request failing.
package com.netflix.cl.model.event.discrete.game.mobile

import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.DiscreteEvent
import com.netflix.cl.model.game.AchievementActionType
import com.netflix.cl.model.game.ErrorType

class AchievementError(
    action: AchievementActionType?,
    httpCode: Long?,
    status: String?,
    achievements: Array<String>?,
    errorType: ErrorType?,
    errorDetails: ErrorDetails?,
    gameSessionId: String?,
) : DiscreteEvent(
    "action" to action,
    "httpCode" to httpCode,
    "status" to status,
    "achievements" to achievements,
    "errorType" to errorType,
    "errorDetails" to errorDetails,
    "gameSessionId" to gameSessionId,
)
