package com.netflix.games.achievements

/** The unlocked achievement's state, or the error with the achievement it was asked for. */
sealed class UnlockAchievementResult(val status: AchievementStatus, val achievement: Achievement) {
    class Success(achievement: Achievement) : UnlockAchievementResult(AchievementStatus.OK, achievement)
    class Failure(error: AchievementStatus, achievement: Achievement) : UnlockAchievementResult(error, achievement)
}
