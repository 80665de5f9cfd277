/*
 * Writes LoginCredentials as the fields of a GraphQL input object and refuses to read one. Only
 * field names and values are emitted, so the caller must open and close the enclosing JSON object.
 */
package com.netflix.nfgsdk.internal.graphql.data.c.d

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.optional
import com.netflix.nfgsdk.internal.graphql.data.c.LoginCredentials

object LoginInputAdapter : Adapter<LoginCredentials> {
  /**
   * Input types are only sent and never parsed from a response, so any read fails.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      LoginCredentials = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: LoginCredentials
  ) {
    writer.name("userLoginId")
    StringAdapter.toJson(writer, customScalarAdapters, value.userLoginId)
    writer.name("password")
    StringAdapter.toJson(writer, customScalarAdapters, value.password)
    // When countryCode is Absent it is left out entirely, which is not the same as sending null;
    // userLoginId and password are always written.
    if (value.countryCode is Optional.Present) {
      writer.name("countryCode")
      StringAdapter.optional().toJson(writer, customScalarAdapters, value.countryCode)
    }
  }
}
