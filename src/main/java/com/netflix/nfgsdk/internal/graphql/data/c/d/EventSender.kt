/*
 * Emits a GameTextLocale value's rawValue as a JSON string at the writer's current position. Only
 * writing is provided, and the custom scalar adapters are not used.
 */
package com.netflix.nfgsdk.internal.graphql.data.c.d

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.c.GameTextLocale

/**
 * Writes the ProfileAvatarDimension enum (GameTextLocale) as its raw string.
 */
class EventSender {
  companion object AuthFailureError {
    fun NetworkError(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GameTextLocale) {
      writer.value(value.rawValue)
    }
  }
}
