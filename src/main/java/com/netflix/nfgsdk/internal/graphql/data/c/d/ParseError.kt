/*
 * Reads LoginFailureCause by passing the next string to LoginFailureCause.Fields.fromRawValue,
 * failing the !! with NullPointerException if null comes back, and writes it as its rawValue.
 * Neither method uses the custom scalar adapters.
 */
package com.netflix.nfgsdk.internal.graphql.data.c.d

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.c.LoginFailureCause

/**
 * Reads and writes the LoginFailureCause enum as its raw string.
 */
class ParseError {
  companion object NoConnectionError {
    fun AuthFailureError(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LoginFailureCause =
        LoginFailureCause.Fields.fromRawValue(reader.nextString()!!)

    fun JSONException(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LoginFailureCause) {
      writer.value(value.rawValue)
    }
  }
}
