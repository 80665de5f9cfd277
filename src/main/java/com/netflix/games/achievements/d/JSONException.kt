package com.netflix.games.achievements.d

import com.netflix.games.achievements.AchievementStatus
import com.netflix.games.achievements.db.AchievementEntry

interface JSONException {

    /**
     * Callers should read status first, because achievements may be null even on Success.
     */
    interface AchievementsResult {
        val achievements: List<AchievementEntry>?
        val status: AchievementStatus

        data class Success(
            override val achievements: List<AchievementEntry>?
        ) : AchievementsResult {
            /**
             * Status is declared in the body, so it is always OK and is left out of equals and
             * toString.
             */
            override val status = AchievementStatus.OK
        }

        /**
         * A Failure carries no achievements unless they are passed in explicitly.
         */
        data class Failure(
            override val status: AchievementStatus,
            override val achievements: List<AchievementEntry>? = null
        ) : AchievementsResult
    }

    interface AchievementResult {
        val status: AchievementStatus
        val achievement: AchievementEntry?

        data class Success(
            override val achievement: AchievementEntry
        ) : AchievementResult {
            override val status: AchievementStatus = AchievementStatus.OK
        }

        data class Failure(
            override val status: AchievementStatus,
            override val achievement: AchievementEntry? = null,
            val errorMessage: String? = null
        ) : AchievementResult
    }

    fun setRepository(graphQLRepositoryMoby: com.netflix.nfgsdk.internal.graphql.e.ParseError)
    suspend fun fetchAchievements(profileId: String): AchievementsResult
    /**
     * The result list holds one result per entry, each with its own status.
     */
    suspend fun saveAchievements(profileId: String, achievements: List<AchievementEntry>): List<AchievementResult>
    suspend fun updateAchievements(profileId: String, achievements: List<AchievementEntry>): List<AchievementResult>
}
