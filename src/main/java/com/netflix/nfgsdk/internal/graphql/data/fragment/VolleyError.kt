/*
 * Converts leaderboard entry JSON to and from LeaderboardEntry objects. The entry adapter reads
 * its scalar fields in place and hands the player object to PlayerAdapter. PlayerAdapter reads the
 * type name, rewinds, and passes the same object to addContext.PlayerIdentityAdapter for the
 * identity fields. Writing emits the same fields through the same chain of adapters.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

object VolleyError {
  object LeaderboardEntryAdapter : Adapter<LeaderboardEntry> {
    private val fieldNames: List<String> = listOf("position", "rank", "statValue", "player")

    /**
     * Fields may arrive in any order; selectName gives the index in fieldNames of the next listed
     * field and -1 when none is left, which ends the loop. A field absent from the JSON leaves its
     * variable null, and the !! below then throws.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeaderboardEntry {
      var position: Int? = null
      var rank: Int? = null
      var statValue: Any? = null
      var player: LeaderboardEntry.Player? = null
      while (true) {
        when (reader.selectName(fieldNames)) {
          0 -> position = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> rank = IntAdapter.fromJson(reader, customScalarAdapters)
          2 -> statValue = AnyAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the player object so that PlayerAdapter can rewind over it and read
          // it a second time.
          3 -> player = PlayerAdapter.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return LeaderboardEntry(position!!, rank!!, statValue!!, player!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LeaderboardEntry) {
      writer.name("position")
      IntAdapter.toJson(writer, customScalarAdapters, value.position)
      writer.name("rank")
      IntAdapter.toJson(writer, customScalarAdapters, value.rank)
      writer.name("statValue")
      AnyAdapter.toJson(writer, customScalarAdapters, value.statValue)
      writer.name("player")
      PlayerAdapter.obj(true).toJson(writer, customScalarAdapters, value.player)
    }
  }

  object PlayerAdapter : Adapter<LeaderboardEntry.Player> {
    private val fieldNames: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeaderboardEntry.Player {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(fieldNames)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Throws IllegalStateException with this message when the player object had no __typename.
      checkNotNull(__typename) { "__typename was not found" }
      // The fragment fields are read from the same object again
      reader.rewind()
      val identity = addContext.PlayerIdentityAdapter.fromJson(reader, customScalarAdapters)
      return LeaderboardEntry.Player(__typename, identity)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LeaderboardEntry.Player) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // No name is written before this call, so the identity fields land in the same JSON object
      // as __typename, matching how fromJson reads them from the rewound object.
      addContext.PlayerIdentityAdapter.toJson(writer, customScalarAdapters, value.publicUser)
    }
  }
}
