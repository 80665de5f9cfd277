// Stand-in for the client-logging library (com.netflix.cl): event of an achievement being marked as read.
package com.netflix.cl.model.event.discrete.game.mobile

import com.netflix.cl.model.event.discrete.DiscreteEvent
import com.netflix.cl.model.game.AchievementActionType

class AchievementReadReceipt(
    httpCode: Long?,
    status: String?,
    achievements: Array<String>?,
    action: AchievementActionType?,
    gameSessionId: String?,
) : DiscreteEvent(
    "httpCode" to httpCode,
    "status" to status,
    "achievements" to achievements,
    "action" to action,
    "gameSessionId" to gameSessionId,
)
