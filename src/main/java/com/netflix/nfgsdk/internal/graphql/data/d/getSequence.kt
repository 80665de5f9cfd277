/*
 * Writes the handle of a removeIfExclusiveContext as the string field "handle" into an open JSON
 * object.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.removeIfExclusiveContext

/**
 * Writes the variables of the upiHandleAvailability query.
 */
object getSequence {
  fun NetworkError(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: removeIfExclusiveContext) {
    // The caller owns beginObject and endObject; only the key and the value are emitted.
    writer.name("handle")
    StringAdapter.toJson(writer, customScalarAdapters, value.handle)
  }
}
