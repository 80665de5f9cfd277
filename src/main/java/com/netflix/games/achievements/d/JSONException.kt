/*
 * Result types and operation signatures for achievement requests. NetworkError wraps a list
 * outcome and ParseError a single-entry outcome. Each has a success class fixed to
 * AchievementStatus.OK and a failure class that carries any status, with the payload defaulting to
 * null.
 */
package com.netflix.games.achievements.d

import com.netflix.games.achievements.AchievementStatus
import com.netflix.games.achievements.db.AchievementEntry

interface JSONException {

    interface NetworkError {
        val achievements: List<AchievementEntry>?
        val status: AchievementStatus
        /**
         * Plain accessors that return the status and list properties.
         */
        fun NoConnectionError() = status
        fun NetworkError() = achievements

        data class Success(
            override val achievements: List<AchievementEntry>?
        ) : NetworkError {
            override val status = AchievementStatus.OK
        }

        /**
         * A failure may still hold a list, since the achievements parameter accepts a value.
         */
        data class NoConnectionError(
            override val status: AchievementStatus,
            override val achievements: List<AchievementEntry>? = null
        ) : NetworkError
    }

    interface ParseError {
        val status: AchievementStatus
        val achievement: AchievementEntry?
        fun NetworkError() = status
        fun ParseError() = achievement

        data class NetworkError(
            override val achievement: AchievementEntry
        ) : ParseError {
            override val status: AchievementStatus = AchievementStatus.OK
        }

        /**
         * errorMessage exists only on this failure class; the success class carries no message.
         */
        data class NoConnectionError(
            override val status: AchievementStatus,
            override val achievement: AchievementEntry? = null,
            val errorMessage: String? = null
        ) : ParseError
    }

    fun NoConnectionError(graphQLRepositoryMoby: com.netflix.nfgsdk.internal.graphql.e.ParseError)
    suspend fun JSONException(profileId: String?): NetworkError
    /**
     * Both batch methods take a profile and a list of entries and return a List of ParseError
     * outcomes.
     */
    suspend fun JSONException(profileId: String?, achievements: List<AchievementEntry>): List<ParseError>
    suspend fun AuthFailureError(profileId: String?, achievements: List<AchievementEntry>): List<ParseError>
}
