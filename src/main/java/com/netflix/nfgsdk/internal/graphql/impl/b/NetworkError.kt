/*
 * Builds one ApolloClient when the class is constructed and hands the same instance out through
 * apolloClient(). The ParseError config supplies the dispatcher, the server URL for
 * DefaultHttpRequestComposer and the HttpEngine that sends requests. Both of the last two are
 * force-unwrapped, so a null from either throws during construction and no client exists.
 */
package com.netflix.nfgsdk.internal.graphql.impl.b

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.http.DefaultHttpRequestComposer
import com.apollographql.apollo3.api.http.HttpMethod
import com.apollographql.apollo3.network.http.HttpNetworkTransport
import com.netflix.mediaclient.JSONException
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.graphql.e.e.ParseError
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

class NetworkError(
    private val config: ParseError
) {
    private val apolloClient: ApolloClient
    /**
     * A null dispatcher from the config falls back to Dispatchers.IO.
     */
    private val coroutineDispatcher: CoroutineDispatcher = config.JSONException() ?: Dispatchers.IO

    init {
        Log.NoConnectionError(logTagSource.logTag, "Building ApolloClient")
        val base = ApolloClient.Builder()
            .requestedDispatcher(coroutineDispatcher)
            .networkTransport(
                HttpNetworkTransport.Builder()
                    .httpRequestComposer(DefaultHttpRequestComposer(config.ParseError()!!))
                    .httpEngine(config.NetworkError()!!)
                    .build()
            )
        // When the flag is true, automatic persisted queries are enabled, with both hashed and
        // full queries sent as POST.
        apolloClient = if (config.NoConnectionError()) {
            base.autoPersistedQueries(HttpMethod.Post, HttpMethod.Post).build()
        } else {
            base.build()
        }
    }

    fun apolloClient(): ApolloClient = apolloClient

    private class ClientLogTag(tag: String) : JSONException(tag)

    companion object {
        /**
         * One tag instance is shared by every NetworkError for its log calls.
         */
        private val logTagSource = ClientLogTag("NetflixApolloClient")
    }
}
