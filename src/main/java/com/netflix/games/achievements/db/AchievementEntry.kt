/*
 * Maps one row of achievement_table for Room, keyed by profile GUID and achievement name, holding
 * display text, icon URLs, three timestamps, the type and state columns, a stat threshold and two
 * retry counters. Every column can be read through its constructor property or a matching getter
 * function, and name, state and both retry counts also through computed alias properties.
 */
package com.netflix.games.achievements.db

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * The composite key allows one row per achievement name per profile.
 */
@Entity(tableName = "achievement_table", primaryKeys = arrayOf("profile_guid", "name"))
data class AchievementEntry(
        @ColumnInfo(name = "profile_guid")
        val profileGuid : String,
        val name : String,
        val title: String?,
        @ColumnInfo(name = "locked_description")
        val lockedDescription: String?,
        @ColumnInfo(name = "unlocked_description")
        val unlockedDescription: String?,
        @ColumnInfo(name = "locked_icon_url")
        val lockedIconUrl: String?,
        @ColumnInfo(name = "unlocked_icon_url")
        val unlockedIconUrl: String?,
        @ColumnInfo(name = "unlock_timestamp")
        val unlockDate: Long?,
        @ColumnInfo(name = "notification_timestamp")
        val notificationTimestamp: Long?,
        @ColumnInfo(name = "remote_create_timestamp")
        val remoteCreateTimestamp: Long?,
        @ColumnInfo(name = "achievement_type")
        val achievementType : Request,
        @ColumnInfo(name = "stat_name")
        val statName: String?,
        @ColumnInfo(name = "stat_threshold_value")
        val statThresholdValue: Long,
        @ColumnInfo(name = "state")
        val sendPriority : JSONException,
        @ColumnInfo(name = "unlock_retry_count")
        val unlockRetryCount : Int,
        @ColumnInfo(name = "notify_retry_count")
        val notifyRetryCount : Int
) {
    // Column getters under the names the generated DAO and the callers use.
    fun AuthFailureError() = profileGuid
    fun ParseError() = name
    fun NetworkError() = title
    fun NoConnectionError() = lockedDescription
    fun JSONException() = unlockedDescription
    fun Request() = lockedIconUrl
    fun values() = unlockedIconUrl
    fun `Request$ResourceLocationType`() = unlockDate
    fun ServerError() = notificationTimestamp
    fun valueOf() = remoteCreateTimestamp
    fun VolleyError() = achievementType
    fun EventSender() = statName
    /**
     * statThresholdValue is the only non-null Long column, so each row stores a threshold even
     * when statName is null.
     */
    fun send() = statThresholdValue
    fun sendPriority() = sendPriority
    fun TimeoutError() = unlockRetryCount
    fun reinitForVppa() = notifyRetryCount

    /**
     * These aliases have no backing field, so they add no columns to the table.
     */
    val achievementId get() = name
    val unlockTryCount get() = unlockRetryCount
    val notifyTryCount get() = notifyRetryCount
    val syncStatus get() = sendPriority
}
