/*
 * Converts the JSON data object of the createSSOToken response to and from a
 * TimeoutError.ParseError that holds one string. It reads and writes that string under the same
 * key. The braces of the outer object are not opened or closed here, so callers are expected to
 * wrap the adapter, for example with obj().
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.TimeoutError

class CreateSsoTokenAdapters {
  object DataAdapter : Adapter<TimeoutError.ParseError> {
    private val RESPONSE_NAMES = listOf("createSSOToken")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TimeoutError.ParseError =
    read(reader, customScalarAdapters)
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
   TimeoutError.ParseError): Unit = write(writer, customScalarAdapters, value)
    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TimeoutError.ParseError {
      var _createSSOToken: String? = null
      // selectName returns 0 for the only listed key and a negative value once no listed key
      // remains, which ends the loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _createSSOToken = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If createSSOToken never appeared, the !! throws a NullPointerException instead of
      // returning an empty result.
      return TimeoutError.ParseError(_createSSOToken!!)
    }
    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TimeoutError.ParseError) {
      writer.name("createSSOToken")
      StringAdapter.toJson(writer, customScalarAdapters, value.createSSOToken)
    }
  }
}
