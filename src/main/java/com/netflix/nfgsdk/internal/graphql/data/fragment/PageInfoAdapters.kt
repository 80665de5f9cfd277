/*
 * Converts PageInfo pagination data to and from GraphQL JSON. readPageInfo matches each field name
 * against RESPONSE_NAMES, decodes the value with the matching Apollo scalar adapter and then
 * builds PageInfo. writePageInfo emits the same four names in the same order. The two Boolean
 * flags are required, while both cursors may be null.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

class PageInfoAdapters {
  object PageInfoAdapter : Adapter<PageInfo> {
    /**
     * Each name's index here selects its branch in readPageInfo, so reordering this list requires
     * changing the branches too.
     */
    private val RESPONSE_NAMES = listOf<String>(
      "hasNextPage",
      "hasPreviousPage",
      "startCursor",
      "endCursor"
    )

    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): PageInfo = readPageInfo(reader, adapters)

    override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: PageInfo) {
      writePageInfo(writer, adapters, value)
    }

    fun readPageInfo(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PageInfo {
      var hasNextPage: Boolean? = null
      var hasPreviousPage: Boolean? = null
      var startCursor: String? = null
      var endCursor: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> hasNextPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> hasPreviousPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // The cursors use the nullable adapter, so a JSON null leaves them null, just as a
          // missing field would.
          2 -> startCursor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> endCursor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A missing flag makes its !! throw; for example, {"hasNextPage":true} fails on
      // hasPreviousPage.
      return PageInfo(
        hasNextPage = hasNextPage!!,
        hasPreviousPage = hasPreviousPage!!,
        startCursor = startCursor,
        endCursor = endCursor
      )
    }

    fun writePageInfo(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PageInfo) {
      writer.name("hasNextPage")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hasNextPage)

      writer.name("hasPreviousPage")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hasPreviousPage)

      writer.name("startCursor")
      // A null cursor is written as a JSON null, not left out, so every written object carries all
      // four names.
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.startCursor)

      writer.name("endCursor")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.endCursor)
    }
  }
}
