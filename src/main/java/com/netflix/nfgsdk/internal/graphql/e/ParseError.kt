package com.netflix.nfgsdk.internal.graphql.e

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Query
import com.netflix.mediaclient.e.c.b.c.AuthFailureError

/**
 * Transport used to send GraphQL queries and mutations.
 */
interface ParseError {
    suspend fun <Q : Query.Data> query(
        query: Query<Q>,
        profileGuid: String? = ""
    ): ApolloResponse<Q>

    suspend fun <M : Mutation.Data> mutate(
        mutation: Mutation<M>,
        priority: AuthFailureError = AuthFailureError.NORMAL,
        profileGuid: String? = "",
        requestUserTokens: Boolean = false
    ): ApolloResponse<M>

    /** [query] under the name callers use. */
    suspend fun <Q : Query.Data> AuthFailureError(query: Query<Q>) = query(query)

    /** [mutate] under the name callers use: a null priority is the normal one; [NoConnectionError] asks for the user tokens. */
    suspend fun <M : Mutation.Data> JSONException(
        mutation: Mutation<M>,
        priority: AuthFailureError? = null,
        profileGuid: String? = "",
        NoConnectionError: Boolean = false
    ) = mutate(mutation, priority ?: AuthFailureError.NORMAL, profileGuid, NoConnectionError)
}

/** Apollo's checked data, called as a function by the requests. */
fun <D : Operation.Data> ApolloResponse<D>.dataAssertNoErrors(): D = dataAssertNoErrors
