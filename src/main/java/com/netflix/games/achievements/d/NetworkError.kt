/*
 * Sends a read-receipt GraphQL mutation for a list of achievement entries under one profile and
 * turns the server's replies into per-entry results. AuthFailureError builds one mutation item per
 * entry, sends it through the repository at normal priority and hands the reply list to
 * mapReplies. A missing profile or an Apollo failure instead yields the same error for every
 * entry. mapReplies matches each reply item back to an entry by key through findEntry and chooses
 * the result from the reply's type name: success, unknown achievement or archived achievement. A
 * matched success yields a copy of the entry with the receipt time and the UNLOCKED_NOTIFIED
 * state.
 */
package com.netflix.games.achievements.d

import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.cl.model.game.AchievementActionType
import com.netflix.games.achievements.AchievementStatus
import com.netflix.games.achievements.Request
import com.netflix.games.achievements.db.AchievementEntry
import com.netflix.nfgsdk.internal.graphql.data.VolleyError
import com.netflix.nfgsdk.internal.graphql.data.c.dumpEvent
import com.netflix.nfgsdk.internal.graphql.data.c.flush
import com.netflix.nfgsdk.internal.graphql.data.c.reportOnStartSession
import com.netflix.nfgsdk.internal.graphql.data.c.resetState
import com.netflix.games.achievements.a.AuthFailureError as AchievementCl
import com.netflix.games.achievements.db.JSONException as AchievementState
import com.netflix.mediaclient.e.c.b.c.AuthFailureError as RequestPriority
import com.netflix.nfgsdk.internal.graphql.e.ParseError as GraphQLRepository

/**
 * Each instance holds one read-receipt request, and NoConnectionError creates a new instance per
 * call, so the entry list is fixed for that call.
 */
