/*
 * Reads and writes a public user as a chain of three adapters. PlayerIdentityAdapter takes an id
 * and an optional nested identity, PublicIdentityAdapter takes a type name and an optional handle,
 * and HandleAdapter takes a single nullable string. Each fromJson collects fields by name until no
 * listed name remains, then builds its object. Each toJson writes every field name, even when the
 * value is null.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object addContext {
  object PlayerIdentityAdapter : Adapter<PublicUser> {
    private val fieldNames: List<String> = listOf("id", "publicIdentity")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PublicUser {
      var id: String? = null
      var publicIdentity: PublicUser.PublicIdentity? = null
      while (true) {
        when (reader.selectName(fieldNames)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          // nullable() turns a JSON null into a null publicIdentity instead of passing it to the
          // object adapter; obj() without buffering reads the nested object in place.
          1 -> publicIdentity = PublicIdentityAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing id throws at !!, while a missing or null publicIdentity simply stays null.
      return PublicUser(id!!, publicIdentity)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PublicUser) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("publicIdentity")
      PublicIdentityAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.publicIdentity)
    }
  }

  object PublicIdentityAdapter : Adapter<PublicUser.PublicIdentity> {
    private val fieldNames: List<String> = listOf("__typename", "handle")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PublicUser.PublicIdentity {
      var __typename: String? = null
      var handle: PublicUser.Handle? = null
      while (true) {
        when (reader.selectName(fieldNames)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> handle = HandleAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // __typename is required and fails at !! when absent; handle may be null.
      return PublicUser.PublicIdentity(__typename!!, handle)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PublicUser.PublicIdentity) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("handle")
      HandleAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.handle)
    }
  }

  object HandleAdapter : Adapter<PublicUser.Handle> {
    private val fieldNames: List<String> = listOf("fullHandle")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PublicUser.Handle {
      var fullHandle: String? = null
      while (true) {
        when (reader.selectName(fieldNames)) {
          // NullableStringAdapter accepts a JSON null, so both an absent field and an explicit
          // null give a Handle whose fullHandle is null.
          0 -> fullHandle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return PublicUser.Handle(fullHandle)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PublicUser.Handle) {
      writer.name("fullHandle")
      // A null fullHandle is written as an explicit JSON null rather than being left out.
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.fullHandle)
    }
  }
}
