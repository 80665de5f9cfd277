package com.netflix.nfgsdk.internal.d

import com.apollographql.apollo3.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.ConnectionQuery
import com.netflix.nfgsdk.internal.graphql.data.c.AndroidConfigParams
import com.netflix.nfgsdk.internal.graphql.data.c.MobileConnection
import com.netflix.nfgsdk.internal.graphql.e.ParseError as GraphQLRepository

class ParseError(
    private val androidConfigParams: AndroidConfigParams,
    private val graphQLRepository: GraphQLRepository) {

    suspend fun fetchConnection(): ConnectionQuery.Result {
        val connectionQuery = ConnectionQuery(
                mobileConnection = MobileConnection(androidConfigParams = Optional.presentIfNotNull(androidConfigParams))
        )

        // dataAssertNoErrors throws when the response has GraphQL errors or no data, so callers
        // get a complete result or an exception.
        return graphQLRepository.fetch(connectionQuery).dataAssertNoErrors.toResult()
    }
}
