/*
 * Sends an unlock GraphQL mutation for a list of achievement entries under one profile and turns
 * the server's replies into per-entry results. NoConnectionError builds one mutation item per
 * entry, sends it at normal priority and passes the reply list to mapReplies. A missing profile or
 * an Apollo failure yields an error for every entry instead. mapReplies matches each reply item to
 * an entry by key and picks the result from the reply's type name: success, unknown or archived. A
 * matched success yields a copy of the entry with the server's unlock time and the
 * UNLOCKED_NOTIFY_USER state.
 */
package com.netflix.games.achievements.d

import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.cl.model.game.AchievementActionType
import com.netflix.games.achievements.AchievementStatus
import com.netflix.games.achievements.Request
import com.netflix.games.achievements.db.AchievementEntry
import com.netflix.nfgsdk.internal.graphql.data.c.alertSender
import com.netflix.nfgsdk.internal.graphql.data.c.dumpExlusiveSessions
import com.netflix.nfgsdk.internal.graphql.data.c.flush
import com.netflix.nfgsdk.internal.graphql.data.c.flushPriorityEvent
import com.netflix.nfgsdk.internal.graphql.data.getSession
import com.netflix.games.achievements.a.AuthFailureError as AchievementCl
import com.netflix.games.achievements.db.JSONException as AchievementState
import com.netflix.mediaclient.e.c.b.c.AuthFailureError as RequestPriority
import com.netflix.nfgsdk.internal.graphql.e.ParseError as GraphQLRepository

/**
 * Each instance holds one unlock request, built fresh by NoConnectionError for each call, so the
 * entry list never changes during a call.
 */
