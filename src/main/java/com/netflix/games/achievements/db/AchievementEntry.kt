package com.netflix.games.achievements.db

import androidx.room.ColumnInfo
import androidx.room.Entity

@Entity(tableName = "achievement", primaryKeys = arrayOf("profile_guid", "name"))
internal data class AchievementEntry(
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
        val unlockTimestamp: Long?,
        @ColumnInfo(name = "notification_timestamp")
        val notificationTimestamp: Long?,
        @ColumnInfo(name = "local_create_timestamp")
        val remoteCreateTimestamp: Long?,
        @ColumnInfo(name = "achievement_type")
        val achievementType : Request,
        @ColumnInfo(name = "stat_name")
        val statName: String?,
        @ColumnInfo(name = "stat_threshold_value")
        val statThresholdValue: Long,
        @ColumnInfo(name = "state")
        val state : JSONException,
        @ColumnInfo(name = "unlock_retry_count")
        val unlockRetryCount : Int,
        @ColumnInfo(name = "notify_retry_count")
        val notifyRetryCount : Int
)
