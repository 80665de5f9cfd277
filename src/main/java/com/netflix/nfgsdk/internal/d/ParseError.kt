/*
 * Builds a connection query from the Android config params given at construction, runs it through
 * the injected repository and returns the ngpSdkConfig field of the response data; each call sends
 * a new query.
 */
package com.netflix.nfgsdk.internal.d

import com.apollographql.apollo3.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.addContext
import com.netflix.nfgsdk.internal.graphql.data.c.NGPAndroidSdkConfigParams as AndroidConfigParams
import com.netflix.nfgsdk.internal.graphql.data.c.MobileConnection
import com.netflix.nfgsdk.internal.graphql.e.ParseError as GraphQLRepository

class ParseError(
    private val androidConfigParams: AndroidConfigParams,
    private val graphQLRepository: GraphQLRepository) {

    suspend fun NoConnectionError(): addContext.NgpSdkConfig {
        // Optional.presentIfNotNull wraps the params as a present Optional query argument.
        val connectionQuery = addContext(
                MobileConnection(androidParams = Optional.presentIfNotNull(androidConfigParams))
        )

        // The data is read through dataAssertNoErrors instead of plain data.
        return graphQLRepository.query(connectionQuery).dataAssertNoErrors.ngpSdkConfig
    }
}
