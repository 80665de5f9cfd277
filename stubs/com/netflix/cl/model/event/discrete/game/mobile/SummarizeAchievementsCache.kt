// Stand-in for the client-logging library (com.netflix.cl): event summarising the cached achievements.
package com.netflix.cl.model.event.discrete.game.mobile

import com.netflix.cl.model.event.discrete.DiscreteEvent
import com.netflix.cl.model.game.AchievementDbRecord

class SummarizeAchievementsCache(achievements: Array<AchievementDbRecord>?, gameSessionId: String?) : DiscreteEvent("achievements" to achievements, "gameSessionId" to gameSessionId)
