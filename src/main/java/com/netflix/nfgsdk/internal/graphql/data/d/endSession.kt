/*
 * Writes userIds as a JSON array of strings through StringAdapter.list() into a caller-opened
 * object; an empty list is written as [], and each element must be non-null.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.netflix.nfgsdk.internal.graphql.data.canSendEvent

/**
 * Writes the variables of the NgpPublicUsers query.
 */
object endSession {
  fun ParseError(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: canSendEvent) {
    writer.name("userIds")
    StringAdapter.list().toJson(writer, customScalarAdapters, value.userIds)
  }
}
