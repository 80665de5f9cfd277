/*
 * Writes ParseError as GraphQL input-object fields and rejects reading. token and durationMs are
 * written under literal names. The name for extraField is built at run time by decode, from a
 * length and shift derived from two ViewConfiguration timeouts. decode runs under ReinitState.lock
 * and keeps its loop state in ReinitState fields, so each call is serialized with other users of
 * that lock.
 */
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
import com.d.b.ReinitState
import com.netflix.nfgsdk.internal.graphql.data.c.ParseError

object ParseErrorAdapter : Adapter<ParseError> {
  private val table: CharArray = charArrayOf()
  /**
   * Its char code, 2, is the grid width in decode: a char splits into row code / 2 and column code
   * % 2.
   */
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
      // The length is the double-tap timeout shifted right 16 bits plus 5. The shift is 51 minus
      // the key-repeat delay shifted right 16 bits. For timeouts under 65536 ms these come to 5
      // and 51.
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
    // All working state is held in shared ReinitState fields, so the lock stops concurrent callers
    // from overwriting each other's index and chars mid-loop.
    synchronized(ReinitState.lock) {
      val lookup = table
      val size = divisor.code
      val output = CharArray(length)
      var pairEnd = length
      // An odd length leaves the last char without a partner, so it is only shifted. For example,
      // length 5 gives pairEnd 4 and output[4] = input[4] - shift.
      if (length % 2 != 0) {
        pairEnd = length - 1
        output[pairEnd] = input[pairEnd] - shift.toInt()
      }
      if (pairEnd > 1) {
        ReinitState.valueA = 0
        while (ReinitState.valueA < pairEnd) {
          val index = ReinitState.valueA
          ReinitState.charA = input[index]
          ReinitState.charB = input[index + 1]
          // Equal pairs skip the table and are simply shifted down.
          if (ReinitState.charA == ReinitState.charB) {
            output[index] = ReinitState.charA - shift.toInt()
            output[index + 1] = ReinitState.charB - shift.toInt()
          } else {
            // Each char splits into a row (code / size) and a column (code % size).
            ReinitState.valueB = ReinitState.charA.code / size
            ReinitState.valueC = ReinitState.charA.code % size
            ReinitState.valueD = ReinitState.charB.code / size
            ReinitState.valueE = ReinitState.charB.code % size
            // For the same column, both rows step back by one with wraparound; with size 2, row 0
            // becomes row 1.
            if (ReinitState.valueC == ReinitState.valueE) {
              ReinitState.valueB = (ReinitState.valueB + size - 1) % size
              ReinitState.valueD = (ReinitState.valueD + size - 1) % size
              output[index] = lookup[ReinitState.valueB * size +
                  ReinitState.valueC]
              output[index + 1] = lookup[ReinitState.valueD * size + ReinitState.valueE]
            } else if (ReinitState.valueB == ReinitState.valueD) {
              // For the same row, both columns step back by one with wraparound.
              ReinitState.valueC =
                  (ReinitState.valueC + size - 1) % size
              ReinitState.valueE = (ReinitState.valueE + size - 1) % size
              output[index] = lookup[ReinitState.valueB * size +
                  ReinitState.valueC]
              output[index + 1] = lookup[ReinitState.valueD * size + ReinitState.valueE]
            } else {
              // Otherwise each char keeps its own row and takes the other char's column.
              output[index] = lookup[ReinitState.valueB * size + ReinitState.valueE]
              output[index + 1] = lookup[ReinitState.valueD * size +
                  ReinitState.valueC]
            }
          }
          ReinitState.valueA += 2
        }
      }
      // This runs after pairing, so the xor applies to every output char, whether it came from the
      // table or from a shift.
      for (i in 0 until length) {
        output[i] = (output[i].code xor 0x359a).toChar()
      }
      return String(output)
    }
  }
}
