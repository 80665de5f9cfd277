// Stand-in for the client-logging library (com.netflix.cl): event of an achievement notification being selected.
package com.netflix.cl.model.event.discrete.game.mobile

import com.netflix.cl.model.AppView
import com.netflix.cl.model.CommandValue
import com.netflix.cl.model.event.discrete.DiscreteEvent

class AchievementNotificationSelected(
    gameSessionId: String?,
    achievements: Array<String>?,
    view: AppView?,
    extra1: Any?,
    command: CommandValue?,
    extra2: Any?,
) : DiscreteEvent(
    "gameSessionId" to gameSessionId,
    "achievements" to achievements,
    "view" to view,
    "extra1" to extra1,
    "command" to command,
    "extra2" to extra2,
)
