/*
 * Writes profileGuid, which must be non-null, and profileAccessPin, which may be null, into a JSON
 * object opened by the caller.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.logEvent

/**
 * Writes the variables of the ProfileSwitch mutation.
 */
object addPendingContexts {
  fun NetworkError(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: logEvent) {
    writer.name("profileGuid")
    StringAdapter.toJson(writer, customScalarAdapters, value.profileGuid)
    // The pin's name is written even when the pin is null, so the object then carries
    // "profileAccessPin": null.
    writer.name("profileAccessPin")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.profileAccessPin)
  }
}
