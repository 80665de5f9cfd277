/*
 * Splits the reply into nested adapters. The Data adapter reads ngpLeaderboard, whose adapter
 * reads __typename first, rewinds, and reads the leaderboard fields only when the typename is
 * NGPLeaderboard. Those fields are a name and playerCentricEntries, whose adapter again reads
 * __typename, rewinds and passes the same object to sendPriority.ConnectionAdapter only when it
 * names the entries connection type. Nested objects are read with obj(true), which buffers each
 * object so these typename-first adapters can rewind. Writing reverses this, emitting __typename
 * and then the matched fields into the same object.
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
import com.netflix.nfgsdk.internal.graphql.data.Request
import com.netflix.nfgsdk.internal.graphql.data.fragment.sendPriority

/**
 * Response adapters of the LeaderboardPlayerCenteredEntries query.
 */
class Logger {
  object NetworkError {
    object NetworkError : Adapter<Request.ResourceLocationType.Data> {
      /**
       * Only ngpLeaderboard is read, and the loop ends once selectName returns an index outside
       * this list; the other adapters read the same way.
       */
      private val RESPONSE_NAMES = listOf("ngpLeaderboard")

      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Request.ResourceLocationType.Data {
        var _ngpLeaderboard: Request.ResourceLocationType.NgpLeaderboard? = null
        while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            // obj(true) buffers the leaderboard object so that NgpLeaderboardAdapter can rewind it
            // after reading __typename, and nullable() turns a JSON null into a null field.
            0 -> _ngpLeaderboard = NgpLeaderboardAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
            else -> break
          }
        }
        return Request.ResourceLocationType.Data(
          ngpLeaderboard = _ngpLeaderboard,
        )
      }

      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Request.ResourceLocationType.Data) {
        writer.name("ngpLeaderboard")
        // nullable() writes a null ngpLeaderboard as JSON null.
        NgpLeaderboardAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.ngpLeaderboard)
      }
    }

    object NgpLeaderboardAdapter : Adapter<Request.ResourceLocationType.NgpLeaderboard> {
      private val RESPONSE_NAMES = listOf("__typename")

      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Request.ResourceLocationType.NgpLeaderboard {
        var __typename: String? = null
        while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
            else -> break
          }
        }
        // A reply without __typename fails here with IllegalStateException instead of producing a
        // leaderboard with no type.
        check(__typename != null) { "__typename was not found" }

        // Rewinding returns to the start of the buffered object, so the fragment fields are read
        // even when they came before __typename.
        reader.rewind()
        // For example, __typename NGPLeaderboard reads name and entries, while any other typename
        // leaves onNGPLeaderboard null.
        val _onNGPLeaderboard = if (possibleTypes("NGPLeaderboard").evaluate(customScalarAdapters.variables(), __typename)) {
          OnNGPLeaderboardAdapter.fromJson(reader, customScalarAdapters)
        } else null
        return Request.ResourceLocationType.NgpLeaderboard(
          __typename = __typename,
          onNGPLeaderboard = _onNGPLeaderboard,
        )
      }

      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Request.ResourceLocationType.NgpLeaderboard) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // Fragment fields go into the same object as __typename, mirroring how fromJson read both
        // from one object.
        value.onNGPLeaderboard?.let { OnNGPLeaderboardAdapter.toJson(writer, customScalarAdapters, it) }
      }
    }

    object OnNGPLeaderboardAdapter : Adapter<Request.ResourceLocationType.OnNGPLeaderboard> {
      private val RESPONSE_NAMES = listOf("name", "playerCentricEntries")

      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Request.ResourceLocationType.OnNGPLeaderboard {
        var _name: String? = null
        var _playerCentricEntries: Request.ResourceLocationType.PlayerCentricEntries? = null
        while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            0 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
            // Buffered again because PlayerCentricEntriesAdapter also rewinds after reading its
            // __typename.
            1 -> _playerCentricEntries = PlayerCentricEntriesAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
            else -> break
          }
        }
        // A reply missing name throws NullPointerException here, while playerCentricEntries may
        // stay null.
        return Request.ResourceLocationType.OnNGPLeaderboard(
          name = _name!!,
          playerCentricEntries = _playerCentricEntries,
        )
      }

      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Request.ResourceLocationType.OnNGPLeaderboard) {
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("playerCentricEntries")
        PlayerCentricEntriesAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.playerCentricEntries)
      }
    }

    object PlayerCentricEntriesAdapter : Adapter<Request.ResourceLocationType.PlayerCentricEntries> {
      private val RESPONSE_NAMES = listOf("__typename")

      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Request.ResourceLocationType.PlayerCentricEntries {
        var __typename: String? = null
        while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
            else -> break
          }
        }
        check(__typename != null) { "__typename was not found" }
        reader.rewind()
        // Only the entries connection type is read, through sendPriority.ConnectionAdapter from
        // the rewound start of the object; any other typename gives null entries.
        val leaderboardEntries = if (__typename != com.netflix.nfgsdk.internal.graphql.data.c.NGPLeaderboardEntriesConnectionType.type().name) null else sendPriority.ConnectionAdapter.readConnection(reader, customScalarAdapters)
        return Request.ResourceLocationType.PlayerCentricEntries(__typename = __typename, leaderboardEntries = leaderboardEntries)
      }

      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Request.ResourceLocationType.PlayerCentricEntries) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // Connection fields are written only when present, after __typename in the same object.
        value.leaderboardEntries?.let { sendPriority.ConnectionAdapter.writeConnection(writer, customScalarAdapters, it) }
      }
    }
  }
}
