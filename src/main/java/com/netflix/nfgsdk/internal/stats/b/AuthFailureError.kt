package com.netflix.nfgsdk.internal.stats.b

import com.netflix.nfgsdk.internal.graphql.e.dataAssertNoErrors
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.android.api.stats.AggregatedStat
import com.netflix.android.api.stats.Stats
import com.netflix.android.api.stats.StatsStatus
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.c.Device
import com.netflix.nfgsdk.internal.graphql.data.c.SubmitStatValueInput
import com.netflix.nfgsdk.internal.graphql.data.c.UiLocale
import com.netflix.nfgsdk.internal.graphql.data.c.WiredConnection
import com.netflix.nfgsdk.internal.graphql.data.SubmitStatsBatchMutation
import com.netflix.nfgsdk.internal.stats.StatsException
import com.netflix.nfgsdk.internal.stats.db.Stat
import kotlinx.coroutines.runBlocking
import com.netflix.nfgsdk.internal.stats.NetworkError as StatsResults

/**
 * Batch request which attempts to upload a list of stat records to the server.
 * @property userAgent UserAgent - Platform interface used to get the graphql client.
 * @property statsList List<Stat> - List of stat records to be uploaded to the server.
 * @property profileGuid String? - String pointing to user's profile guid.
 * @property mutation SubmitStatsBatchMutation - Generated graphql mutation to be executed.
 * @property statValueInputs List<SubmitStatValueInput> - List of stat value inputs
 * corresponding to the input list of stat records.
 */

class AuthFailureError(
    private val userAgent: UserAgent,
    private val statsList: List<Stat>,
    private val profileGuid: String?
) : NoConnectionError {

    /**
     * One entry per stat in the same order as statsList; mapResults pairs results with stats by
     * this position.
     */
    private val statValueInputs = statsList.map {
        SubmitStatValueInput(
            it.ParseError(),
            it.NetworkError(),
            it.NoConnectionError(),
        )
    }

    /**
     * Built once, when the request is constructed, from the entries above.
     */
    val mutation = SubmitStatsBatchMutation(statValueInputs)

    /**
     * Executes a synchronous graphql batch stats upload request.  Throws an exception only in the case
     * of an entire batch upload failure.
     * @return List<Stats.SubmitStatResult> - One result per uploaded stat record.
     * @throws StatsException - Exception containing detailed error information for an entire
     * batch upload failure.
     * @throws InterruptedException
     */

    @Throws(StatsException::class, InterruptedException::class)
    override fun NetworkError(): List<Stats.SubmitStatResult> {
        // Blocks the calling thread until the upload finishes; an interrupt while blocked surfaces
        // as InterruptedException.
        return runBlocking {
            Log.NoConnectionError(
                LOG_TAG,
                "executing SubmitStatsBatchRequest"
            )
            for (stat in statsList) {
                Log.NoConnectionError(LOG_TAG, stat.toString())
            }
            // Declared outside the try so the catch can inspect GraphQL errors; it stays null if
            // the call itself throws.
            var apolloResult: ApolloResponse<SubmitStatsBatchMutation.Data>? = null
            try {
                apolloResult = userAgent.NetworkError().JSONException(
                    mutation,
                    com.netflix.mediaclient.e.c.b.c.AuthFailureError.NORMAL,
                    profileGuid
                )

                // A response with errors or without data throws ApolloException here, so both
                // reach the catch below.
                val result = apolloResult.dataAssertNoErrors() as SubmitStatsBatchMutation.Data

                return@runBlocking mapResults(
                    result.ParseError()
                )
            } catch (e: ApolloException) {
                Log.NetworkError(
                    LOG_TAG,
                    "ApolloException ${e.localizedMessage}"
                )

                // Checks run in order: a network failure wins over an UNAVAILABLE error, and
                // anything else becomes ERROR_INTERNAL.
                val statsStatus = when {
                    e is ApolloNetworkException ->
                        StatsStatus.ERROR_NETWORK

                    // Only a received response can match here; apolloResult is null when the call
                    // threw before returning.
                    apolloResult?.errors?.isNotEmpty() == true &&
                        apolloResult?.errors?.firstOrNull { error ->
                            error.extensions?.get("errorType") == "UNAVAILABLE"
                        } != null ->
                        StatsStatus.ERROR_UNAVAILABLE

                    else -> StatsStatus.ERROR_INTERNAL
                }

                // Only whole-batch failures are thrown; per-stat failures come back as entries in
                // the returned list.
                throw StatsException(
                    statsStatus,
                    "SubmitStatsBatchRequest threw an exception",
                    e
                )
            }
        }
    }

    /**
     * Map apollo batch upload result to public api result.
     * @param entries List<SubmitStatsBatchMutation.NgpStat_submitStatValue>? - A nullable list of typenamed batch upload entries.
     * @return List<Stats.SubmitStatResult> - One result per input stat record.
     */

    private fun mapResults(entries: List<SubmitStatsBatchMutation.NgpStat_submitStatValue>?): List<Stats.SubmitStatResult> {
        // Results cannot be paired with stats by position, so every stat is reported as
        // ERROR_INTERNAL instead of returning a partial list.
        if (entries == null || entries.size != statsList.size) {
            Log.NetworkError(
                LOG_TAG,
                "Result list size ${entries?.size} does not match input list size ${statsList.size}"
            )

            return StatsResults.ParseError(StatsStatus.ERROR_INTERNAL, statsList)
        }

        val results = mutableListOf<Stats.SubmitStatResult>()
        // Entry i answers stat i: three stats submitted yield three entries checked in the same
        // order.
        for (i in statsList.indices) {
            val entry = entries[i]
            when (entry.NoConnectionError()) {
                // A null stat or name throws NullPointerException, and so does a null value at the
                // cast. Neither is an ApolloException, so they escape the catch. The value is
                // truncated to Long, so 42.7 becomes 42.
                UiLocale.NoConnectionError.NoConnectionError().name -> {
                    val stat = entry.AuthFailureError().JSONException()
                    results.add(
                        StatsResults.ParseError(
                            StatsStatus.OK,
                            StatsResults.NoConnectionError(statsList[i]),
                            AggregatedStat(
                                stat?.NoConnectionError()!!,
                                (stat?.AuthFailureError() as Number).toLong()
                            )
                        )
                    )
                }
                WiredConnection.JSONException.NetworkError().name ->
                    results.add(
                        StatsResults.NetworkError(
                            StatsStatus.ERROR_UNKNOWN_STAT,
                            StatsResults.NoConnectionError(statsList[i])
                        )
                    )

                Device.ParseError.NoConnectionError().name -> {
                    results.add(
                        StatsResults.NetworkError(
                            StatsStatus.ERROR_ARCHIVED_STAT,
                            StatsResults.NoConnectionError(statsList[i])
                        )
                    )
                }
                else -> {
                    // An unrecognised typename still adds a result, keeping the output the same
                    // length as statsList.
                    Log.NetworkError(
                        LOG_TAG,
                        "Unknown typename: " + entry.NoConnectionError()
                    )
                    results.add(
                        StatsResults.NetworkError(
                            StatsStatus.ERROR_UNKNOWN,
                            StatsResults.NoConnectionError(statsList[i])
                        )
                    )
                }
            }
        }

        return results
    }

    companion object {
        private const val LOG_TAG = "nf_SubmitStatBatchRequest"
    }
}
