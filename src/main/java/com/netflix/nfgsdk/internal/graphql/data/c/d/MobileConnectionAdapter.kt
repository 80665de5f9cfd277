/*
 * Writes a MobileConnection as a JSON object body holding at most one field, androidParams. That
 * field nests a DeviceInfo object when it is Optional.Present and is skipped when it is Absent;
 * reading throws IllegalStateException.
 */
package com.netflix.nfgsdk.internal.graphql.data.c.d

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.optional
import com.netflix.nfgsdk.internal.graphql.data.c.MobileConnection

object MobileConnectionAdapter : Adapter<MobileConnection> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      MobileConnection {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: MobileConnection,
  ) {
    if (value.androidParams is Optional.Present) {
      writer.name("androidParams")
      // The chain works from the inside out: obj() wraps DeviceInfoAdapter's fields in braces,
      // nullable() lets Present(null) be written as JSON null, and optional() unwraps the Present
      // value.
      DeviceInfoAdapter.obj().nullable().optional().toJson(writer, customScalarAdapters,
          value.androidParams)
    }
  }
}
