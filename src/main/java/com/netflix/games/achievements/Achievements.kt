package com.netflix.games.achievements

import com.netflix.games.util.Callback

/** Achievements a game unlocks and lists; results are delivered through the callbacks. */
interface Achievements {
    fun unlockAchievement(achievementName: String, callback: Callback<UnlockAchievementResult>)
    fun getAchievements(callback: Callback<AchievementsResult>)
    fun showAchievementsPanel()
}
