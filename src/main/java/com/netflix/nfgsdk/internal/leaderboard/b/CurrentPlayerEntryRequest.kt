/*
 * Turns the response for one leaderboard's current-player entry into a
 * Leaderboards.LeaderboardEntryResult. requestEntry builds a JSONException from the leaderboard
 * name, runs it through a call chain on the UserAgent, and passes the result to toEntryResult.
 * toEntryResult checks an outer typename on the response and then an inner one on the entry. Only
 * when both match does it build a LeaderboardEntry with status OK; every other case gives a null
 * entry with a status that names it.
 */
package com.netflix.nfgsdk.internal.leaderboard.b

import com.netflix.nfgsdk.internal.graphql.e.dataAssertNoErrors
import com.apollographql.apollo3.exception.ApolloException
import com.netflix.android.api.leaderboard.LeaderboardEntry
import com.netflix.android.api.leaderboard.LeaderboardStatus
import com.netflix.android.api.leaderboard.Leaderboards
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.JSONException
import com.netflix.nfgsdk.internal.graphql.data.c.Platform
import com.netflix.nfgsdk.internal.graphql.data.c.getErrorReporter
import com.netflix.nfgsdk.internal.graphql.data.c.getLoggingSchema
import com.netflix.nfgsdk.internal.graphql.data.c.getPlatform
import com.netflix.nfgsdk.internal.leaderboard.d.AuthFailureError

/**
 * Performs a remote Apollo service call for
 * requesting the current user's [LeaderboardEntry] data
 * in a [LeaderboardEntryResult], shaped with Kotlin
 * coroutines.
 */
internal class CurrentPlayerEntryRequest(
    private val leaderboardName: String,
    private val userAgent: UserAgent
) {
    /**
     * Log tag passed to every Log call in this class.
     */
    private val tag = "nf_leaderboard_RequestCurrentPlayerEntry"

    /**
     * The chain is evaluated before toEntryResult is entered, so an exception thrown by the chain
     * itself is not caught by toEntryResult's ApolloException handler and reaches the caller of
     * requestEntry or fetch.
     */
    @Suppress("TooGenericExceptionCaught", "LongMethod")
    suspend fun requestEntry(): Leaderboards.LeaderboardEntryResult = toEntryResult(
        e = userAgent.NetworkError()
            .AuthFailureError(JSONException(leaderboardName))
            .dataAssertNoErrors().ParseError()
    )

    /**
     * At the outer level, the string from e.NetworkError() selects the entry branch, unknown
     * leaderboard, or unknown; a null e falls to the else branch and logs "null". The inner
     * typename check runs only in the entry branch.
     */
    @Suppress("TooGenericExceptionCaught", "ReturnCount", "LongMethod")
    private fun toEntryResult(e: JSONException.NgpLeaderboard?): Leaderboards.LeaderboardEntryResult {
        return try {
            when (e?.NetworkError()) {
                getPlatform.NetworkError.JSONException().name -> {
                    val result = e!!.AuthFailureError()?.AuthFailureError()
                    when (result?.NetworkError()) {
                        Platform.AuthFailureError.JSONException().name -> {
                            // A matching inner typename still yields ERROR_UNKNOWN when
                            // JSONException() returns null; otherwise the entry is built from five
                            // of its fields.
                            if (result!!.JSONException() != null) {
                                // The third value goes through LeaderboardUtils.asLong to become a
                                // Long, and the last one is null whenever any link of its
                                // safe-call chain is null.
                                Leaderboards.LeaderboardEntryResult(
                                    AuthFailureError(
                                        result.JSONException()!!
                                            .ParseError(),
                                        result
                                            .JSONException()!!
                                            .NoConnectionError(),
                                        LeaderboardUtils.asLong(
                                            result
                                                .JSONException()!!
                                                .AuthFailureError()
                                        ),
                                        result.JSONException()!!
                                            .NetworkError()
                                            .AuthFailureError()
                                            .AuthFailureError(),
                                        result.JSONException()!!
                                            .NetworkError()
                                            .AuthFailureError()
                                            .NoConnectionError()
                                            ?.NetworkError()
                                            ?.NoConnectionError()
                                    ),
                                    LeaderboardStatus.OK
                                )
                            } else {
                                Leaderboards.LeaderboardEntryResult(
                                    null,
                                    LeaderboardStatus.ERROR_UNKNOWN
                                )
                            }
                        }
                        // This inner name is reported as ERROR_ENTRY_NOT_FOUND, a status kept
                        // separate from the generic ERROR_UNKNOWN used for unrecognized names.
                        getErrorReporter.NoConnectionError.ParseError().name -> {
                            Leaderboards.LeaderboardEntryResult(
                                null,
                                LeaderboardStatus.ERROR_ENTRY_NOT_FOUND
                            )
                        }
                        else -> {
                            // Any other inner name, including one read from a null result, is
                            // logged and mapped to ERROR_UNKNOWN.
                            Log.NetworkError(tag, "Unknown typename: ${result?.NetworkError()}")
                            Leaderboards.LeaderboardEntryResult(
                                null,
                                LeaderboardStatus.ERROR_UNKNOWN
                            )
                        }
                    }
                }
                // An outer name matching this one ends the lookup with ERROR_UNKNOWN_LEADERBOARD
                // without inspecting the entry.
                getLoggingSchema.AuthFailureError.ParseError().name -> {
                    Leaderboards.LeaderboardEntryResult(
                        null,
                        LeaderboardStatus.ERROR_UNKNOWN_LEADERBOARD
                    )
                }
                else -> {
                    Log.NetworkError(tag, "Unknown typename: ${e?.NetworkError()}")
                    Leaderboards.LeaderboardEntryResult(
                        null,
                        LeaderboardStatus.ERROR_UNKNOWN
                    )
                }
            }
        } catch (exception: ApolloException) {
            // Every ApolloException caught here maps to ERROR_INTERNAL; network failures are not
            // told apart the way errorStatus does it in the utility companion.
            Log.NetworkError(tag, "ApolloException ${exception.localizedMessage}")
            Leaderboards.LeaderboardEntryResult(
                null,
                LeaderboardStatus.ERROR_INTERNAL
            )
        }
    }

    /**
     * Same suspend call as requestEntry, and each call runs the whole chain again because no
     * result is stored.
     */
    suspend fun fetch() = requestEntry()
}
