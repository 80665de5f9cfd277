/*
 * Serializes NGPAchievementUnlockInput, and MarkAsReadInput through the nested adapter, as two
 * string fields, achievementName then idempotentKey. They are written into a JSON object the
 * caller has already opened. Both fields use the non-null StringAdapter, so each is always written
 * and never as null. Neither adapter can read, because fromJson throws IllegalStateException.
 */
package com.netflix.nfgsdk.internal.graphql.data.c.d

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.c.NGPAchievementUnlockInput
import com.netflix.nfgsdk.internal.graphql.data.c.MarkAsReadInput

object FlushPriorityEventAdapter : Adapter<NGPAchievementUnlockInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      NGPAchievementUnlockInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: NGPAchievementUnlockInput,
  ) {
    // The order here, achievementName then idempotentKey, is matched field for field by the nested
    // adapter, so both input types produce the same JSON layout. Each name is followed at once by
    // its value.
    writer.name("achievementName")
    StringAdapter.toJson(writer, customScalarAdapters, value.achievementName)
    writer.name("idempotentKey")
    StringAdapter.toJson(writer, customScalarAdapters, value.idempotentKey)
  }

  /**
   * Writes the same two fields for MarkAsReadInput, under the same enclosing-object rule.
   */
  object ReportOnStartSessionAdapter : Adapter<MarkAsReadInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        MarkAsReadInput {
      throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: MarkAsReadInput,
    ) {
      writer.name("achievementName")
      StringAdapter.toJson(writer, customScalarAdapters, value.achievementName)
      writer.name("idempotentKey")
      StringAdapter.toJson(writer, customScalarAdapters, value.idempotentKey)
    }
  }
}
