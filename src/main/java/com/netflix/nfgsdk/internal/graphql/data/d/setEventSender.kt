/*
 * Writes the ssoToken of an init value as the string field "ssoToken" into a JsonWriter whose
 * enclosing object the caller opens and closes.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.init

/**
 * Writes the variables of the NgpRenewSSOToken mutation.
 */
object setEventSender {
  fun ParseError(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: init) {
    writer.name("ssoToken")
    StringAdapter.toJson(writer, customScalarAdapters, value.ssoToken)
  }
}
