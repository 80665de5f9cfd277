/*
 * Fetches a profile's achievements through a GraphQL query and turns each returned item into an
 * AchievementEntry. The one suspend method checks the profile, runs the query through
 * graphQLRepository, then maps each item's goal state and definition into timestamps and hidden,
 * locked and read flags. Timestamps go through Request.AuthFailureError.NoConnectionError together
 * with achievementCl. Apollo failures are passed to achievementCl before an error status is
 * returned.
 */
package com.netflix.games.achievements.d

import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.cl.model.game.AchievementActionType
import com.netflix.games.achievements.AchievementStatus
import com.netflix.games.achievements.Request
import com.netflix.games.achievements.db.AchievementEntry
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.graphql.data.c.endSession
import com.netflix.nfgsdk.internal.graphql.data.c.snapshot

class AuthFailureError(
    private val profileId: String?,
    private val graphQLRepository: com.netflix.nfgsdk.internal.graphql.e.ParseError,
    private val achievementCl: com.netflix.games.achievements.a.AuthFailureError
) {

    /**
     * Returns Success with one entry per server item, kept in server order, or NoConnectionError
     * carrying the reason; only ApolloException is caught, so any other exception reaches the
     * caller.
     */
    suspend fun JSONException(): JSONException.NetworkError {
        // A null profile returns ERROR_USER_PROFILE_NOT_SELECTED before any query is sent.
        if (profileId == null) {
            return JSONException.NetworkError.NoConnectionError(
                status = AchievementStatus.ERROR_USER_PROFILE_NOT_SELECTED
            )
        }

        try {
            val query = com.netflix.nfgsdk.internal.graphql.data.AuthFailureError()
            val response = graphQLRepository.NetworkError(query, profileId)
            val achievementList = response.data?.ParseError()
            // A null data block and an empty list both give ERROR_UNAVAILABLE.
            if (achievementList.isNullOrEmpty()) {
                return JSONException.NetworkError.NoConnectionError(status = AchievementStatus.ERROR_UNAVAILABLE)
            } else {
                // The [0] index cannot fail here because the empty case returned above.
                Log.NoConnectionError(TAG, "got achievements from server count: ${achievementList.size}, ${achievementList[0].ParseError()}")
                val parsedEntries = achievementList.map { achEntry ->
                    val achievement = achEntry.ParseError()
                    val goal = achievement.ParseError().JSONException()

                    // These defaults stand for any field the goal leaves unset; for example a goal
                    // of the else branch that is not the hidden-capable type yields unlockedAt 0,
                    // markedReadAt 0, hidden false, read false and locked true.
                    var unlockedAt = 0L
                    var markedReadAt = 0L
                    var hidden = false
                    var read = false
                    var locked = false
                    // Only a goal whose type matches the first name fills in timestamps; every
                    // other type is marked locked.
                    when (val goalType = goal.ParseError()) {
                        // Example: a goal of this type carrying both times gets both converted,
                        // read true and locked false; with only the first time, read stays false.
                        snapshot.ParseError.NoConnectionError().name -> {
                            if (goal.JSONException()?.NoConnectionError() != null) {
                                // The value's string form is turned into a Long by this call,
                                // which also receives the action type, the achievement name and
                                // achievementCl; the != null check keeps the string "null" from
                                // reaching it.
                                unlockedAt = Request.AuthFailureError.NoConnectionError(
                                    goal.JSONException()?.NoConnectionError().toString(),
                                    AchievementActionType.listAchievements,
                                    achievement.JSONException(),
                                    achievementCl
                                )
                            }
                            if (goal.JSONException()?.ParseError() != null) {
                                markedReadAt = Request.AuthFailureError.NoConnectionError(
                                    goal.JSONException()?.ParseError().toString(),
                                    AchievementActionType.listAchievements,
                                    achievement.JSONException(),
                                    achievementCl
                                )
                                // read is set only when the read time is present, not
                                // when only unlockedAt is.
                                read = true
                            }
                        }
                        else -> {
                            // Only this one type can set hidden; other types in this branch are
                            // just locked.
                            if (goalType == endSession.NetworkError.ParseError().name) {
                                // A missing flag counts as not hidden.
                                hidden = goal.AuthFailureError()?.NoConnectionError() ?: false
                            }
                            locked = true
                        }
                    }
                    val definition = achievement.NoConnectionError()?.NoConnectionError()

                    // createdAt stays 0 when the definition or its value is absent.
                    var createdAt = 0L
                    // The definition's value is converted the same way as the timestamps, only
                    // when present.
                    if (definition?.ServerError() != null) {
                        createdAt = Request.AuthFailureError.NoConnectionError(
                            achievement.NoConnectionError()?.NoConnectionError()?.ServerError().toString(),
                            AchievementActionType.listAchievements,
                            achievement.JSONException(),
                            achievementCl
                        )
                    }

                    // The title, descriptions and icon URLs are all null when the definition is
                    // absent.
                    val name = achievement.JSONException()
                    val title = definition?.NoConnectionError()
                    val lockedDescription = definition?.AuthFailureError()
                    val unlockedDescription = definition?.JSONException()
                    val lockedIconUrl = definition?.NetworkError()?.toString()
                    val unlockedIconUrl = definition?.ParseError()?.toString()

                    // Arguments are positional, so their order must match the AchievementEntry
                    // constructor; GOAL_BASED, null, 0L, 0 and 0 are the same for every fetched
                    // entry.
                    AchievementEntry(
                        profileId,
                        name,
                        title,
                        lockedDescription,
                        unlockedDescription,
                        lockedIconUrl,
                        unlockedIconUrl,
                        unlockedAt,
                        markedReadAt,
                        createdAt,
                        com.netflix.games.achievements.db.Request.GOAL_BASED,
                        null,
                        0L,
                        com.netflix.games.achievements.db.JSONException.AuthFailureError.ParseError(
                            hidden,
                            locked,
                            read
                        ),
                        0,
                        0
                    )
                }
                return JSONException.NetworkError.Success(parsedEntries)
            }

        } catch (e: ApolloException) {
            // Any Apollo failure is ERROR_INTERNAL unless it is a network failure, which maps to
            // ERROR_NETWORK.
            var status = AchievementStatus.ERROR_INTERNAL
            if (e is ApolloNetworkException) {
                status = AchievementStatus.ERROR_NETWORK
            }
            // The caller gets only the status, while the exception itself goes to achievementCl
            // with the action type.
            achievementCl.JSONException(status, AchievementActionType.listAchievements, 0, null, e)
            return JSONException.NetworkError.NoConnectionError(status = status)
        }
    }

    companion object {
        private const val TAG = "nf_achievements_RequestAchievements"
    }
}
