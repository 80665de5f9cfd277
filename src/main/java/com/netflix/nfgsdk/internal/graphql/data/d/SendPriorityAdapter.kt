/*
 * Writes a sendPriority value as three named JSON fields, each handed to another adapter or
 * writer. Reading is rejected. toJson only forwards to writeValue, which JvmStatic also lets Java
 * call directly.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.c.d.EventSender
import com.netflix.nfgsdk.internal.graphql.data.c.d.ParseErrorAdapter
import com.netflix.nfgsdk.internal.graphql.data.c.d.LoginInputAdapter
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginMutation as sendPriority

/**
 * Writes the [sendPriority] input type as JSON. Input types are never read back.
 */
object SendPriorityAdapter : Adapter<sendPriority> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      sendPriority {
    // Any parse attempt fails at once, so this adapter only works for sending.
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: sendPriority,
  ) {
    writeValue(writer, customScalarAdapters, value)
  }

  @JvmStatic
  public fun writeValue(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: sendPriority,
  ) {
    // writeValue opens no object itself, so the caller must have begun one. Each name must come
    // just before its value.
    writer.name("credentials")
    // obj() writes credentials as a nested JSON object.
    LoginInputAdapter.obj().toJson(writer, customScalarAdapters,
        value.credentials)
    writer.name("recaptchaResult")
    // nullable() lets a null recaptchaResult be written as JSON null instead of failing.
    ParseErrorAdapter.obj().nullable().toJson(writer,
        customScalarAdapters, value.recaptchaResult)
    writer.name("avatarDimension")
    // avatarDimension goes through EventSender.NetworkError rather than an adapter chain.
    EventSender.NetworkError(writer, customScalarAdapters,
        value.avatarDimension)
  }
}
