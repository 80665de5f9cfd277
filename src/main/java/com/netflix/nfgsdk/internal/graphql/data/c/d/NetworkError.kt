/*
 * Converts AccessDeniedErrorAction through its rawValue. The reading JSONException overload takes
 * the next string and lets fromRawValue pick the constant, and the writing overload emits
 * rawValue. A null from nextString fails the !! with NullPointerException.
 */
package com.netflix.nfgsdk.internal.graphql.data.c.d

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.c.AccessDeniedErrorAction

/**
 * Reads and writes the AccessDeniedErrorAction enum as its raw string.
 */
class NetworkError {
  companion object ParseError {
    fun JSONException(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AccessDeniedErrorAction =
        AccessDeniedErrorAction.fromRawValue(reader.nextString()!!)

    fun JSONException(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AccessDeniedErrorAction) {
      writer.value(value.rawValue)
    }
  }
}
