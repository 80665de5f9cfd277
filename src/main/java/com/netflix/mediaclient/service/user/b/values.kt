/*
 * Sends a refresh-account GraphQL query through the injected repository and wraps the outcome in a
 * Result that holds a StatusCode and optional account data. Success needs non-null nested account
 * data. A missing value or a thrown exception goes through errorResult instead, which logs an
 * identity ErrorOccurred event and returns a Result with null data.
 */
package com.netflix.mediaclient.service.user.b

import com.netflix.nfgsdk.internal.graphql.e.dataAssertNoErrors
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.webclient.model.leafs.game.NoConnectionError
import com.netflix.nfgsdk.internal.graphql.data.c.GameTextLocale
import com.netflix.nfgsdk.internal.graphql.data.logPriorityEvent
import com.netflix.nfgsdk.internal.graphql.e.ParseError
import kotlin.coroutines.cancellation.CancellationException

class values(private val graphQLRepository: ParseError) {
    /**
     * Every exception except coroutine CancellationException is caught, so the caller
     * receives a Result unless cancelled.
     */
    // The name the refresh flow and the recovery step call it by.
    suspend fun NoConnectionError() = refreshAccount()

    suspend fun refreshAccount(): Result {
        return try {
            val refreshAccountQuery = logPriorityEvent(GameTextLocale.AVATAR_SIZE_320)
            // Logs the query's document text under TAG before the request is sent.
            Log.NoConnectionError(TAG, "Query: ${refreshAccountQuery.document()}")

            val response = graphQLRepository.AuthFailureError(refreshAccountQuery)
            val refreshResponse = response.dataAssertNoErrors()

            val account = refreshResponse.AuthFailureError()

            // A response without account data is treated as an internal error
            if (account?.ParseError() != null) {
                // Converts the nested account value through NoConnectionError.AuthFailureError
                // into the data carried by the OK Result.
                val resultData = NoConnectionError.AuthFailureError(refreshResponse.AuthFailureError()?.ParseError())

                Result(StatusCode.OK, resultData)
            } else {
                errorResult(StatusCode.INTERNAL_ERROR)
            }
        } catch (e: CancellationException) {
            // Rethrown so coroutine cancellation still propagates. Otherwise the generic catch
            // below would turn a cancelled job into an INTERNAL_ERROR result.
            throw e
        } catch (e: Exception) {
            Log.NetworkError(TAG, e.localizedMessage ?: "Refresh Failed.", e)
            // Only ApolloNetworkException maps to NETWORK_ERROR, and every other exception is
            // reported as INTERNAL_ERROR.
            val statusCode = if (e is ApolloNetworkException) {
                StatusCode.NETWORK_ERROR
            } else {
                StatusCode.INTERNAL_ERROR
            }
            errorResult(statusCode)
        }
    }

    private fun errorResult(statusCode: StatusCode): Result {
        // The logged details carry the code's NoConnectionError() value as a string, its enum name
        // and the current gamePlaySessionId, so each failed refresh is recorded once.
        Logger.INSTANCE.logEvent(ErrorOccurred(ErrorType.identity, ErrorDetails(statusCode.NoConnectionError().toString(), statusCode.name, null, null, null), NetflixPlatformProvider.gamePlaySessionId))
        return Result(statusCode, null)
    }

    /**
     * Data class, so two results are equal when both the status code and the account data are
     * equal. accountData is null on every error path.
     */
    data class Result(val statusCode: StatusCode, val accountData: com.netflix.mediaclient.service.webclient.model.leafs.AuthFailureError?) {
        /**
         * Accessor aliases that return the two fields unchanged.
         */
        fun JSONException() = statusCode
        fun AuthFailureError() = accountData
    }

    companion object {
        private const val TAG = "nf_refreshaccountrequest"
    }
}
