/*
 * Serializes Operation as GraphQL input-object fields for the app, OS and SDK version details, and
 * never reads. Each of the four fields is written only when it is Optional.Present. An Absent
 * field is therefore omitted, while a Present null is sent as JSON null.
 */
package com.netflix.nfgsdk.internal.graphql.data.c.d

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.optional
import com.netflix.nfgsdk.internal.graphql.data.c.Operation

object OperationAdapter : Adapter<Operation> {
  /**
   * Reading is unsupported for this input type, so fromJson always throws.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      Operation = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Operation
  ) {
    if (value.appVersion is Optional.Present) {
      writer.name("appVersion")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.appVersion)
    }

    if (value.appVersionState is Optional.Present) {
      writer.name("appVersionState")
      // nullable() lets Present(null) through as JSON null. A non-null value is written by
      // AppVersionStateAdapter as its rawValue string, for example NEW_INSTALL.
      AppVersionStateAdapter.nullable().optional().toJson(writer, customScalarAdapters,
          value.appVersionState)
    }

    if (value.osVersion is Optional.Present) {
      writer.name("osVersion")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.osVersion)
    }

    if (value.sdkVersion is Optional.Present) {
      writer.name("sdkVersion")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.sdkVersion)
    }
  }
}
