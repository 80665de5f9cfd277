/*
 * Writes a single variable, tokenScope, as a name followed by its rawValue into a JSON object that
 * the caller has already opened and must close.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Writes the variables of the createAutoLoginToken mutation.
 */
object NoConnectionError {
  fun NoConnectionError(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: com.netflix.nfgsdk.internal.graphql.data.NoConnectionError) {
    writer.name("tokenScope")
    writer.value(value.tokenScope.rawValue)
  }
}
