package com.netflix.games.achievements.uiInfra.api

import com.netflix.games.achievements.db.AchievementEntry
import com.netflix.games.achievements.uiInfra.api.models.AchievementCount
import kotlinx.coroutines.flow.Flow

/** Stored achievements of the current profile, as the ui layer reads them. */
interface AchievementStatsStore {
    /** Marks the given unlocked achievements as shown to the player and sends the read receipts. */
    suspend fun syncStats(list: List<String>)

    /** Unlocked achievements not yet shown to the player. */
    fun achievementsFlow(): Flow<List<AchievementEntry>>

    suspend fun getAchievements(): List<AchievementEntry>

    fun filteredAchievements(filter: AchievementFilter): Flow<List<AchievementEntry>>

    fun achievementCount(): Flow<AchievementCount>

    suspend fun AuthFailureError() = getAchievements()

    fun NetworkError() = achievementCount()

    fun NetworkError(filter: AchievementFilter) = filteredAchievements(filter)

    suspend fun JSONException(values: List<String>) = syncStats(values)
}

typealias AuthFailureError = AchievementStatsStore
