// Stand-in for the client-logging library (com.netflix.cl): event of an achievement notification being shown.
package com.netflix.cl.model.event.discrete.game.mobile

import com.netflix.cl.model.AppView
import com.netflix.cl.model.event.discrete.DiscreteEvent

class AchievementNotificationShown(
    gameSessionId: String?,
    achievements: Array<String>?,
    view: AppView?,
    extra1: Boolean?,
    extra2: Any?,
) : DiscreteEvent(
    "gameSessionId" to gameSessionId,
    "achievements" to achievements,
    "view" to view,
    "extra1" to extra1,
    "extra2" to extra2,
)
