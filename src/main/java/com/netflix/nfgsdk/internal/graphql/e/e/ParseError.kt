package com.netflix.nfgsdk.internal.graphql.e.e

import com.apollographql.apollo3.network.http.HttpEngine
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Abstracts the metadata required to create an Apollo network transport layer
 */
interface ParseError {

    /**
     * Coroutine dispatcher used by this network transport
     */
    fun JSONException(): CoroutineDispatcher?

    fun NetworkError(): HttpEngine?

    fun NoConnectionError(): Boolean

    fun ParseError(): String?
}
