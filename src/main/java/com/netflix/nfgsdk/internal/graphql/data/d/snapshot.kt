/*
 * Converts the JSON of a query's "account" field to and from Kotlin objects. AuthFailureError
 * handles the outer Data object and hands the nested account to NoConnectionError, which reads
 * "__typename", rewinds, and then lets the shared AccountFields fragment adapter read the rest of
 * the same object. Encoding follows the same path in reverse and writes the fragment's fields next
 * to "__typename" in one object.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

class snapshot {
  object AuthFailureError : Adapter<com.netflix.nfgsdk.internal.graphql.data.logPriorityEvent.Data> {
    private val responseNames = listOf<String>(
      "account"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.logPriorityEvent.Data
        = decode(reader, customScalarAdapters)

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.netflix.nfgsdk.internal.graphql.data.logPriorityEvent.Data,
    ) {
      encode(writer, customScalarAdapters, value)
    }

    fun decode(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.netflix.nfgsdk.internal.graphql.data.logPriorityEvent.Data {
      var account: com.netflix.nfgsdk.internal.graphql.data.logPriorityEvent.Account? = null
      loop@ while (true) {
        when (reader.selectName(responseNames)) {
          // Buffering with obj(true) makes the rewind in NoConnectionError.decode possible; a
          // missing or null "account" leaves account null.
          0 -> account = NoConnectionError.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }
      return com.netflix.nfgsdk.internal.graphql.data.logPriorityEvent.Data(
        account
      )
    }

    fun encode(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.netflix.nfgsdk.internal.graphql.data.logPriorityEvent.Data,
    ) {
      writer.name("account")
      NoConnectionError.obj(true).nullable().toJson(writer,
          customScalarAdapters, value.account)
    }
  }

  /**
   * Reads an Account made of its type name and an AccountFields fragment that the fragment adapter
   * reads from the same JSON object.
   */
  object NoConnectionError : Adapter<com.netflix.nfgsdk.internal.graphql.data.logPriorityEvent.Account> {
    private val responseNames = listOf<String>(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.logPriorityEvent.Account
        = decode(reader, customScalarAdapters)

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.netflix.nfgsdk.internal.graphql.data.logPriorityEvent.Account,
    ) {
      encode(writer, customScalarAdapters, value)
    }

    fun decode(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.netflix.nfgsdk.internal.graphql.data.logPriorityEvent.Account {
      var typename: String? = null
      // Only "__typename" is wanted here, and all other keys are left for the fragment adapter.
      loop@ while (true) {
        when (reader.selectName(responseNames)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Check that the type discriminator was read
      check(typename !== null) {
        "__typename was not found"
      }
      // Without this rewind the fragment adapter would start after "__typename" and miss any
      // fields read before it.
      reader.rewind()
      // The fragment is always decoded whatever the type name is, unlike the type-checked branches
      // in the logout adapter.
      val fragment: com.netflix.nfgsdk.internal.graphql.data.fragment.AccountFields = com.netflix.nfgsdk.internal.graphql.data.fragment.AccountFieldsAdapters.AccountFieldsAdapter.readAccountFields(reader,
          customScalarAdapters)
      return com.netflix.nfgsdk.internal.graphql.data.logPriorityEvent.Account(
        typename!!,
        fragment
      )
    }

    fun encode(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.netflix.nfgsdk.internal.graphql.data.logPriorityEvent.Account,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Writes the fragment's fields into the object that already holds "__typename", which
      // mirrors how decode reads them.
      com.netflix.nfgsdk.internal.graphql.data.fragment.AccountFieldsAdapters.AccountFieldsAdapter.writeAccountFields(writer,
          customScalarAdapters, value.accountFields)
    }
  }
}
