/*
 * Writes a NgpRegisterPushConsentMutation's pushDeviceToken and appVersion as string fields into
 * an open JSON object.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.NgpRegisterPushConsentMutation

/**
 * Writes the variables of the NgpRegisterPushConsent mutation.
 */
object resetState {
  fun NoConnectionError(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpRegisterPushConsentMutation) {
    writer.name("pushDeviceToken")
    StringAdapter.toJson(writer, customScalarAdapters, value.pushDeviceToken)
    // Both values go through StringAdapter, so each is written as a JSON string, with appVersion
    // after pushDeviceToken.
    writer.name("appVersion")
    StringAdapter.toJson(writer, customScalarAdapters, value.appVersion)
  }
}
