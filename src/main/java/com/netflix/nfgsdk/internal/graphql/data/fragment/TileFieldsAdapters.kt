/*
 * Converts AchievementDefinition values to and from GraphQL JSON for the tile-fields selection.
 * readTileFields matches each name against RESPONSE_NAMES, stores the decoded value in a local
 * variable, and builds the result once the object has no more matching names. The title and both
 * descriptions are required strings. The two icon URLs and createdAt go through NullableAnyAdapter
 * and are kept untyped. writeTileFields writes all six names in the same order, so reading what it
 * wrote yields the same values.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

class TileFieldsAdapters {
  object TileFieldsAdapter : Adapter<AchievementDefinition> {
    /**
     * Indexes in this list drive the when branches in readTileFields; any new field needs both an
     * entry here and a branch there.
     */
    private val RESPONSE_NAMES = listOf<String>(
      "title",
      "lockedDescription",
      "lockedIconUrl",
      "unlockedDescription",
      "unlockedIconUrl",
      "createdAt"
    )

    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): AchievementDefinition = readTileFields(reader, adapters)

    override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: AchievementDefinition) {
      writeTileFields(writer, adapters, value)
    }

    fun readTileFields(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AchievementDefinition {
      var title: String? = null
      var lockedDescription: String? = null
      // Typed Any? because NullableAnyAdapter yields whatever JSON value it finds, such as a
      // string, number, map, list or null, with no conversion to a specific type.
      var lockedIconUrl: Any? = null
      var unlockedDescription: String? = null
      var unlockedIconUrl: Any? = null
      var createdAt: Any? = null

      // The loop ends on any index outside this list, which the else branch treats as the end of
      // the fields.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> lockedDescription = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> lockedIconUrl = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          3 -> unlockedDescription = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> unlockedIconUrl = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          5 -> createdAt = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A missing title, lockedDescription or unlockedDescription throws at its !!, while absent
      // Any? fields simply stay null.
      return AchievementDefinition(
        title = title!!,
        lockedDescription = lockedDescription!!,
        lockedIconUrl = lockedIconUrl,
        unlockedDescription = unlockedDescription!!,
        unlockedIconUrl = unlockedIconUrl,
        createdAt = createdAt
      )
    }

    fun writeTileFields(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AchievementDefinition) {
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)

      writer.name("lockedDescription")
      StringAdapter.toJson(writer, customScalarAdapters, value.lockedDescription)

      writer.name("lockedIconUrl")
      // The stored value is passed back through NullableAnyAdapter as is, so a null is written as
      // a JSON null.
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.lockedIconUrl)

      writer.name("unlockedDescription")
      StringAdapter.toJson(writer, customScalarAdapters, value.unlockedDescription)

      writer.name("unlockedIconUrl")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.unlockedIconUrl)

      writer.name("createdAt")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.createdAt)
    }
  }
}
