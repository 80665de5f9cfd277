/*
 * Implements AchievementLogger by turning each call into one event object and handing it straight
 * to Logger.logEvent, with no buffering or state of its own. Every event carries an action type
 * and the game-play session id read from NetflixPlatformProvider at the moment of the call. Names,
 * HTTP codes and cache entries are reshaped into the arrays, Longs and strings the event types
 * take. The private extensions at the end supply those conversions.
 */
package com.netflix.games.achievements.a

import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.mobile.AchievementDelayedDelivery
import com.netflix.cl.model.event.discrete.game.mobile.AchievementError
import com.netflix.cl.model.event.discrete.game.mobile.AchievementEventEnd
import com.netflix.cl.model.event.discrete.game.mobile.AchievementEventStart
import com.netflix.cl.model.event.discrete.game.mobile.AchievementReadReceipt
import com.netflix.cl.model.event.discrete.game.mobile.AchievementShowNotification
import com.netflix.cl.model.event.discrete.game.mobile.SummarizeAchievementsCache
import com.netflix.cl.model.game.AchievementActionType
import com.netflix.cl.model.game.AchievementDbRecord
import com.netflix.cl.model.game.ErrorType
import com.netflix.cl.model.game.NotificationSource
import com.netflix.games.achievements.Achievement
import com.netflix.games.achievements.AchievementStatus
import com.netflix.games.achievements.db.AchievementEntry
import com.netflix.games.achievements.db.JSONException as Mapper
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatformProvider

class DefaultAchievementLogger : AchievementLogger {

  /**
   * Start events carry only the names, the action and the session id. Outcome fields are left to
   * the matching end event.
   */
  override fun unlockStart(achievementName: String) {
    val event = AchievementEventStart(
        arrayOf(achievementName),
        AchievementActionType.achievementUnlock,
        NetflixPlatformProvider.getGamePlaySessionId()
    )
    Logger.logEvent(event)
  }

  /**
   * The end event adds the outcome: the success flag, the HTTP code as a Long and the status's
   * name string.
   */
  override fun unlockEnd(status: AchievementStatus, achievementName: String, httpCode: Int, isSuccess: Boolean) {
    val event = AchievementEventEnd(
        isSuccess,
        httpCode.toLong(),
        status.name,
        arrayOf(achievementName),
        AchievementActionType.achievementUnlock,
        NetflixPlatformProvider.getGamePlaySessionId()
    )
    Logger.logEvent(event)
  }

  /**
   * The name array is empty, not null.
   */
  override fun listAchievementsStart() {
    val event = AchievementEventStart(
        emptyArray(),
        AchievementActionType.listAchievements,
        NetflixPlatformProvider.getGamePlaySessionId()
    )
    Logger.logEvent(event)
  }

  /**
   * No HTTP code is taken here, so 0L fills that slot. A null list gives a null name array, while
   * an empty list gives an empty one.
   */
  override fun listAchievementsEnd(status: AchievementStatus, achievements: List<Achievement>?, isSuccess: Boolean) {
    val event = AchievementEventEnd(
        isSuccess,
        0L,
        status.name,
        achievements?.map { it.name }?.toTypedArray(),
        AchievementActionType.listAchievements,
        NetflixPlatformProvider.getGamePlaySessionId()
    )
    Logger.logEvent(event)
  }

  /**
   * Logged as a start event only; this logger has no matching end call for the panel.
   */
  override fun showAchievementsPanel() {
    val event = AchievementEventStart(
        emptyArray(),
        AchievementActionType.showAchievementsPanel,
        NetflixPlatformProvider.getGamePlaySessionId()
    )
    Logger.logEvent(event)
  }

  /**
   * The names list is copied into an array in the same order.
   */
  override fun showNotification(notificationSource: NotificationSource, achievements: List<String>) {
    val event = AchievementShowNotification(
        notificationSource,
        achievements.toTypedArray(),
        AchievementActionType.showAchievementNotification,
        NetflixPlatformProvider.getGamePlaySessionId()
    )
    Logger.logEvent(event)
  }

