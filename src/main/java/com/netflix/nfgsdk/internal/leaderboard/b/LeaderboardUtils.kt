/*
 * Converts leaderboard response objects and exceptions into result objects through helpers on the
 * AuthFailureError companion of JSONException. Each resultFor overload wraps its work in
 * safeResult, which calls dispatch on the outer typename tag. dispatch runs the supplied block
 * only when that tag matches, and safeResult turns an ApolloException into ERROR_INTERNAL.
 * buildResult assembles an OK result from the leaderboard fields plus an entries list that keeps
 * only edges with the matching inner typename. The last three functions forward to errorStatus and
 * the two resultFor overloads.
 */
package com.netflix.nfgsdk.internal.leaderboard.b

import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.android.api.leaderboard.LeaderboardEntry
import com.netflix.android.api.leaderboard.LeaderboardStatus
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.graphql.data.Request
import com.netflix.nfgsdk.internal.graphql.data.c.Platform
import com.netflix.nfgsdk.internal.graphql.data.c.getCurrentTimeInMs
import com.netflix.nfgsdk.internal.graphql.data.c.getErrorReporter
import com.netflix.nfgsdk.internal.graphql.data.c.getLoggingSchema
import com.netflix.nfgsdk.internal.graphql.data.c.getPlatform
import com.netflix.nfgsdk.internal.graphql.data.fragment.LeaderboardEntries
import com.netflix.nfgsdk.internal.leaderboard.d.AuthFailureError
import com.netflix.nfgsdk.internal.leaderboard.d.JSONException
import com.netflix.nfgsdk.internal.leaderboard.d.NoConnectionError

/**
 * This class contains a set of utility functions for leaderboard results.
 */
internal class JSONException {

