/*
 * Converts between JSON and LocalizedStringFields through a single Adapter object nested in an
 * otherwise empty class. fromJson picks each field by its position in RESPONSE_NAMES and builds
 * the object. toJson writes the two fields back in the same order.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

class ExtLoggerResponseAdapter {
  object ExtLoggerAdapter : Adapter<LocalizedStringFields> {
    /**
     * The position of each name is the branch number in fromJson's when, so this order must stay
     * matched with the 0 and 1 branches below.
     */
    private val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "value",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LocalizedStringFields {
      var __typename: String? = null
      var value: String? = null

      while (true) {
        // Any index other than 0 or 1 leaves the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If __typename was never read, the !! here throws a NullPointerException; a missing value
      // simply stays null.
      return LocalizedStringFields(
        __typename = __typename!!,
        value = value
      )
    }

    /**
     * Writes only the two name/value pairs, in a fixed order; it opens and closes no JSON object
     * itself.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LocalizedStringFields) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }
}
