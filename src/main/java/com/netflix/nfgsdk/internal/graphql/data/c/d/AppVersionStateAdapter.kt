/*
 * Converts AppVersionState to and from its JSON string form. OperationAdapter uses it to write the
 * appVersionState field.
 */
package com.netflix.nfgsdk.internal.graphql.data.c.d

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.c.AppVersionState

object AppVersionStateAdapter : Adapter<AppVersionState> {
  /**
   * A JSON null makes the !! throw a NullPointerException, and an unmatched string becomes
   * UNKNOWN__.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      AppVersionState = AppVersionState.fromRawValue(reader.nextString()!!)

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AppVersionState
  ) {
    writer.value(value.rawValue)
  }
}