  override fun readReceipt(status: AchievementStatus, achievementName: String, httpCode: Int) {
    val event = AchievementReadReceipt(
        httpCode.toLong(),
        status.name,
        arrayOf(achievementName),
        AchievementActionType.achievementReadReceipt,
        NetflixPlatformProvider.getGamePlaySessionId()
    )
    Logger.logEvent(event)
  }

  /**
   * This event reuses the achievementUnlock action type, so it shares that action with the unlock
   * start and end events. responseCode is passed through as given.
   */
  override fun delayedDelivery(httpCode: Int, responseCode: String, achievements: List<String>) {
    val event = AchievementDelayedDelivery(
        httpCode.toLong(),
        responseCode,
        achievements.toTypedArray(),
        AchievementActionType.achievementUnlock,
        NetflixPlatformProvider.getGamePlaySessionId()
    )
    Logger.logEvent(event)
  }

  /**
   * arrayOf(achievementName).filterNotNull() turns a null name into an empty array and a name into
   * a one-element array. ErrorDetails gets the status name and the status value as a string, with
   * two null slots. The text given to Log.stackTrace comes from a new Exception whose cause is
   * ourException. Its message is ourException's message, or the status name when that message is
   * null.
   */
  override fun reportError(status: AchievementStatus, action: AchievementActionType, httpCode: Int, achievementName: String?, ourException: Throwable) {
    // The HTTP code is widened to Long for the event.
    val event = AchievementError(
        action,
        httpCode.toLong(),
        status.name,
        arrayOf(achievementName).filterNotNull().toTypedArray(),
        ErrorType.achievementsApi,
        ErrorDetails(
            status.name,
            status.value.toString(),
            null,
            Log.stackTrace(Exception(ourException.message ?: status.name, ourException)),
            null),
        NetflixPlatformProvider.getGamePlaySessionId()
    )
    Logger.logEvent(event)
  }

  /**
   * Each cache entry becomes one AchievementDbRecord, in list order. Nullable numbers default to
   * 0L: an entry whose unlockRetryCount is null is recorded with 0 in that slot.
   */
  override fun summarizeCache(achievementEntries: List<AchievementEntry>) {
    val event = SummarizeAchievementsCache(
        achievementEntries.map {
          // All four Mapper calls read the same sendPriority of the entry. value, serverValue and
          // lastUpdated are unlockRetryCount, notifyRetryCount and unlockDate.
          AchievementDbRecord(
              Mapper.resourceType(it.sendPriority),
              it.value?.toLong() ?: 0L,
              it.achievementName,
              it.serverValue?.toLong() ?: 0L,
              Mapper.priorityLabel(it.sendPriority),
              it.lastUpdated?.toLong() ?: 0L,
              Mapper.networkType(it.sendPriority),
              it.status,
              Mapper.requestType(it.sendPriority))
        }.toTypedArray(),
        NetflixPlatformProvider.getGamePlaySessionId()
    )
    Logger.logEvent(event)
  }
}

/**
 * This is read on every call, so each event carries the session id current at logging time rather
 * than one captured once.
 */
private fun NetflixPlatformProvider.getGamePlaySessionId() = gamePlaySessionId

// The cache summary reads each entry, and facets of its state, under these names.
private val AchievementEntry.achievementName get() = name
private val AchievementEntry.value get() = unlockRetryCount
private val AchievementEntry.serverValue get() = notifyRetryCount
private val AchievementEntry.lastUpdated get() = unlockDate
/**
 * status is the name of achievementType, not the value itself.
 */
private val AchievementEntry.status get() = achievementType.name
private fun Mapper.AuthFailureError.resourceType(state: Mapper) = state.name
/**
 * The state is wrapped with NetworkError, and the name of that result is reported.
 */
private fun Mapper.AuthFailureError.priorityLabel(state: Mapper) = NetworkError(state).name
/**
 * The state is reduced to "locked" when NoConnectionError(state) is true, else "unlocked".
 */
private fun Mapper.AuthFailureError.networkType(state: Mapper) = if (NoConnectionError(state)) "locked" else "unlocked"
/**
 * The state is reduced to "hidden" when JSONException(state) is true, else "shown".
 */
private fun Mapper.AuthFailureError.requestType(state: Mapper) = if (JSONException(state)) "hidden" else "shown"
