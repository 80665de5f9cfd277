/*
 * Implements JSONException by wrapping each call in a new request object built around a
 * repository, which must first be set through NoConnectionError(repository). Until the repository
 * is set, every call skips the network and reports ERROR_PLATFORM_NOT_INITIALIZED. The
 * profile-only call then returns it with an empty list, and the two list-based calls return one
 * such error per entry. The profile-only JSONException delegates to AuthFailureError, the
 * entry-list JSONException delegates to ParseError for unlocks, and AuthFailureError delegates to
 * NetworkError for read receipts.
 */
package com.netflix.games.achievements.d

import com.netflix.games.achievements.AchievementStatus
import com.netflix.games.achievements.db.AchievementEntry
import com.netflix.games.achievements.a.AuthFailureError as AchievementCl
import com.netflix.nfgsdk.internal.graphql.e.ParseError as GraphQLRepository

class NoConnectionError(
    private val achievementCl: AchievementCl
) : JSONException {

    /**
     * The repository is mutable and nullable and is read fresh on every call, so setting it later
     * takes effect from the next request.
     */
    private var graphQLRepository: GraphQLRepository? = null

    override fun NoConnectionError(graphQLRepository: GraphQLRepository) {
        this.graphQLRepository = graphQLRepository
    }

    override suspend fun JSONException(
        profileId: String?
    ): JSONException.NetworkError {
        return graphQLRepository?.let {
            com.netflix.games.achievements.d.AuthFailureError(
                profileId,
                it,
                achievementCl
            )
        }?.JSONException() ?: JSONException.NetworkError.NoConnectionError(
            AchievementStatus.ERROR_PLATFORM_NOT_INITIALIZED,
            emptyList()
        )
    }

    override suspend fun JSONException(
        profileId: String?,
        achievements: List<AchievementEntry>
    ): List<JSONException.ParseError> {
        return graphQLRepository?.let {
            com.netflix.games.achievements.d.ParseError(
                profileId = profileId,
                achievementsToUnlock = achievements,
                graphQLRepository = it,
                achievementCl = achievementCl
            )
        }?.NoConnectionError() ?: achievements.map {
            JSONException.ParseError.NoConnectionError(
                AchievementStatus.ERROR_PLATFORM_NOT_INITIALIZED,
                it
            )
        }
    }

    override suspend fun AuthFailureError(
        profileId: String?,
        achievements: List<AchievementEntry>
    ): List<JSONException.ParseError> {
        return graphQLRepository?.let {
            com.netflix.games.achievements.d.NetworkError(
                profileId = profileId,
                achievementsToNotify = achievements,
                graphQLRepository = it,
                achievementCl = achievementCl
            )
        }?.AuthFailureError() ?: achievements.map {
            JSONException.ParseError.NoConnectionError(
                AchievementStatus.ERROR_PLATFORM_NOT_INITIALIZED,
                it
            )
        }
    }
}
