/*
 * Fetches one aggregated stat value by name over GraphQL and turns the reply into a
 * Stats.AggregatedStatResult. aggregatedStat blocks the calling thread with runBlocking and runs
 * the query through the client that userAgent supplies. It then chooses a status by comparing the
 * reply's typename with the names of generated types. Apollo failures are caught and turned into
 * error statuses instead of being rethrown. JSONException simply forwards to aggregatedStat.
 */
package com.netflix.nfgsdk.internal.stats.b

import com.netflix.nfgsdk.internal.graphql.e.dataAssertNoErrors
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.android.api.stats.AggregatedStat
import com.netflix.android.api.stats.Stats
import com.netflix.android.api.stats.StatsStatus
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.c.OsVersion
import com.netflix.nfgsdk.internal.graphql.data.c.TestAllocations
import com.netflix.nfgsdk.internal.graphql.data.c.WiredConnection
import kotlinx.coroutines.runBlocking
import com.netflix.nfgsdk.internal.graphql.data.GetAggregatedStatValueQuery as AggregatedStatQuery
import com.netflix.nfgsdk.internal.stats.NetworkError as StatsResults

/**
 * Aggregated stat request which executes a single aggregated stat query against an
 * individual stat name.
 * @property userAgent UserAgent - Platform interface used to get the graphql client.
 */

class NetworkError(val userAgent: UserAgent) {

    /**
     * Executes a synchronous single aggregated stat request against an individual stat name.
     * @param statName String - Name of the stat to be aggregated.
     * @return AggregatedStatResult - Contains fetch status and aggregated data. Filled with AggregatedStat
     * which contains the name and value of stat if status successful.
     * @throws InterruptedException
     */
    @Throws(InterruptedException::class)
    fun aggregatedStat(statName: String): Stats.AggregatedStatResult {
        return runBlocking {
            // Declared outside the try so that the catch block can still read the errors of a
            // response that arrived before dataAssertNoErrors threw.
            var apolloResult: ApolloResponse<AggregatedStatQuery.Data>? = null
            try {
                val query = AggregatedStatQuery(statName)
                // If this call throws, apolloResult stays null and the catch block sees no
                // response errors.
                apolloResult = userAgent.NetworkError().AuthFailureError(query)

                val result = apolloResult.dataAssertNoErrors() as AggregatedStatQuery.Data
                val data = result.JSONException()
                // A null data object matches no typename name and falls through to ERROR_UNKNOWN.
                when (data?.NetworkError()) {
                    TestAllocations.NetworkError.JSONException().name -> {
                        val stat = data!!.JSONException().NoConnectionError()
                        // The value arrives as a general Number and toLong truncates it, so 42.7
                        // becomes 42L.
                        val value = (stat?.ParseError() as Number).toLong()
                        return@runBlocking StatsResults.AuthFailureError(
                            StatsStatus.OK,
                            AggregatedStat(
                                stat!!.NetworkError(),
                                value
                            )
                        )
                    }
                    // This branch and every other error branch return a status without any
                    // AggregatedStat.
                    WiredConnection.JSONException.NetworkError().name ->
                        return@runBlocking StatsResults.ParseError(
                            StatsStatus.ERROR_UNKNOWN_STAT
                        )
                    OsVersion.JSONException.NoConnectionError().name ->
                        return@runBlocking StatsResults.ParseError(
                            StatsStatus.ERROR_STAT_VALUE_NOT_FOUND
                        )
                    else ->
                        return@runBlocking StatsResults.ParseError(
                            StatsStatus.ERROR_UNKNOWN
                        )
                }
            } catch (e: ApolloException) {
                // True only when a response exists and one of its errors has an extensions entry
                // errorType equal to UNAVAILABLE.
                val isUnavailable = apolloResult?.hasErrors() == true &&
                    apolloResult?.errors?.any { error -> error.extensions?.get("errorType") == "UNAVAILABLE" } == true

                // The order sets priority: a network exception wins over UNAVAILABLE, and any
                // other failure becomes ERROR_UNKNOWN.
                return@runBlocking when {
                    e is ApolloNetworkException ->
                        StatsResults.ParseError(
                            StatsStatus.ERROR_NETWORK
                        )

                    isUnavailable ->
                        StatsResults.ParseError(
                            StatsStatus.ERROR_UNAVAILABLE
                        )

                    else -> StatsResults.ParseError(
                        StatsStatus.ERROR_UNKNOWN
                    )
                }
            }
        }
    }

    /**
     * Alias that forwards statName unchanged.
     */
    @Throws(InterruptedException::class)
    fun JSONException(statName: String) = aggregatedStat(statName)
}
