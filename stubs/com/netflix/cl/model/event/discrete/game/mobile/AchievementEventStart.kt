// Stand-in for the client-logging library (com.netflix.cl): event of an achievement request starting.
package com.netflix.cl.model.event.discrete.game.mobile

import com.netflix.cl.model.event.discrete.DiscreteEvent
import com.netflix.cl.model.game.AchievementActionType

class AchievementEventStart(
    achievements: Array<String>?,
    action: AchievementActionType?,
    gameSessionId: String?,
) : DiscreteEvent(
    "achievements" to achievements,
    "action" to action,
    "gameSessionId" to gameSessionId,
)
