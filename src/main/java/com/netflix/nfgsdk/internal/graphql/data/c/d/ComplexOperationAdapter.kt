/*
 * Maps DeepLinkInput to and from a single JSON string: reading passes the next string token to
 * fromRawValue, and writing emits rawValue.
 */
package com.netflix.nfgsdk.internal.graphql.data.c.d

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.c.DeepLinkInput

object ComplexOperationAdapter : Adapter<DeepLinkInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      DeepLinkInput {
    // A JSON null token makes the !! throw NullPointerException before fromRawValue is reached.
    val rawValue = reader.nextString()!!
    return DeepLinkInput.fromRawValue(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: DeepLinkInput,
  ) {
    writer.value(value.rawValue)
  }
}
