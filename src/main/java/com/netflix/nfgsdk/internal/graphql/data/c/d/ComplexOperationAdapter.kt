package com.netflix.nfgsdk.internal.graphql.data.c.d

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.c.DeepLinkInput as ComplexOperation

object ComplexOperationAdapter : Adapter<ComplexOperation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ComplexOperation {
    // The non-null assertion turns a JSON null into a NullPointerException instead of a value.
    val rawValue = reader.nextString()!!
    return ComplexOperation.fromRawValue(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ComplexOperation,
  ) {
    // Written as a bare string; the enclosing field name must already be written.
    writer.value(value.rawValue)
  }
}
