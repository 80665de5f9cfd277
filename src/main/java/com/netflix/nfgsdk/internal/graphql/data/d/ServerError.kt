/*
 * Writes one required variable, leaderboardName, as a string field through StringAdapter into a
 * JSON object that the caller opens and closes; no braces are written here.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.JSONException

/**
 * Writes the variables of the LeaderboardCurrentPlayerEntry query.
 */
object ServerError {
  fun JSONException(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: JSONException) {
    writer.name("leaderboardName")
    StringAdapter.toJson(writer, customScalarAdapters, value.leaderboardName)
  }
}
