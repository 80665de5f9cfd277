package com.netflix.nfgsdk.internal.graphql.data.c.d

import android.view.ViewConfiguration
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.optional
import com.d.b.reinitForVppa
import com.netflix.nfgsdk.internal.graphql.data.c.ParseError

object ParseErrorAdapter : Adapter<ParseError> {
  private val table: CharArray = charArrayOf()
  private val divisor: Char = '\u0002'

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ParseError = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ParseError
  ) {
    if (value.token is Optional.Present) {
      writer.name("token")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.token)
    }

    if (value.extraField is Optional.Present) {
      writer.name(decode((ViewConfiguration.getDoubleTapTimeout() shr 16) + 5,
          (51 - (ViewConfiguration.getKeyRepeatDelay() shr 16)).toByte(), ""))
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.extraField)
    }

    if (value.durationMs is Optional.Present) {
      writer.name("durationMs")
      NullableIntAdapter.optional().toJson(writer, customScalarAdapters, value.durationMs)
    }
  }

  // Decodes an encoded string by character pairs through the lookup table, then xors each char
  private fun decode(length: Int, shift: Byte, encoded: String): String {
    val input = encoded.toCharArray()
    synchronized(reinitForVppa.values) {
      val lookup = table
      val size = divisor.code
      val output = CharArray(length)
      var pairEnd = length
      if (length % 2 != 0) {
        pairEnd = length - 1
        output[pairEnd] = input[pairEnd] - shift.toInt()
      }
      if (pairEnd > 1) {
        reinitForVppa.AuthFailureError = 0
        while (reinitForVppa.AuthFailureError < pairEnd) {
          val index = reinitForVppa.AuthFailureError
          reinitForVppa.NetworkError = input[index]
          reinitForVppa.JSONException = input[index + 1]
          if (reinitForVppa.NetworkError == reinitForVppa.JSONException) {
            output[index] = reinitForVppa.NetworkError - shift.toInt()
            output[index + 1] = reinitForVppa.JSONException - shift.toInt()
          } else {
            reinitForVppa.NoConnectionError = reinitForVppa.NetworkError.code / size
            reinitForVppa.`Request$ResourceLocationType` = reinitForVppa.NetworkError.code % size
            reinitForVppa.ParseError = reinitForVppa.JSONException.code / size
            reinitForVppa.Request = reinitForVppa.JSONException.code % size
            if (reinitForVppa.`Request$ResourceLocationType` == reinitForVppa.Request) {
              reinitForVppa.NoConnectionError = (reinitForVppa.NoConnectionError + size - 1) % size
              reinitForVppa.ParseError = (reinitForVppa.ParseError + size - 1) % size
              output[index] = lookup[reinitForVppa.NoConnectionError * size +
                  reinitForVppa.`Request$ResourceLocationType`]
              output[index + 1] = lookup[reinitForVppa.ParseError * size + reinitForVppa.Request]
            } else if (reinitForVppa.NoConnectionError == reinitForVppa.ParseError) {
              reinitForVppa.`Request$ResourceLocationType` =
                  (reinitForVppa.`Request$ResourceLocationType` + size - 1) % size
              reinitForVppa.Request = (reinitForVppa.Request + size - 1) % size
              output[index] = lookup[reinitForVppa.NoConnectionError * size +
                  reinitForVppa.`Request$ResourceLocationType`]
              output[index + 1] = lookup[reinitForVppa.ParseError * size + reinitForVppa.Request]
            } else {
              output[index] = lookup[reinitForVppa.NoConnectionError * size + reinitForVppa.Request]
              output[index + 1] = lookup[reinitForVppa.ParseError * size +
                  reinitForVppa.`Request$ResourceLocationType`]
            }
          }
          reinitForVppa.AuthFailureError += 2
        }
      }
      for (i in 0 until length) {
        output[i] = (output[i].code xor 0x359a).toChar()
      }
      return String(output)
    }
  }
}
