/*
 * Writes ngpToken and gamerAccessToken, both optional, into a caller-opened JSON object; each name
 * is always written, and a null value becomes JSON null instead of being omitted.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.EventSender

/**
 * Writes the variables of the NgpCheckAccess mutation.
 */
object addContext {
  fun ParseError(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EventSender) {
    writer.name("ngpToken")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.ngpToken)
    writer.name("gamerAccessToken")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.gamerAccessToken)
  }
}
