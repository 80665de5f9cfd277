/*
 * Writes a handleExclusiveSession's handle as the string field "handle" into a JsonWriter.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.handleExclusiveSession

/**
 * Writes the variables of the upiSetHandle mutation.
 */
object getLoggingSchema {
  fun JSONException(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: handleExclusiveSession) {
    // Only the name and the value are emitted, so the caller must open and close the surrounding
    // JSON object.
    writer.name("handle")
    StringAdapter.toJson(writer, customScalarAdapters, value.handle)
  }
}
