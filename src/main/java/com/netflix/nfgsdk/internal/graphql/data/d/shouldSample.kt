/*
 * Converts the JSON result of a logout mutation to and from Kotlin objects for the Apollo runtime.
 * NoConnectionError handles the top-level "ngpLogout" field and delegates to NetworkError, which
 * reads "__typename" first, rewinds the reader, and then picks the success adapter, the failure
 * adapter, both or neither based on that type name. AuthFailureError works out one of its own
 * field names at run time through unscramble, which takes a lock and uses a counter held in
 * CanSendState.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import android.view.ViewConfiguration
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes

class shouldSample {
  /**
   * Decodes the union-like logout result: the success and failure parts stay null unless the type
   * name matches their type, so at most one is set when the name equals exactly one of the two
   * types.
   */
  object NetworkError : Adapter<com.netflix.nfgsdk.internal.graphql.data.send.NgpLogout> {
    private val responseNames = listOf<String>(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.send.NgpLogout
        = decode(reader, customScalarAdapters)

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.netflix.nfgsdk.internal.graphql.data.send.NgpLogout,
    ) {
      encode(writer, customScalarAdapters, value)
    }

    fun decode(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.netflix.nfgsdk.internal.graphql.data.send.NgpLogout {
      var success: com.netflix.nfgsdk.internal.graphql.data.send.OnNGPLogoutSuccess? = null
      var failure: com.netflix.nfgsdk.internal.graphql.data.send.OnNGPLogoutFailure? = null
      var typename: String? = null
      // Reads only "__typename" and leaves the loop as soon as selectName finds no more wanted
      // names.
      loop@ while (true) {
        when(reader.selectName(responseNames)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Check that the type discriminator was read
      check(typename !== null) {
        "__typename was not found"
      }
      // Returns to the start of the object so the fragment adapter can read every field again,
      // including "__typename"; without this the nested decode would start after the fields
      // already read.
      reader.rewind()
      // Example: typename "NGPLogoutFailure" makes this evaluate false, so success stays null and
      // only the failure branch below decodes.
      success = if (possibleTypes("NGPLogoutSuccess").evaluate(
          customScalarAdapters.variables(), typename)) {
        
          AuthFailureError.decode(reader, customScalarAdapters)

      } else null
      // Rewinds again because the success branch may have used up the object's fields.
      reader.rewind()
      failure = if (possibleTypes("NGPLogoutFailure").evaluate(
          customScalarAdapters.variables(), typename)) {
        
          JSONException.decode(reader, customScalarAdapters)

      } else null
      return com.netflix.nfgsdk.internal.graphql.data.send.NgpLogout(
        typename!!,
        success,
        failure
      )
    }

    fun encode(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.netflix.nfgsdk.internal.graphql.data.send.NgpLogout,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Fragment fields go into the same JSON object as "__typename", not into a nested object.
      if (value.onNGPLogoutSuccess !== null) {
        AuthFailureError.encode(writer, customScalarAdapters, value.onNGPLogoutSuccess!!)
      }
      if (value.onNGPLogoutFailure !== null) {
        JSONException.encode(writer, customScalarAdapters, value.onNGPLogoutFailure!!)
      }
    }
  }

  object NoConnectionError : Adapter<com.netflix.nfgsdk.internal.graphql.data.send.Data> {
    private val responseNames = listOf<String>(
      "ngpLogout"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.send.Data
        = decode(reader, customScalarAdapters)

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.netflix.nfgsdk.internal.graphql.data.send.Data,
    ) {
      encode(writer, customScalarAdapters, value)
    }

    fun decode(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.netflix.nfgsdk.internal.graphql.data.send.Data {
      var ngpLogout: com.netflix.nfgsdk.internal.graphql.data.send.NgpLogout? = null
      loop@ while (true) {
        when(reader.selectName(responseNames)) {
          // obj(true) buffers the object, so NetworkError can rewind it; nullable() lets a JSON
          // null come through as a null ngpLogout.
          0 -> ngpLogout = NetworkError.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // An absent "ngpLogout" key also yields null, the same as an explicit JSON null.
      return com.netflix.nfgsdk.internal.graphql.data.send.Data(
        ngpLogout
      )
    }

    fun encode(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.netflix.nfgsdk.internal.graphql.data.send.Data,
    ) {
      writer.name("ngpLogout")
      NetworkError.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.ngpLogout)
    }
  }

  object JSONException : Adapter<com.netflix.nfgsdk.internal.graphql.data.send.OnNGPLogoutFailure> {
    private val responseNames = listOf<String>(
      "__typename",
      "reason"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.send.OnNGPLogoutFailure
        = decode(reader, customScalarAdapters)

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.netflix.nfgsdk.internal.graphql.data.send.OnNGPLogoutFailure,
    ) {
      encode(writer, customScalarAdapters, value)
    }

    fun decode(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.netflix.nfgsdk.internal.graphql.data.send.OnNGPLogoutFailure {
      var typename: String? = null
      var reason: String? = null
      // Both fields are required: if either key is missing, the matching !! below throws.
      loop@ while (true) {
        when(reader.selectName(responseNames)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> reason = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return com.netflix.nfgsdk.internal.graphql.data.send.OnNGPLogoutFailure(
        typename!!,
        reason!!
      )
    }

    fun encode(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.netflix.nfgsdk.internal.graphql.data.send.OnNGPLogoutFailure,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("reason")
      StringAdapter.toJson(writer, customScalarAdapters, value.reason)
    }
  }

  /**
   * Reads the fields of the success type; its second field name is not a literal but comes from
   * unscramble when the object is first set up.
   */
  object AuthFailureError : Adapter<com.netflix.nfgsdk.internal.graphql.data.send.OnNGPLogoutSuccess> {
    // Keys must be set before responseNames is built
    private var key0: kotlin.Char = '\uc94e'

    private var key1: kotlin.Char = '\u596b'

    private var key2: kotlin.Char = '\ud3f7'

    private var key3: kotlin.Char = '\uc7b1'

    /**
     * Index 0 is "__typename" and index 1 is the computed name, and decode's when branches depend
     * on this order.
     */
    private val responseNames = listOf<String>(
      "__typename",
      unscramble("\u4ef0\u9580\u99ba\uf9aa\u83c8\u2916\uad31\u2b35", 7 - (ViewConfiguration.getScrollBarFadeDuration()).shr(16)).intern()
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.send.OnNGPLogoutSuccess
        = decode(reader, customScalarAdapters)

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.netflix.nfgsdk.internal.graphql.data.send.OnNGPLogoutSuccess,
    ) {
      encode(writer, customScalarAdapters, value)
    }

    fun decode(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.netflix.nfgsdk.internal.graphql.data.send.OnNGPLogoutSuccess {
      var typename: String? = null
      var fieldValue: String? = null
      loop@ while (true) {
        when(reader.selectName(responseNames)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // The value under the computed key is stored in the message property of the result.
          1 -> fieldValue = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // As in the failure adapter, a missing key makes !! throw rather than returning a partial
      // object.
      return com.netflix.nfgsdk.internal.graphql.data.send.OnNGPLogoutSuccess(
        typename!!,
        fieldValue!!
      )
    }

    fun encode(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.netflix.nfgsdk.internal.graphql.data.send.OnNGPLogoutSuccess,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Works out the key name again on every encode, so each call takes the shared lock once.
      writer.name(unscramble("\u4ef0\u9580\u99ba\uf9aa\u83c8\u2916\uad31\u2b35", 7 - (ViewConfiguration.getScrollDefaultDelay()).shr(16)).intern())
      StringAdapter.toJson(writer, customScalarAdapters, value.message)
    }

    // Decodes an obfuscated string with a 16-round TEA-style block cipher,
    // using a shared index guarded by a shared lock
    private fun unscramble(string: String, length: Int): String {
      // Output keeps the input's size, and only the first length chars are returned at the end.
      val charArray: CharArray = string.toCharArray()
      // The lock is needed because the loop index is a shared field in CanSendState, not a local,
      // so two calls at once would corrupt each other's position.
      synchronized(com.d.b.CanSendState.lock) {
        val charArray2 = CharArray(charArray.size)
        // The counter must be reset to 0 before each call, since it still holds the end position
        // from the last run.
        com.d.b.CanSendState.counter = 0
        val charArray3 = CharArray(2)
        // Works on two chars per step and reads counter + 1, so the input must have an even number
        // of chars; the eight-char inputs here give four pairs.
        while (com.d.b.CanSendState.counter < charArray.size) {
          charArray3[0] = charArray[com.d.b.CanSendState.counter]
          charArray3[1] = charArray[com.d.b.CanSendState.counter + 1]
          // The sum starts at 58224 and drops by 40503 each round: 58224, 17721, -22782, and so on
          // for 16 rounds.
          var sum = 58224
          for (round in 0 until 16) {
            val first = charArray3[0].code
            // Each half is changed using the value the other half holds at that moment, so the
            // second half must be updated before the first; .toChar() wraps the result to 16 bits.
            charArray3[1] = (charArray3[1].code - ((first + sum) xor ((first shl 4) + key2.code) xor ((first ushr 5) + key3.code))).toChar()
            val second = charArray3[1].code
            charArray3[0] = (charArray3[0].code - ((second + sum) xor ((second shl 4) + key0.code) xor ((second ushr 5) + key1.code))).toChar()
            sum -= 40503
          }
          charArray2[com.d.b.CanSendState.counter] = charArray3[0]
          charArray2[com.d.b.CanSendState.counter + 1] = charArray3[1]
          com.d.b.CanSendState.counter += 2
        }
        // The length argument is 7 minus a ViewConfiguration value shifted right by 16, so it sets
        // how many of the decoded chars make up the name.
        return String(charArray2, 0, length)
      }
    }
  }
}
