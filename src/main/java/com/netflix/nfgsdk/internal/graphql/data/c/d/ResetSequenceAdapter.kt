/*
 * Maps LimitsExceededErrorType to and from a single JSON string: reading hands the next string
 * token to safeValueOf, and writing emits the value's rawValue.
 */
package com.netflix.nfgsdk.internal.graphql.data.c.d

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.c.LimitsExceededErrorType

object ResetSequenceAdapter : Adapter<LimitsExceededErrorType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      LimitsExceededErrorType {
    // A JSON null token throws NullPointerException at the !! before safeValueOf is called.
    val rawValue = reader.nextString()!!
    return LimitsExceededErrorType.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: LimitsExceededErrorType,
  ) {
    writer.value(value.rawValue)
  }
}
