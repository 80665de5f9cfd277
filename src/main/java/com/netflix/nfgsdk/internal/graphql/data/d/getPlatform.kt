/*
 * Writes a logPriorityEvent's avatarDimension under the key "avatarDimension" into an open JSON
 * object.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.c.d.EventSender
import com.netflix.nfgsdk.internal.graphql.data.logPriorityEvent

/**
 * Writes the variables of the RefreshAccount query.
 */
object getPlatform {
  fun AuthFailureError(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: logPriorityEvent) {
    writer.name("avatarDimension")
    // How the value is encoded is left entirely to EventSender.NetworkError; only the key is
    // written here.
    EventSender.NetworkError(writer, customScalarAdapters, value.avatarDimension)
  }
}
