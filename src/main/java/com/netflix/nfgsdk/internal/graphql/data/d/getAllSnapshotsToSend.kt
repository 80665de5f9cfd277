package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import com.netflix.nfgsdk.internal.graphql.data.c.DeepLinkInput

object getAllSnapshotsToSend {
  /**
   * Reads the response root. The single field "ngpSSOLogin" may be absent or JSON null, and either
   * way it stays null.
   */
  object DataAdapter : Adapter<com.netflix.nfgsdk.internal.graphql.data.start.NoConnectionError> {
    private val NAMES: List<String> = listOf(
      "ngpSSOLogin"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.start.NoConnectionError {
      var ngpSSOLogin: com.netflix.nfgsdk.internal.graphql.data.start.AuthFailureError? = null
      loop@while (true) {
        when (reader.selectName(NAMES)) {
          // obj(true) buffers the nested object so that NgpSSOLoginAdapter can rewind it and read
          // it again for each inline fragment.
          0 -> ngpSSOLogin = NgpSSOLoginAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return com.netflix.nfgsdk.internal.graphql.data.start.NoConnectionError(
        ngpSSOLogin
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: com.netflix.nfgsdk.internal.graphql.data.start.NoConnectionError) {
      // The key is always written, and a null value is written as JSON null.
      writer.name("ngpSSOLogin")
      NgpSSOLoginAdapter.obj(
          true).nullable().toJson(writer, customScalarAdapters, value.NoConnectionError())
    }
  }

  object AccountAdapter : Adapter<com.netflix.nfgsdk.internal.graphql.data.start.NetworkError> {
    private val NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.start.NetworkError {
      var __typename: String? = null
      // If "__typename" appears more than once, each read overwrites the last, so the final value
      // wins.
      while (reader.selectName(NAMES) == 0) {
        __typename = StringAdapter.fromJson(reader, customScalarAdapters)
      }
      // Throws IllegalStateException when the object has no "__typename", before any fragment is
      // read.
      check(__typename != null) {
        "__typename was not found"
      }

      // The fragment is read from the start of the buffered object
      reader.rewind()
      val fragment = com.netflix.nfgsdk.internal.graphql.data.fragment.NoConnectionError.NetworkError.AuthFailureError_3.JSONException(reader, customScalarAdapters)
      return com.netflix.nfgsdk.internal.graphql.data.start.NetworkError(__typename, fragment)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        `value`: com.netflix.nfgsdk.internal.graphql.data.start.NetworkError) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.NoConnectionError())
      // The fragment's fields go into the same object right after "__typename", not into a nested
      // object.
      com.netflix.nfgsdk.internal.graphql.data.fragment.NoConnectionError.NetworkError.AuthFailureError_3.ParseError(writer, customScalarAdapters,
          value.AuthFailureError())
    }
  }

  object NgpSSOLoginAdapter : Adapter<com.netflix.nfgsdk.internal.graphql.data.start.AuthFailureError> {
    private val NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.start.AuthFailureError {
      var __typename: String? = null
      while (reader.selectName(NAMES) == 0) {
        __typename = StringAdapter.fromJson(reader, customScalarAdapters)
      }
      check(__typename != null) {
        "__typename was not found"
      }

      // Each inline fragment is read only when the typename matches it
      var onNGPSSOLoginSuccess: com.netflix.nfgsdk.internal.graphql.data.start.values? = null
      // Each fragment adapter consumes the buffered object. Without a rewind before every check,
      // the second fragment would start reading at the end of the object.
      reader.rewind()
      // True only when __typename is one of the listed possible types. Otherwise the field stays
      // null.
      if (possibleTypes("NGPSSOLoginSuccess").evaluate(customScalarAdapters.variables(), __typename)) {
        onNGPSSOLoginSuccess = OnNGPSSOLoginSuccessAdapter.fromJson(reader, customScalarAdapters)
      }

      var onNGPSSOLoginFailure: com.netflix.nfgsdk.internal.graphql.data.start.Request? = null
      reader.rewind()
      if (possibleTypes("NGPSSOLoginFailure").evaluate(customScalarAdapters.variables(), __typename)) {
        onNGPSSOLoginFailure = OnNGPSSOLoginFailureAdapter.fromJson(reader, customScalarAdapters)
      }

      // When __typename matches neither type, both fragment fields are null and only the typename
      // is kept.
      return com.netflix.nfgsdk.internal.graphql.data.start.AuthFailureError(__typename,
          onNGPSSOLoginSuccess, onNGPSSOLoginFailure)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: com.netflix.nfgsdk.internal.graphql.data.start.AuthFailureError) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.JSONException())
      // Only fragments that are non-null are written, and each adds its fields to this same
      // object.
      if (value.NetworkError() != null) {
        OnNGPSSOLoginSuccessAdapter.toJson(writer,
            customScalarAdapters, value.NetworkError()!!)
      }
      if (value.NoConnectionError() != null) {
        OnNGPSSOLoginFailureAdapter.toJson(writer,
            customScalarAdapters, value.NoConnectionError()!!)
      }
    }
  }

