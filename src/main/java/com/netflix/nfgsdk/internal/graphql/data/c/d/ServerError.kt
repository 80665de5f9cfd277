/*
 * Reads NGPProfileSwitchFailureReason with JSONException, passing the next string to fromRawValue,
 * and writes it with AuthFailureError as its rawValue. A null from nextString fails the !! with
 * NullPointerException, and neither method uses the custom scalar adapters.
 */
package com.netflix.nfgsdk.internal.graphql.data.c.d

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.c.NGPProfileSwitchFailureReason

/**
 * Reads and writes the NGPProfileSwitchFailureReason enum as its raw string.
 */
class ServerError {
  companion object JSONException {
    fun JSONException(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NGPProfileSwitchFailureReason =
        NGPProfileSwitchFailureReason.fromRawValue(reader.nextString()!!)

    fun AuthFailureError(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NGPProfileSwitchFailureReason) {
      writer.value(value.rawValue)
    }
  }
}
