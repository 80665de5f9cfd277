/*
 * Converts JSON to and from the nested ServerError models, one object level at a time.
 * NoConnectionErrorAdapter reads ngpLeaderboard through NetworkErrorAdapter. That adapter hands
 * its type-conditional fields to AuthFailureErrorAdapter, whose topEntries field goes through
 * ParseErrorAdapter and then the sendPriority fragment adapter. Each fromJson and toJson forwards
 * to a read and write pair that assumes the caller or the obj wrapper has already opened the
 * object and will close it. Nested objects are wrapped with obj(true), which buffers them, so
 * NetworkErrorAdapter and ParseErrorAdapter can rewind and read the same object again once
 * __typename is known.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes

public class eventAdded {
  public object NoConnectionErrorAdapter: Adapter<com.netflix.nfgsdk.internal.graphql.data.ServerError.NoConnectionError> {
    /**
     * The key position fixes the index matched in the when below; keys not in this list are
     * skipped by selectName.
     */
    private val selectNames: List<String> = listOf("ngpLeaderboard")


    public override fun fromJson(reader: JsonReader,
        adapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.ServerError.NoConnectionError =
        readNoConnectionError(reader, adapters)

    public override fun toJson(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      `value`: com.netflix.nfgsdk.internal.graphql.data.ServerError.NoConnectionError,
    ): Unit {
      writeNoConnectionError(writer, adapters, value)
    }
    fun readNoConnectionError(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.netflix.nfgsdk.internal.graphql.data.ServerError.NoConnectionError {
      // Stays null if the key is absent or holds JSON null; a repeated key overwrites the earlier
      // value.
      var ngpLeaderboard: com.netflix.nfgsdk.internal.graphql.data.ServerError.NetworkError? = null
      while (true) {
        when (reader.selectName(selectNames)) {
          // obj(true) buffers the nested object so NetworkErrorAdapter can rewind inside it;
          // nullable() returns null for JSON null without calling the adapter.
          0 -> ngpLeaderboard = NetworkErrorAdapter.obj(
                  true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.netflix.nfgsdk.internal.graphql.data.ServerError.NoConnectionError(ngpLeaderboard)
    }

    fun writeNoConnectionError(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        `value`: com.netflix.nfgsdk.internal.graphql.data.ServerError.NoConnectionError) {
      // The key is always written, so a null ngpLeaderboard is emitted as "ngpLeaderboard": null.
      writer.name("ngpLeaderboard")
      NetworkErrorAdapter.obj(
          true).nullable().toJson(writer, customScalarAdapters, value.ngpLeaderboard)
    }
  }

  public object NetworkErrorAdapter: Adapter<com.netflix.nfgsdk.internal.graphql.data.ServerError.NetworkError> {
    private val selectNames: List<String> = listOf("__typename")


    public override fun fromJson(reader: JsonReader,
        adapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.ServerError.NetworkError =
        readNetworkError(reader, adapters)

    public override fun toJson(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      `value`: com.netflix.nfgsdk.internal.graphql.data.ServerError.NetworkError,
    ): Unit {
      writeNetworkError(writer, adapters, value)
    }
    fun readNetworkError(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.netflix.nfgsdk.internal.graphql.data.ServerError.NetworkError {
      var leaderboard: com.netflix.nfgsdk.internal.graphql.data.ServerError.AuthFailureError? = null
      var __typename: String? = null
      // First pass over the object: only __typename is captured here, and the loop ends when no
      // further listed key is found.
      while (true) {
        when (reader.selectName(selectNames)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Without __typename the concrete type cannot be chosen, so reading fails here with
      // IllegalStateException.
      check(__typename != null) { "__typename was not found" }
      // Read the object again from its start for the type-conditional fields
      reader.rewind()
      // Example: for {"__typename":"NGPLeaderboard","name":"a","topEntries":null}, the condition
      // holds and the rewound object is read again for name and topEntries. For any other type
      // name, leaderboard stays null.
      if (possibleTypes("NGPLeaderboard").evaluate(
          customScalarAdapters.variables(), __typename)) {
        // Called directly instead of through fromJson, because the reader is already inside the
        // object and must not open a new one.
        leaderboard = AuthFailureErrorAdapter.readAuthFailureError(reader, customScalarAdapters)
      }
      return com.netflix.nfgsdk.internal.graphql.data.ServerError.NetworkError(__typename, leaderboard)
    }

    fun writeNetworkError(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        `value`: com.netflix.nfgsdk.internal.graphql.data.ServerError.NetworkError) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Conditional fields go into the same object as __typename, with no key of their own, which
      // matches how readNetworkError reads them.
      if (value.onNGPLeaderboard != null) {
        AuthFailureErrorAdapter.writeAuthFailureError(writer, customScalarAdapters,
            value.onNGPLeaderboard!!)
      }
    }
  }

  public object AuthFailureErrorAdapter: Adapter<com.netflix.nfgsdk.internal.graphql.data.ServerError.AuthFailureError> {
    /**
     * The order fixes the indexes: 0 is name and 1 is topEntries.
     */
    private val selectNames: List<String> = listOf("name", "topEntries")


    public override fun fromJson(reader: JsonReader,
        adapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.ServerError.AuthFailureError =
        readAuthFailureError(reader, adapters)

    public override fun toJson(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      `value`: com.netflix.nfgsdk.internal.graphql.data.ServerError.AuthFailureError,
    ): Unit {
      writeAuthFailureError(writer, adapters, value)
    }
    fun readAuthFailureError(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.netflix.nfgsdk.internal.graphql.data.ServerError.AuthFailureError {
      var name: String? = null
      var topEntries: com.netflix.nfgsdk.internal.graphql.data.ServerError.ParseError? = null
      while (true) {
        when (reader.selectName(selectNames)) {
          0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> topEntries = ParseErrorAdapter.obj(
                  true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // name!! throws NullPointerException when name is missing or JSON null; topEntries may
      // legitimately be null.
      return com.netflix.nfgsdk.internal.graphql.data.ServerError.AuthFailureError(name!!, topEntries)
    }

    fun writeAuthFailureError(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        `value`: com.netflix.nfgsdk.internal.graphql.data.ServerError.AuthFailureError) {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("topEntries")
      // topEntries is always written, as null when absent, and its object is buffered for
      // ParseErrorAdapter's rewind.
      ParseErrorAdapter.obj(
          true).nullable().toJson(writer, customScalarAdapters, value.topEntries)
    }
  }

  public object ParseErrorAdapter: Adapter<com.netflix.nfgsdk.internal.graphql.data.ServerError.ParseError> {
    private val selectNames: List<String> = listOf("__typename")


    public override fun fromJson(reader: JsonReader,
        adapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.ServerError.ParseError =
        readParseError(reader, adapters)

    public override fun toJson(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      `value`: com.netflix.nfgsdk.internal.graphql.data.ServerError.ParseError,
    ): Unit {
      writeParseError(writer, adapters, value)
    }
    fun readParseError(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.netflix.nfgsdk.internal.graphql.data.ServerError.ParseError {
      var __typename: String? = null
      // Only __typename is taken in this pass; the fragment fields are read in the second pass
      // after the rewind.
      while (true) {
        when (reader.selectName(selectNames)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing __typename stops the read with IllegalStateException before the fragment is
      // parsed.
      check(__typename != null) { "__typename was not found" }
      // Read the object again from its start for the fragment fields
      reader.rewind()
      // The fragment adapter reads the rewound object from its start, so its fields come from the
      // same JSON level as __typename.
      val fragment =
          com.netflix.nfgsdk.internal.graphql.data.fragment.sendPriority.ConnectionAdapter.readConnection(reader,
          customScalarAdapters)
      return com.netflix.nfgsdk.internal.graphql.data.ServerError.ParseError(__typename, fragment)
    }

    fun writeParseError(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        `value`: com.netflix.nfgsdk.internal.graphql.data.ServerError.ParseError) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Fragment fields are written straight after __typename in the same object, without a
      // separate key.
      com.netflix.nfgsdk.internal.graphql.data.fragment.sendPriority.ConnectionAdapter.writeConnection(writer,
          customScalarAdapters, value.leaderboardEntries)
    }
  }
}