  object OnNGPSSOLoginSuccessAdapter : Adapter<com.netflix.nfgsdk.internal.graphql.data.start.values> {
    private val NAMES: List<String> = listOf(
      "account"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.start.values {
      var account: com.netflix.nfgsdk.internal.graphql.data.start.NetworkError? = null
      while (reader.selectName(NAMES) == 0) {
        // obj(true) buffers the account object so that AccountAdapter can rewind it before reading
        // its fragment.
        account = AccountAdapter.obj(true).fromJson(reader, customScalarAdapters)
      }
      // Throws NullPointerException when "account" is missing from the success object.
      return com.netflix.nfgsdk.internal.graphql.data.start.values(
        account!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: com.netflix.nfgsdk.internal.graphql.data.start.values) {
      writer.name("account")
      AccountAdapter.obj(
          true).toJson(writer, customScalarAdapters, value.ParseError())
    }
  }

  object OnNGPSSOLoginFailureAdapter : Adapter<com.netflix.nfgsdk.internal.graphql.data.start.Request> {
    private val NAMES: List<String> = listOf(
      "cause",
      "localizedString"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.start.Request {
      var cause: DeepLinkInput? = null
      var localizedString: com.netflix.nfgsdk.internal.graphql.data.start.ParseError? = null
      loop@while (true) {
        when (reader.selectName(NAMES)) {
          // "cause" is required. If the key is absent, the !! below throws NullPointerException.
          0 -> cause = com.netflix.nfgsdk.internal.graphql.data.c.d.sendPriority.NetworkError.AuthFailureError(reader, customScalarAdapters)
          // obj() without buffering is enough here because LocalizedStringAdapter never rewinds.
          1 -> localizedString = LocalizedStringAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return com.netflix.nfgsdk.internal.graphql.data.start.Request(
        cause!!,
        localizedString
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: com.netflix.nfgsdk.internal.graphql.data.start.Request) {
      writer.name("cause")
      com.netflix.nfgsdk.internal.graphql.data.c.d.sendPriority.NetworkError.JSONException(writer, customScalarAdapters, value.AuthFailureError())

      writer.name("localizedString")
      LocalizedStringAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.JSONException())
    }
  }

  object LocalizedStringAdapter : Adapter<com.netflix.nfgsdk.internal.graphql.data.start.ParseError> {
    private val NAMES: List<String> = listOf(
      "value"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.start.ParseError {
      var value: String? = null
      // A JSON null and a missing "value" key both leave value null.
      while (reader.selectName(NAMES) == 0) {
        value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
      }
      return com.netflix.nfgsdk.internal.graphql.data.start.ParseError(
        value
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: com.netflix.nfgsdk.internal.graphql.data.start.ParseError) {
      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.ParseError())
    }
  }
}
