/*
 * Writes the statsArray variable as a JSON array, with each element written as an object through
 * ScreenResolutionAdapter. list() writes the elements in order, so an empty list is written as an
 * empty array.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.SubmitStatsBatchMutation
import com.netflix.nfgsdk.internal.graphql.data.c.d.ScreenResolutionAdapter

class NetflixAppPlatform {
  /**
   * Writes the variables of the SubmitStatsBatch mutation.
   */
  object NetflixAppPlatformImpl {
    fun NoConnectionError(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubmitStatsBatchMutation) {
      writer.name("statsArray")
      ScreenResolutionAdapter.obj().list().toJson(writer, customScalarAdapters, value.statsArray)
    }
  }
}
