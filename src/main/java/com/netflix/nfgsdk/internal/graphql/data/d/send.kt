/*
 * Emits a single JSON field, leaderboardName, taken from a Request and written into an already
 * open JsonWriter object.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.Request

/**
 * Writes the variables of the LeaderboardInfo query.
 */
object send {
  fun NetworkError(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Request) {
    // The name must be written first, because JsonWriter pairs it with the next value, which
    // StringAdapter writes as a string.
    writer.name("leaderboardName")
    StringAdapter.toJson(writer, customScalarAdapters, value.leaderboardName)
  }
}
