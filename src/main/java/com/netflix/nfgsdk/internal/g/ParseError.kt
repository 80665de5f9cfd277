/*
 * Requests synthetic test allocations from the GraphQL backend and hands any returned list to a
 * logger, by default the one that adds them to the logging context. The mutation carries the app
 * version, the OS version, an SDK-version value and an install type worked out from stored and
 * current timestamps. Each time source and the allocation sink are constructor lambdas with
 * defaults, so other sources can be passed in.
 */
package com.netflix.nfgsdk.internal.g

import android.content.Context
import android.os.Build
import com.apollographql.apollo3.api.Optional
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.util.canSendEvent
import com.netflix.nfgsdk.internal.graphql.data.c.Operation
import com.netflix.nfgsdk.internal.graphql.data.c.AppVersionState as values
import com.netflix.nfgsdk.internal.graphql.data.ParseError as AllocationMutation
import com.netflix.nfgsdk.internal.graphql.e.ParseError as GraphQLRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ParseError(
    private val context: Context,
    private val graphQLRepository: GraphQLRepository,
    private val allocationLogger: (
        List<AllocationMutation.AllocateSyntheticTest>
    ) -> Unit = { com.netflix.nfgsdk.internal.g.JSONException.AuthFailureError(it) },
    private val appInstallTimeProvider: () -> Long = {
        com.netflix.mediaclient.util.ParseError.NetworkError(context)
    },
    private val appUpdateTimeProvider: () -> Long = {
        com.netflix.mediaclient.util.ParseError.JSONException(context)
    },
    private val lastAppUpdateTimeProvider: () -> Long = {
        canSendEvent.NoConnectionError(context, "last_app_update_time", 0L)
    },
) {

    companion object JSONException {
        private const val TAG = "DoSyntheticAllocation"
    }

    /**
     * Determines the type of installation based on installation and update timestamps.
     *
     * @return The [values] indicating whether this is a new install,
     * app update, or normal run.
     */
    private fun determineInstallType(): values {
        val installTime = appInstallTimeProvider()
        val appUpdateTime = appUpdateTimeProvider()
        // Read before the store below, so it holds the value saved by the previous call, not the
        // current update time.
        val lastAppUpdateTime = lastAppUpdateTimeProvider()

        // Store the current app update time as the last one seen
        canSendEvent.NetworkError(context, "last_app_update_time", appUpdateTime)

        // Example: install 1000, update 1000 and last 0 give NEW_INSTALL; update 5000 with last
        // 1000 gives APP_UPDATED; update 5000 with last 5000 gives NORMAL.
        return when {
            // First-time install: installTime equals appUpdateTime and no last update recorded
            appUpdateTime == installTime && lastAppUpdateTime <= 0 -> values.NEW_INSTALL

            // App updated: current update time is more recent than last recorded update
            appUpdateTime > lastAppUpdateTime -> values.APP_UPDATED

            // Normal case: neither a new install nor a recent app update
            else -> values.NORMAL
        }
    }

    // Runs on the IO dispatcher. The returned Int is whatever the final log call on the success or
    // failure path returns. Any Exception, including one from dataAssertNoErrors, is logged rather
    // than thrown.
    suspend fun AuthFailureError(): Int {
        return withContext(Dispatchers.IO) {
            try {
                Log.NoConnectionError(TAG, "Starting synthetic allocation.")

                // Optional.Present sends each input explicitly rather than omitting it.
                val allocDetails = Optional.Present(com.netflix.mediaclient.util.ParseError.ParseError())
                val installType = Optional.Present(
                    determineInstallType()
                )
                val osVersion = Optional.Present(Build.VERSION.RELEASE)
                val appVersion = Optional.Present(
                    com.netflix.mediaclient.util.ParseError.ParseError(context)
                )

                val mutation = AllocationMutation(
                    Operation(
                        appVersion = appVersion,
                        appVersionState = installType,
                        osVersion = osVersion,
                        sdkVersion = allocDetails
                    )
                )

                val response = graphQLRepository.mutate(mutation)
                val allocations = response.dataAssertNoErrors.NetworkError()

                // A response with no allocation list skips the logger.
                if (allocations != null) {
                    allocationLogger(allocations)
                }

                Log.NoConnectionError(TAG, "Synthetic Allocations Fetch - End")

            } catch (e: Exception) {
                Log.NetworkError(
                    TAG,
                    "Failed to fetch Synthetic Allocations.",
                    e,
                )
            }
        }
    }
}
