// Stand-in for the client-logging library (com.netflix.cl): event of an achievement notification being requested.
package com.netflix.cl.model.event.discrete.game.mobile

import com.netflix.cl.model.event.discrete.DiscreteEvent
import com.netflix.cl.model.game.AchievementActionType
import com.netflix.cl.model.game.NotificationSource

class AchievementShowNotification(
    source: NotificationSource?,
    achievements: Array<String>?,
    action: AchievementActionType?,
    gameSessionId: String?,
) : DiscreteEvent(
    "source" to source,
    "achievements" to achievements,
    "action" to action,
    "gameSessionId" to gameSessionId,
)
