/*
 * Declares the calls through which achievement code reports its work as log events: start and end
 * pairs around unlocking and listing, single calls for the panel, notifications, read receipts,
 * delayed delivery and errors, and a summary of cached entries. DefaultAchievementLogger
 * implements every call.
 */
package com.netflix.games.achievements.a

import com.netflix.cl.model.game.AchievementActionType
import com.netflix.cl.model.game.NotificationSource
import com.netflix.games.achievements.Achievement
import com.netflix.games.achievements.AchievementStatus
import com.netflix.games.achievements.db.AchievementEntry

interface AchievementLogger {
  fun unlockStart(achievementName: String)
  fun unlockEnd(status: AchievementStatus, achievementName: String, httpCode: Int, isSuccess: Boolean)

  fun listAchievementsStart()
  fun listAchievementsEnd(status: AchievementStatus, achievements: List<Achievement>?, isSuccess: Boolean)

  fun showAchievementsPanel()

  fun showNotification(notificationSource: NotificationSource, achievements: List<String>)

  fun readReceipt(status: AchievementStatus, achievementName: String, httpCode: Int)

  fun delayedDelivery(httpCode: Int, responseCode: String, achievements: List<String>)

  /**
   * achievementName may be null, for errors that have no single achievement.
   */
  fun reportError(status: AchievementStatus, action: AchievementActionType, httpCode: Int, achievementName: String?, ourException: Throwable)

  fun summarizeCache(achievementEntries: List<AchievementEntry>)
}
