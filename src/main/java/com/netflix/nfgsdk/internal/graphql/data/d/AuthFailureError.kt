/*
 * Writes the mutation's single variable, appData, as a JSON object through OperationAdapter. Only
 * the name and value are written, so the caller must already have opened the enclosing object.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.ParseError
import com.netflix.nfgsdk.internal.graphql.data.c.d.OperationAdapter

/**
 * Writes the variables of the AllocateSyntheticTests mutation.
 */
object AuthFailureError {
  fun AuthFailureError(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ParseError) {
    writer.name("appData")
    OperationAdapter.obj().toJson(writer, customScalarAdapters, value.appData)
  }
}