    companion object AuthFailureError {

        private const val TAG_LR_UTILS = "nf_leaderboard_utils"

        /**
         * Function used for converting Apollo exceptions to appropriate LeaderboardStatus values.
         */
        fun errorStatus(exception: Throwable): LeaderboardStatus {
            Log.NetworkError(TAG_LR_UTILS, "ApolloException ${exception.localizedMessage}")
            // ApolloNetworkException maps to ERROR_NETWORK; every other Throwable, including other
            // ApolloException subclasses, maps to ERROR_INTERNAL.
            return when (exception) {
                is ApolloNetworkException -> LeaderboardStatus.ERROR_NETWORK
                else -> LeaderboardStatus.ERROR_INTERNAL
            }
        }

        /**
         * Function used to convert the first argument, which must be a `Number`, to `Long` type.
         */
        fun asLong(vararg any: Any): Long =
            if (any.first() is Number) {
                (any.first() as Number).toLong()
            } else {
                // asLong(42) gives 42 and asLong(3.9) gives 3 because toLong truncates, while
                // asLong("7") reaches this throw. An empty call fails earlier inside first() with
                // NoSuchElementException, and any extra arguments are ignored.
                throw Exception("not a number")
            }

        // Maps the response typename to a result, building the leaderboard data on success.
        fun resultFor(tag: String, data: LeaderboardEntries?): NoConnectionError {
            // This overload has no inner typename check: once the outer tag matches, the data is
            // built as it is.
            return safeResult(tag) {
                buildResult(data)
            }
        }

        fun resultFor(tag: String, data: Request.ResourceLocationType.PlayerCentricEntries?): NoConnectionError {
            return safeResult(tag) {
                // Inner typename check: the getCurrentTimeInMs name builds from
                // data.NetworkError(), the getErrorReporter name gives ERROR_ENTRY_NOT_FOUND, and
                // any other name is logged as ERROR_UNKNOWN.
                val typename = data?.AuthFailureError()
                if (typename == getCurrentTimeInMs.AuthFailureError.NoConnectionError().name) {
                    buildResult(data!!.NetworkError())
                } else if (typename == getErrorReporter.NoConnectionError.ParseError().name) {
                    NoConnectionError(LeaderboardStatus.ERROR_ENTRY_NOT_FOUND)
                } else {
                    Log.NetworkError(TAG_LR_UTILS, "Unknown typename: $typename")
                    NoConnectionError(LeaderboardStatus.ERROR_UNKNOWN)
                }
            }
        }

        /**
         * Only ApolloException is caught, so anything else the block throws, such as asLong's
         * plain Exception, propagates to the caller. A successful result is logged before it is
         * returned.
         */
        private fun safeResult(tag: String, block: () -> NoConnectionError): NoConnectionError {
            return try {
                dispatch(tag, block).also {
                    Log.NoConnectionError(TAG_LR_UTILS, "result $it")
                }
            } catch (exception: ApolloException) {
                Log.NetworkError(TAG_LR_UTILS, "ApolloException ${exception.localizedMessage}")
                NoConnectionError(LeaderboardStatus.ERROR_INTERNAL)
            }
        }

        @SuppressWarnings("ReturnCount")
        private fun dispatch(tag: String, block: () -> NoConnectionError): NoConnectionError {
            // block is invoked only in the first branch, so for an unknown leaderboard or an
            // unrecognized tag the response data is never read.
            return when (tag) {
                getPlatform.NetworkError.JSONException().name -> {
                    block()
                }
                getLoggingSchema.AuthFailureError.ParseError().name -> {
                    NoConnectionError(LeaderboardStatus.ERROR_UNKNOWN_LEADERBOARD)
                }
                else -> {
                    Log.NetworkError(TAG_LR_UTILS, "Unknown typename: $tag")
                    NoConnectionError(LeaderboardStatus.ERROR_UNKNOWN)
                }
            }
        }

        private fun buildResult(data: LeaderboardEntries?): NoConnectionError {
            // leaderboard may be null; then the first two fields are null, the two values
            // defaulted with ?: false become false, and the status is still OK. The calls here
            // that take a LeaderboardStatus build the imported NoConnectionError class, not the
            // same-named companion function, which takes a tag string.
            val leaderboard = data?.AuthFailureError()?.NetworkError()
            return NoConnectionError(
                LeaderboardStatus.OK,
                JSONException(
                    leaderboard?.ParseError(),
                    leaderboard?.NetworkError(),
                    leaderboard?.AuthFailureError() ?: false,
                    leaderboard?.JSONException() ?: false,
                    entries(data?.NoConnectionError())
                )
            )
        }

        private fun entries(list: List<LeaderboardEntries.Edge>?): List<LeaderboardEntry> {
            // A null edge list yields an empty list; edges whose inner typename differs from the
            // Platform name are skipped, and the rest keep their order.
            list ?: return emptyList()
            return mutableListOf<LeaderboardEntry>().apply {
                list.forEach {
                    if (it.ParseError().ParseError() == Platform.AuthFailureError.JSONException().name) {
                        val entry = it.ParseError().NetworkError()
                        this.add(
                            AuthFailureError(
                                entry.ParseError(),
                                entry.NoConnectionError(),
                                asLong(entry.AuthFailureError()),
                                entry.NetworkError().AuthFailureError().AuthFailureError(),
                                entry.NetworkError().AuthFailureError().NoConnectionError()?.NetworkError()?.NoConnectionError()
                            )
                        )
                    }
                }
            }
        }

        // Names the repository and the fetchers call these by.
        fun toStatus(exception: Throwable) = errorStatus(exception)
        /**
         * tag.toString() turns a null tag into the string "null" instead of failing, and dispatch
         * then compares that string like any other tag.
         */
        fun NoConnectionError(tag: String?, data: LeaderboardEntries?) = resultFor(tag.toString(), data)
        fun JSONException(tag: String?, data: Request.ResourceLocationType.PlayerCentricEntries?) = resultFor(tag.toString(), data)
    }
}