class NetworkError(
    private val profileId: String?,
    private val achievementsToNotify: List<AchievementEntry>,
    private val graphQLRepository: GraphQLRepository,
    private val achievementCl: AchievementCl
) {

    suspend fun AuthFailureError(): List<JSONException.ParseError> {

        // Checked before any mutation is built, so no request goes out and every entry gets
        // ERROR_USER_PROFILE_NOT_SELECTED with a null reason.
        if (profileId == null)
            return buildErrors(
                AchievementStatus.ERROR_USER_PROFILE_NOT_SELECTED,
                achievementsToNotify,
                null
            )

        // Items keep the entry order, and each one pairs an entry's key with the value of
        // Request.AuthFailureError.ParseError().
        val readItems : List<reportOnStartSession> = achievementsToNotify.map { it ->
            reportOnStartSession(it.ParseError(), Request.AuthFailureError.ParseError())
        }.toList()

        val mutation = VolleyError(readItems.toList())

        return try {
            // The call is sent at NORMAL priority under the profile id, and any failure that
            // arrives as an ApolloException lands in the catch below.
            val response = graphQLRepository.JSONException(
                mutation,
                RequestPriority.NORMAL,
                profileId
            )

            // Null data or a null reply list is passed on as null, and mapReplies turns that into
            // ERROR_UNAVAILABLE for every entry.
            mapReplies(response.data?.JSONException())
        } catch (apolloException: ApolloException) {
            // Only ApolloNetworkException maps to ERROR_NETWORK, and every other Apollo failure
            // maps to ERROR_INTERNAL.
            val status = if (apolloException is ApolloNetworkException)
                AchievementStatus.ERROR_NETWORK
            else
                AchievementStatus.ERROR_INTERNAL

            // A single log call covers the whole batch, using the entry list's string form as
            // context and a count of 0.
            achievementCl.JSONException(
                status,
                AchievementActionType.achievementReadReceipt,
                0,
                achievementsToNotify.toString(),
                apolloException
            )

            // Every entry gets the same status with a null reason, so the exception itself reaches
            // only the log.
            return buildErrors(status, achievementsToNotify, null)
        }
    }

    /**
     * Reply items that match no entry, or that have a type name outside the three cases, are
     * dropped, and entries the server did not answer get no result. For example, four entries with
     * replies for only two give at most two results.
     */
    private fun mapReplies(replies: List<VolleyError.AuthFailureError>?): List<JSONException.ParseError> {

        // An empty reply list is handled like a missing one. For example, three entries and no
        // replies give three ERROR_UNAVAILABLE results.
        if (replies.isNullOrEmpty()) return buildErrors(
            AchievementStatus.ERROR_UNAVAILABLE,
            achievementsToNotify,
            null
        )

        return replies.mapNotNull { reply ->

            when (reply.AuthFailureError()) {

                // The reply's type name is compared with the name of each known reply type, and a
                // name matching none of them falls through to else and yields nothing.
                resetState.ParseError.NoConnectionError().name -> {

                    val achievementName = reply.NoConnectionError()?.ParseError()
                    val success = reply.NoConnectionError()

                    val entry = findEntry(
                        achievementName = achievementName,
                        achievements = achievementsToNotify
                    )

                    // Without a success or a matching entry there is nothing to confirm, so this
                    // reply item gives no result.
                    if (success == null || entry == null)
                        return@mapNotNull null

                    when {
                        // The key in success must equal the matched entry's key. On a mismatch,
                        // ERROR_INTERNAL is logged and no result is produced.
                        entry.ParseError() == success.ParseError() -> {
                            // The receipt time is built from the string form of
                            // success.NoConnectionError(), with the read-receipt action, the entry
                            // key and achievementCl passed along.
                            val receiptTimestamp = Request.AuthFailureError.NoConnectionError(
                                success.NoConnectionError().toString(),
                                AchievementActionType.achievementReadReceipt,
                                entry.ParseError(),
                                achievementCl
                            )

                            // Stores the read-receipt time and marks the entry as notified
                            JSONException.ParseError.NetworkError(
                                entry.copy(
                                    timestampReceipt = receiptTimestamp,
                                    status = AchievementState.UNLOCKED_NOTIFIED
                                )
                            )
                        }
                        else -> {
                            // The success key is logged as context, and the IllegalStateException
                            // names both keys so the mismatch can be traced.
                            achievementCl.JSONException(
                                AchievementStatus.ERROR_INTERNAL,
                                AchievementActionType.achievementReadReceipt,
                                0,
                                success.ParseError(),
                                IllegalStateException("mismatch ${entry.ParseError()} of ${success.ParseError()} ")
                            )

                            null
                        }
                    }
                }

                // For an unknown-achievement reply, the name and message are read from
                // reply.NetworkError(), and a name that matches no entry drops the item.
                flush.AuthFailureError.JSONException().name -> {
                    val achievementName = reply.NetworkError()?.JSONException()
                    val message = reply.NetworkError()?.NoConnectionError()
                    val errorStatus = AchievementStatus.ERROR_UNKNOWN_ACHIEVEMENT

                    findEntry(
                        achievementName = achievementName,
                        achievements = achievementsToNotify
                    )?.let {
                        // The message from the reply, possibly null, is passed on as the
                        // reason.
                        JSONException.ParseError.NoConnectionError(errorStatus, it, message)
                    }
                }

                // Archived replies follow the same path as unknown ones, but they read from
                // reply.ParseError() and report ERROR_ARCHIVED_ACHIEVEMENT.
                dumpEvent.NoConnectionError.ParseError().name -> {
                    val achievementName = reply.ParseError()?.JSONException()
                    val message = reply.ParseError()?.NoConnectionError()
                    val errorStatus = AchievementStatus.ERROR_ARCHIVED_ACHIEVEMENT

                    findEntry(
                        achievementName = achievementName,
                        achievements = achievementsToNotify
                    )?.let {
                        JSONException.ParseError.NoConnectionError(errorStatus, it, message)
                    }
                }

                else -> null
            }
        }.toList()
    }

    /**
     * The helpers read no instance state, so each of them takes the entry list as a parameter.
     */
    private companion object {
        private fun buildErrors(
            status: AchievementStatus,
            achievements: List<AchievementEntry>,
            reason: String?
        ): List<JSONException.ParseError> {
            // Entries are mapped in order, one error each. For example, two entries give two
            // errors with the same status and reason.
            return achievements.map { achievement ->
                JSONException.ParseError.NoConnectionError(status, achievement, reason)
            }
        }

        private fun findEntry(achievementName: String?, achievements: List<AchievementEntry>): AchievementEntry? {
            // Returns the first entry whose key equals the name, so with duplicate keys the later
            // entries never match. A null name matches only an entry whose key is null.
            return achievements.find { it.ParseError() == achievementName }
        }
    }
}

// The read receipt reply carries the server's read time.
private fun AchievementEntry.copy(timestampReceipt: Long, status: AchievementState) =
    copy(notificationTimestamp = timestampReceipt, sendPriority = status)
