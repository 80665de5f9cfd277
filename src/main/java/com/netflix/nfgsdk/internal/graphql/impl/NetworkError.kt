/*
 * Sends GraphQL queries and mutations through the Apollo client from the wrapped client holder,
 * turning the profile, priority and token options of each call into HTTP headers on a POST
 * request. Both query and mutate build the call first, then pass its execution to executeCall,
 * which runs the block and returns its response unchanged. No state is shared between calls beyond
 * the client holder.
 */
package com.netflix.nfgsdk.internal.graphql.impl

import com.apollographql.apollo3.ApolloCall
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.http.HttpMethod
import com.netflix.mediaclient.e.c.b.c.AuthFailureError
import com.netflix.nfgsdk.internal.graphql.e.ParseError
import io.reactivex.Observable

class NetworkError internal constructor(
    private val netflixApolloClient: com.netflix.nfgsdk.internal.graphql.impl.b.NetworkError,
    destroyObservable: Observable<Unit>
) : ParseError {

    override suspend fun <Q : Query.Data> query(query: Query<Q>, profileGuid: String?): ApolloResponse<Q> {
        val apolloCall = netflixApolloClient.apolloClient().query(query).apply {
            // A null or empty profile GUID sends no profile header, so the interface's default of
            // "" adds nothing.
            if (!profileGuid.isNullOrEmpty()) {
                addHttpHeader(HEADER_PROFILE_GUID, profileGuid)
            }
            // Queries always carry the NORMAL priority; only mutations let the caller choose one.
            addHttpHeader(HEADER_X_NETFLIX_INTERNAL_VOLLEY_PRIORITY, AuthFailureError.NORMAL.toString())
                .httpMethod(HttpMethod.Post)
        }
        return executeCall(apolloCall, null) {
            apolloCall.execute()
        }
    }

    override suspend fun <M : Mutation.Data> mutate(
        mutation: Mutation<M>,
        priority: AuthFailureError,
        profileGuid: String?,
        requestUserTokens: Boolean
    ): ApolloResponse<M> {
        val apolloCall = netflixApolloClient.apolloClient().mutation(mutation).apply {
            if (!profileGuid.isNullOrEmpty()) {
                addHttpHeader(HEADER_PROFILE_GUID, profileGuid)
            }
            // The header is added only when tokens are requested; false sends no header at all
            // rather than "false".
            if (requestUserTokens) {
                addHttpHeader(HEADER_REQUEST_USER_TOKENS, "true")
            }
            // The header value is the priority enum's toString(), for example NORMAL for the
            // default.
            addHttpHeader(HEADER_X_NETFLIX_INTERNAL_VOLLEY_PRIORITY, priority.toString())
                .httpMethod(HttpMethod.Post)
        }
        return executeCall(apolloCall, null) {
            apolloCall.execute()
        }
    }

    /**
     * Runs the given block that executes the ApolloCall and returns its response.
     */
    private suspend fun <O : Operation.Data> executeCall(
        apolloCall: ApolloCall<O>,
        label: String?,
        block: suspend () -> ApolloResponse<O>
    ): ApolloResponse<O> {
        val response = block()
        return response
    }

    companion object {
        private const val HEADER_PROFILE_GUID = "X-Netflix-Internal-Profile-Guid"
        private const val HEADER_REQUEST_USER_TOKENS = "X-Netflix-Internal-Request-User-Tokens"
        private const val HEADER_X_NETFLIX_INTERNAL_VOLLEY_PRIORITY = "X-Netflix-Internal-Volley-Priority"
    }
}
