// Stand-in for the client-logging library (com.netflix.cl): event of achievement unlocks delivered late.
package com.netflix.cl.model.event.discrete.game.mobile

import com.netflix.cl.model.event.discrete.DiscreteEvent
import com.netflix.cl.model.game.AchievementActionType

class AchievementDelayedDelivery(
    httpCode: Long?,
    responseCode: String?,
    achievements: Array<String>?,
    action: AchievementActionType?,
    gameSessionId: String?,
) : DiscreteEvent(
    "httpCode" to httpCode,
    "responseCode" to responseCode,
    "achievements" to achievements,
    "action" to action,
    "gameSessionId" to gameSessionId,
)
