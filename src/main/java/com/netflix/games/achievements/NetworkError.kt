package com.netflix.games.achievements

/** Service used to unlock, list and show achievements. */
interface NetworkError {
    /**
     * Unlock the achievement specified by [achievementName] and get the
     * current state of that achievement.
     */
    suspend fun unlockAchievement(achievementName: String): UnlockAchievementResult

    /**
     * Retrieve all achievements. Check the status of the result to ensure
     * that the data returned is reliable.
     *
     * @see AchievementsResult
     *
     * @return all achievements and their locked statuses.
     */
    suspend fun getAchievements(): AchievementsResult

    /**
     * An achievement identified by its [name], together with whether it is
     * still locked.
     */
    data class ParseError(
        override val name: String,
        override val isLocked: Boolean
    ) : Achievement {
        /**
         * Overridden so logs show "Achievement(...)" instead of the data class's default
         * "ParseError(...)".
         */
        override fun toString(): String = "Achievement(name=$name, isLocked=$isLocked)"
    }

    /**
     * Shows an achievement tray that allows the user to view their achievements.
     */
    suspend fun showAchievementTray() = showAchievementsPanel()

    suspend fun showAchievementsPanel()
}
