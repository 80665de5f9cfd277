/*
 * Writes the leaderboardName and maxEntries of a Request.ResourceLocationType, in that order, into
 * an open JSON object.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.Request

/**
 * Writes the variables of the LeaderboardPlayerCenteredEntries query.
 */
object reinitForVppa {
  fun JSONException(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Request.ResourceLocationType) {
    writer.name("leaderboardName")
    StringAdapter.toJson(writer, customScalarAdapters, value.leaderboardName)
    writer.name("maxEntries")
    // IntAdapter writes maxEntries as a JSON number, so 10 becomes 10 and not "10".
    IntAdapter.toJson(writer, customScalarAdapters, value.maxEntries)
  }
}
