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
  object PlayerIdentityAdapter : Adapter<init> {
    /**
     * Only id is required; publicIdentity may be absent or JSON null.
     */
    private val fieldNames: List<String> = listOf("id", "publicIdentity")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): init {
      var id: String? = null
      var publicIdentity: init.NetworkError? = null
      while (true) {
        when (reader.selectName(fieldNames)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> publicIdentity = PublicIdentityAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing id throws NullPointerException; an absent publicIdentity stays null.
      return init(id!!, publicIdentity)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: init) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.AuthFailureError)
      writer.name("publicIdentity")
      // The publicIdentity key is always written, as JSON null when the value is null.
      PublicIdentityAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.NoConnectionError)
    }
  }

  object PublicIdentityAdapter : Adapter<init.NetworkError> {
    /**
     * __typename is required; handle may be absent or JSON null.
     */
    private val fieldNames: List<String> = listOf("__typename", "handle")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): init.NetworkError {
      var __typename: String? = null
      var handle: init.NoConnectionError? = null
      while (true) {
        when (reader.selectName(fieldNames)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> handle = HandleAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing __typename throws NullPointerException here.
      return init.NetworkError(__typename!!, handle)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: init.NetworkError) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.NoConnectionError)
      writer.name("handle")
      // The handle key is always written, as JSON null when there is no handle.
      HandleAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.NetworkError)
    }
  }

  object HandleAdapter : Adapter<init.NoConnectionError> {
    private val fieldNames: List<String> = listOf("fullHandle")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): init.NoConnectionError {
      var fullHandle: String? = null
      while (true) {
        when (reader.selectName(fieldNames)) {
          // A JSON null and an absent fullHandle both leave it null.
          0 -> fullHandle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return init.NoConnectionError(fullHandle)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: init.NoConnectionError) {
      writer.name("fullHandle")
      // The fullHandle key is written even when its value is null.
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.NoConnectionError)
    }
  }
}
