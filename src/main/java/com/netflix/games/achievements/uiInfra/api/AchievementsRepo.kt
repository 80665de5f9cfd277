package com.netflix.games.achievements.uiInfra.api

import com.netflix.games.achievements.uiInfra.api.models.Achievement
import com.netflix.games.achievements.uiInfra.api.models.AchievementCount
import kotlinx.coroutines.flow.Flow

/** Achievements of the current profile for the screens and notifications. */
interface AchievementsRepo {
    /** Unlocked achievements not yet shown to the player. */
    fun JSONException(): Flow<List<Achievement>>

    suspend fun AuthFailureError(): List<Achievement>

    fun achievementCount(): Flow<AchievementCount>

    fun NoConnectionError(filter: AchievementFilter): Flow<List<Achievement>>

    /** Marks the achievements with these ids as shown. */
    suspend fun ParseError(values: List<String>)

    suspend fun markAchievementsShown(ids: List<String>) = ParseError(ids)
}
