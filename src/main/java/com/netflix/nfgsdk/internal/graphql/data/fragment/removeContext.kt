/*
 * Converts a `start` fragment and its nested DirectDownload between Apollo JSON streams and Kotlin
 * objects. StartAdapter reads and writes the fragment's own fields and hands the nested object to
 * JSONExceptionAdapter, wrapped so that it is bracketed as an object and may be null. The only
 * state is each adapter's constant list of field names.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

// @formatter:off
@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveRedundantQualifierName", "LocalVariableName", "PropertyName", "UNUSED_VARIABLE", "UNUSED",
    "RedundantExplicitType", "RedundantVisibilityModifier", "USELESS_CAST",
    "CAST_NEVER_SUCCEEDS", "REDUNDANT_PROJECTION", "DEPRECATION",
    "UNCHECKED_CAST", "REDUNDANT_ELSE_IN_WHEN"
)
object `removeContext` {
  object JSONExceptionAdapter : Adapter<start.DirectDownload> {
    private val selectNames: List<String> = listOf(
      "base64Data"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): start.DirectDownload {
      var __base64Data: String? = null

      // selectName gives each field's index in selectNames, and the loop stops as soon as it
      // returns anything else.
      while (true) {
        when (reader.selectName(selectNames)) {
          0 -> {
            __base64Data = StringAdapter.fromJson(reader, customScalarAdapters)
          }

          else -> break
        }
      }

      // If base64Data never appeared, the !! throws a NullPointerException rather than building an
      // incomplete object.
      return start.DirectDownload(
          base64Data = __base64Data!!
      )
    }

    /**
     * Writes only the field name and value with no braces; the obj() wrapper at the call site
     * opens and closes the object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: start.DirectDownload) {
      writer.name("base64Data")
      StringAdapter.toJson(writer, customScalarAdapters, value.base64Data)
    }
  }

  object StartAdapter : Adapter<start> {
    private val selectNames: List<String> = listOf(
      "id",
      "createTimestamp",
      "directDownload"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): start {
      var __id: String? = null
      var __createTimestamp: Any? = null
      var __directDownload: start.DirectDownload? = null

      while (true) {
        when (reader.selectName(selectNames)) {
          0 -> {
            __id = StringAdapter.fromJson(reader, customScalarAdapters)
          }

          1 -> {
            // AnyAdapter keeps whatever JSON value arrives, such as a number, string or map, with
            // no timestamp parsing.
            __createTimestamp = AnyAdapter.fromJson(reader, customScalarAdapters)
          }

          2 -> {
            // obj() brackets the nested object, and nullable() turns a JSON null into a null
            // directDownload instead of calling the inner adapter.
            __directDownload = JSONExceptionAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          }

          else -> break
        }
      }

      // id and createTimestamp are required and fail through !! when absent, while directDownload
      // may stay null.
      return start(
          id = __id!!,
          createTimestamp = __createTimestamp!!,
          directDownload = __directDownload
      )
    }

    /**
     * Like fromJson, this writes no braces of its own, so the caller must already have begun the
     * enclosing JSON object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: start) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("createTimestamp")
      AnyAdapter.toJson(writer, customScalarAdapters, value.createTimestamp)
      writer.name("directDownload")
      JSONExceptionAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.directDownload)
    }
  }
}
// @formatter:on
