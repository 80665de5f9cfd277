/*
 * Assembles the compiled selection tree for the ngpLogout field: a __typename and two
 * type-conditioned fragments, NGPLogoutSuccess with one more field and NGPLogoutFailure with
 * reason. The success field's name is computed while the object initializes, by decodeString from
 * the table that initStringTable fills. decodeString works on fields of SharedState while holding
 * SharedState.lock, so concurrent decodes do not interleave their intermediate values.
 */
package com.netflix.nfgsdk.internal.graphql.data.e

import android.view.View
import android.view.ViewConfiguration

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledNotNullType
import com.apollographql.apollo3.api.CompiledSelection
import com.d.b.SharedState
import com.netflix.nfgsdk.internal.graphql.data.c.ExtLogger
import com.netflix.nfgsdk.internal.graphql.data.c.NGPLogoutOutcomeType

public object LogoutSelections {
  // Tables used to decode the encoded field name below
  private var tableOffset: Int = 0
  private var byteTable: ByteArray? = null
  private var charBase: Int = 0
  private var getterCounter: Int = 0
  private var shortTable: ShortArray? = null
  private var lengthBase: Int = 0
  private var initCounter: Int = 0

  /**
   * Kotlin runs init blocks and property initializers in declaration order, so this block runs
   * before logoutSuccessFields, whose name decoding reads byteTable, tableOffset, charBase and
   * lengthBase.
   */
  init {
    initCounter = 1
    initStringTable()
  }

  /**
   * Fields requested when the outcome is NGPLogoutSuccess; the second name is decoded, and
   * intern() returns the pooled canonical instance of that string.
   */
  private val logoutSuccessFields: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = CompiledNotNullType(ExtLogger.AuthFailureError.AuthFailureError())
    ).build(),
    CompiledField.Builder(
      name = decodeString(
        View.combineMeasuredStates(0, 0) - 49,
        View.getDefaultSize(0, 0).toShort(),
        (ViewConfiguration.getKeyRepeatDelay() shr 16).toByte(),
        927705338 - (ViewConfiguration.getWindowTouchSlop() shr 8),
        (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) - 1265758912
      ).intern(),
      type = CompiledNotNullType(ExtLogger.AuthFailureError.AuthFailureError())
    ).build()
  )

  private val logoutFailureFields: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = CompiledNotNullType(ExtLogger.AuthFailureError.AuthFailureError())
    ).build(),
    CompiledField.Builder(
      name = "reason",
      type = CompiledNotNullType(ExtLogger.AuthFailureError.AuthFailureError())
    ).build()
  )

  private val logoutResultFields: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = CompiledNotNullType(ExtLogger.AuthFailureError.AuthFailureError())
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPLogoutSuccess",
      possibleTypes = listOf("NGPLogoutSuccess")
    ).selections(logoutSuccessFields
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPLogoutFailure",
      possibleTypes = listOf("NGPLogoutFailure")
    ).selections(logoutFailureFields
    ).build()
  )

  private val ngpLogoutSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "ngpLogout",
      type = NGPLogoutOutcomeType.type()
    ).selections(logoutResultFields
    ).build()
  )

  init {
    val seed = getterCounter + 51
    initCounter = seed % 128
    if (seed % 2 == 0) {
      @Suppress("UNUSED_VARIABLE", "DIVISION_BY_ZERO")
      val trap = 43 / 0
    }
  }

  public val ngpLogoutField: List<CompiledSelection>
    get() {
      val entry = initCounter + 11
      getterCounter = entry % 128
      val list: List<CompiledSelection>
      if (entry % 2 != 0) {
        list = ngpLogoutSelections
        @Suppress("UNUSED_VARIABLE")
        val trap = (null as Array<Any>?)!!.size
      } else {
        list = ngpLogoutSelections
      }
      initCounter = (getterCounter + 31) % 128
      return list
    }

  // Decodes a string from the tables, using the shared state in EventSender under its lock
  private fun decodeString(lengthSeed: Int, addend: Short, xorKey: Byte, charSeed: Int, indexSeed: Int): String {
    val result: String
    synchronized(SharedState.lock) {
      val builder = StringBuilder()
      // Length is lengthSeed plus lengthBase; a sum of -1 means the length is read from the table
      // entry at tableOffset + indexSeed, offset by lengthBase and narrowed to Byte or Short.
      var length = lengthSeed + lengthBase
      val lengthFromTable = length == -1
      if (lengthFromTable) {
        length = if (byteTable != null) {
          (byteTable!![tableOffset + indexSeed] + lengthBase).toByte().toInt()
        } else {
          (shortTable!![tableOffset + indexSeed] + lengthBase).toShort().toInt()
        }
      }
      if (length > 0) {
        // Start index points at the last table entry of this string; the extra 1 skips the length
        // entry when the length came from the table, and the loop then walks the table backward.
        SharedState.intValue = indexSeed + length - 2 + tableOffset + (if (lengthFromTable) 1 else 0)
        SharedState.byteValue = xorKey
        // The first character is charSeed plus charBase; each following character adds to the
        // previous character's code the table entry plus addend, narrowed, xored with xorKey.
        // Example: previous code 100, entry 3, addend 0, xorKey 1 gives 100 + (3 xor 1) = 102.
        SharedState.charValue = (charSeed + charBase).toChar()
        builder.append(SharedState.charValue)
        SharedState.charValue2 = SharedState.charValue
        SharedState.intValue2 = 1
        // Runs length - 1 times, so the result has exactly length characters; a length of zero or
        // less skips all of this and yields an empty string.
        while (SharedState.intValue2 < length) {
          // byteTable is used whenever it is non-null; otherwise shortTable must be set.
          if (byteTable != null) {
            val value = byteTable!![SharedState.intValue--]
            SharedState.charValue = (SharedState.charValue2.code
                + ((value + addend).toByte().toInt() xor SharedState.byteValue.toInt())).toChar()
          } else {
            val value = shortTable!![SharedState.intValue--]
            SharedState.charValue = (SharedState.charValue2.code
                + ((value + addend).toShort().toInt() xor SharedState.byteValue.toInt())).toChar()
          }
          builder.append(SharedState.charValue)
          SharedState.charValue2 = SharedState.charValue
          SharedState.intValue2++
        }
      }
      result = builder.toString()
    }
    return result
  }

  /**
   * Fills the decoding parameters; called from the first init block, before any decodeString call.
   */
  internal fun initStringTable() {
    charBase = -927705229
    byteTable = byteArrayOf(-41, -2, 6, -18, 0, 14, -8)
    tableOffset = 1265758912
    lengthBase = 48
  }
}