class ParseError(
    private val profileId: String?,
    private val achievementsToUnlock: List<AchievementEntry>,
    private val graphQLRepository: GraphQLRepository,
    private val achievementCl: AchievementCl
) {

    suspend fun NoConnectionError(): List<JSONException.ParseError> {

        // Checked before the mutation is built, so nothing is sent and every entry gets
        // ERROR_USER_PROFILE_NOT_SELECTED with a null reason.
        if (profileId == null)
            return buildErrors(
                AchievementStatus.ERROR_USER_PROFILE_NOT_SELECTED,
                achievementsToUnlock,
                null
            )


        // Items follow the entry order, and each one pairs an entry's key with
        // Request.AuthFailureError.ParseError().
        val unlockItems = achievementsToUnlock.map {
            flushPriorityEvent(it.ParseError(), Request.AuthFailureError.ParseError())
        }.toList()

        val mutation = getSession(unlockItems)

        return try {
            // The call is sent at NORMAL priority under the profile id, and an ApolloException
            // thrown here is handled by the catch.
            val response = graphQLRepository.JSONException(
                mutation,
                RequestPriority.NORMAL,
                profileId
            )

            // Null data or a null reply list is passed through, and mapReplies then reports
            // ERROR_UNAVAILABLE for every entry.
            mapReplies(response.data?.NoConnectionError())
        } catch (apolloException: ApolloException) {
            // Network failures are told apart from other Apollo failures for the log entry that
            // follows.
            val status = if (apolloException is ApolloNetworkException)
                AchievementStatus.ERROR_NETWORK
            else
                AchievementStatus.ERROR_INTERNAL

            // One log entry covers the whole batch, using the entries' string form as context and
            // a count of 0.
            achievementCl.JSONException(
                status,
                AchievementActionType.achievementUnlock,
                0,
                achievementsToUnlock.toString(),
                apolloException
            )

            buildErrors(AchievementStatus.ERROR_INTERNAL, achievementsToUnlock, null)
        }
    }

    /**
     * Replies that name no known entry, or that have a type name outside the three handled cases,
     * are dropped, and entries with no reply get nothing back. For example, five entries with
     * replies for two give at most two results.
     */
    private fun mapReplies(replies: List<getSession.NgpAchievementUnlock>?): List<JSONException.ParseError> {

        // An empty reply list counts the same as a missing one. For example, two entries give two
        // ERROR_UNAVAILABLE results with null reasons.
        if (replies.isNullOrEmpty()) return buildErrors(
            AchievementStatus.ERROR_UNAVAILABLE,
            achievementsToUnlock,
            null
        )

        return replies.mapNotNull { reply ->

            when (reply.AuthFailureError()) {

                // The reply's type name is compared with each known reply type's name, and any
                // other name reaches else and produces nothing.
                alertSender.NoConnectionError.NoConnectionError().name -> {

                    val achievementName = reply.ParseError()?.AuthFailureError()
                    val success = reply.ParseError()

                    val entry = findEntry(
                        achievementName = achievementName,
                        achievements = achievementsToUnlock
                    )

                    // Without a success or a matching entry there is nothing to record, so this
                    // reply item gives no result.
                    if (success == null || entry == null)
                        return@mapNotNull null

                    when {
                        // The key in success must equal the matched entry's key. On a mismatch,
                        // ERROR_INTERNAL is logged and no result is produced.
                        entry.ParseError() == success.AuthFailureError() -> {
                            // The unlock time is derived from the reply's
                            // success.NetworkError() value, passed on as a string.
                            val unlockTimestamp = Request.AuthFailureError.NoConnectionError(
                                success.NetworkError().toString(),
                                AchievementActionType.achievementUnlock,
                                entry.ParseError(),
                                achievementCl
                            )

                            // Stores the unlock time and marks the entry for a user notification
                            JSONException.ParseError.NetworkError(
                                entry.copy(
                                    timestampUnlock = unlockTimestamp,
                                    status = AchievementState.UNLOCKED_NOTIFY_USER
                                )
                            )
                        }
                        else -> {
                            // The success key goes in as context, and the IllegalStateException
                            // carries both keys so the mismatch shows up in the log.
                            achievementCl.JSONException(
                                AchievementStatus.ERROR_INTERNAL,
                                AchievementActionType.achievementUnlock,
                                0,
                                success.AuthFailureError(),
                                IllegalStateException("mismatch ${entry.ParseError()} of ${success.AuthFailureError()} ")
                            )

                            null
                        }
                    }
                }

                // For an unknown-achievement reply, the name comes from
                // reply.NetworkError().NoConnectionError() and the message from its
                // JSONException(), and a name that matches no entry drops the item.
                flush.AuthFailureError.JSONException().name -> {
                    val achievementName = reply.NetworkError()?.NoConnectionError()
                    val message = reply.NetworkError()?.JSONException()
                    val errorStatus = AchievementStatus.ERROR_UNKNOWN_ACHIEVEMENT

                    findEntry(
                        achievementName = achievementName,
                        achievements = achievementsToUnlock
                    )?.let {
                        // The message from the reply, possibly null, is passed on as the
                        // reason.
                        JSONException.ParseError.NoConnectionError(errorStatus, it, message)
                    }
                }

                // Archived replies take the same path as unknown ones, reading from
                // reply.JSONException() and reporting ERROR_ARCHIVED_ACHIEVEMENT.
                dumpExlusiveSessions.JSONException.NoConnectionError().name -> {
                    val achievementName = reply.JSONException()?.NoConnectionError()
                    val message = reply.JSONException()?.JSONException()
                    val errorStatus = AchievementStatus.ERROR_ARCHIVED_ACHIEVEMENT

                    findEntry(
                        achievementName = achievementName,
                        achievements = achievementsToUnlock
                    )?.let {
                        JSONException.ParseError.NoConnectionError(errorStatus, it, message)
                    }
                }

                else -> null
            }
        }.toList()
    }

    /**
     * The helpers use no instance state, so each takes the entry list as an argument.
     */
    private companion object {
        private fun buildErrors(
            status: AchievementStatus,
            achievements: List<AchievementEntry>,
            reason: String?
        ): List<JSONException.ParseError> {
            // Entries are mapped one-to-one in order. For example, three entries give three errors
            // that share the same status and reason.
            return achievements.map { achievement ->
                JSONException.ParseError.NoConnectionError(status, achievement, reason)
            }
        }

        private fun findEntry(achievementName: String?, achievements: List<AchievementEntry>): AchievementEntry? {
            // Returns the first entry whose key equals the name, so duplicate keys leave later
            // entries unmatched. A null name matches only a null key.
            return achievements.find { it.ParseError() == achievementName }
        }
    }
}

// The unlock reply carries the server's unlock time and moves the entry on to notifying the player.
private fun AchievementEntry.copy(timestampUnlock: Long, status: AchievementState) =
    copy(unlockDate = timestampUnlock, sendPriority = status)
