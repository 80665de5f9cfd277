/*
 * Writes the slotName and snapShotId of an ExtLogger into an open JSON object, in that order.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.ExtLogger

/**
 * Writes the variables of the NgpProgressDeleteSlot mutation.
 */
object removeIfExclusiveContext {
  fun AuthFailureError(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ExtLogger) {
    writer.name("slotName")
    StringAdapter.toJson(writer, customScalarAdapters, value.slotName)
    writer.name("snapShotId")
    // A null snapShotId is written as JSON null, so the key is present even when there is no
    // snapshot id.
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.snapShotId)
  }
}
