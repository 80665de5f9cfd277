/*
 * Maps the achievement code's short method names onto AchievementLogger calls, with one default
 * method per logging step. AchievementClient picks up these defaults by implementing this
 * interface. It takes the rest of AchievementLogger by delegation to the logger it is built with,
 * which is a new DefaultAchievementLogger when none is passed. So every default call ends in that
 * logger.
 */
package com.netflix.games.achievements.a

import com.netflix.cl.model.game.AchievementActionType
import com.netflix.cl.model.game.NotificationSource
import com.netflix.games.achievements.Achievement
import com.netflix.games.achievements.AchievementStatus
import com.netflix.games.achievements.db.AchievementEntry

/** The achievement logger's calls under the names the achievement code uses. */
interface AuthFailureError : AchievementLogger {
    fun NetworkError(achievementName: String) = unlockStart(achievementName)

    /**
     * NetworkError has three overloads, and only the argument list tells them apart. A name alone
     * starts an unlock, and status, name, code and a Boolean end one. Status, name and code
     * without the Boolean log a read receipt.
     */
    fun NetworkError(status: AchievementStatus, achievementName: String, httpCode: Int, isSuccess: Boolean) =
        unlockEnd(status, achievementName, httpCode, isSuccess)

    fun NetworkError(status: AchievementStatus, achievementName: String, httpCode: Int) =
        readReceipt(status, achievementName, httpCode)

    fun ParseError() = listAchievementsStart()

    fun JSONException(status: AchievementStatus, achievements: List<Achievement>?, isSuccess: Boolean) =
        listAchievementsEnd(status, achievements, isSuccess)

    fun JSONException() = showAchievementsPanel()

    /**
     * This five-argument JSONException reports an error. The no-argument overload logs the panel
     * being shown, and the three-argument one ends a listing.
     */
    fun JSONException(status: AchievementStatus, action: AchievementActionType, httpCode: Int, achievementName: String?, e: Throwable) =
        reportError(status, action, httpCode, achievementName, e)

    fun NoConnectionError(notificationSource: NotificationSource, achievements: List<String>) =
        showNotification(notificationSource, achievements)

    /**
     * A NotificationSource first argument selects showing a notification; an Int request time
     * selects delayed delivery.
     */
    fun NoConnectionError(requestTime: Int, status: String, achievements: List<String>) =
        delayedDelivery(requestTime, status, achievements)

    fun AuthFailureError(achievementEntries: List<AchievementEntry>) = summarizeCache(achievementEntries)
}

/** The achievement client every achievement part shares: it reports through [logger]. */
class AchievementClient(logger: AchievementLogger = DefaultAchievementLogger()) : AuthFailureError, AchievementLogger by logger

/**
 * A second name for AchievementClient; both refer to the same class.
 */
typealias NoConnectionError = AchievementClient
