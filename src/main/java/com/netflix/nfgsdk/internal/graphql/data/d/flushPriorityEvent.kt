/*
 * Serializes an NgpSSOLoginMutation value as GraphQL input by writing ssoToken, avatarDimension
 * and locale as keys of an object the caller opens and closes; parsing one from JSON is refused.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object flushPriorityEvent : Adapter<com.netflix.nfgsdk.internal.graphql.data.NgpSSOLoginMutation> {

  public override fun fromJson(reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.NgpSSOLoginMutation {
    // The type is only ever written, so any call to read it throws IllegalStateException with this
    // message.
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    adapters: CustomScalarAdapters,
    `value`: com.netflix.nfgsdk.internal.graphql.data.NgpSSOLoginMutation,
  ): Unit {
    writeStart(writer, adapters, value)
  }
  /**
   * Writes the three keys in fixed order. ssoToken goes through the non-null StringAdapter, while
   * locale may be null and is then written as JSON null.
   */
  @JvmStatic
  fun writeStart(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      `value`: com.netflix.nfgsdk.internal.graphql.data.NgpSSOLoginMutation) {
    writer.name("ssoToken")
    StringAdapter.toJson(writer, customScalarAdapters, value.ssoToken)
    writer.name("avatarDimension")
    // The avatarDimension value is written by NetworkError in c.d.EventSender.AuthFailureError,
    // right after its key.
    com.netflix.nfgsdk.internal.graphql.data.c.d.EventSender.AuthFailureError
        .NetworkError(writer, customScalarAdapters, value.avatarDimension)
    writer.name("locale")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.locale)
  }
}
