package com.netflix.games.achievements

/** All achievements of the current profile, or the status that kept them from being read. */
sealed class AchievementsResult(val status: AchievementStatus, val achievements: List<Achievement>?) {
    class Success(achievements: List<Achievement>) : AchievementsResult(AchievementStatus.OK, achievements)
    class Failure(status: AchievementStatus) : AchievementsResult(status, null)
}
