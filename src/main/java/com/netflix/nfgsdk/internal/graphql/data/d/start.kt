/*
 * Reads and writes the JSON of a GraphQL response whose root holds one ngpCheckAccess object, with
 * one Apollo Adapter object per response type, nested the way the types nest. JSONExceptionAdapter
 * reads the root and hands ngpCheckAccess to ServerErrorAdapter, which reads __typename, rewinds
 * and lets valueOfAdapter or RequestAdapter fill the matching fragment. valueOfAdapter reads a
 * token object and a limits object, and NoConnectionErrorAdapter picks ResourceLocationTypeAdapter
 * or valuesAdapter for limits the same way. Both typename-switching adapters need buffered
 * obj(true) input so rewind can return to the object's start. The write methods emit only fields,
 * and the obj() wrapper at each call site opens and closes the JSON object.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import com.netflix.nfgsdk.internal.graphql.data.EventSender
import com.netflix.nfgsdk.internal.graphql.data.c.LimitsExceededErrorType
import com.netflix.nfgsdk.internal.graphql.data.c.AccessDeniedErrorAction

/**
 * Only groups the adapter objects and holds no state, so every adapter is a stateless singleton
 * shared by all parses.
 */
class start {
  object JSONExceptionAdapter : Adapter<EventSender.Data> {
    /**
     * selectName returns positions in this list, so index 0 stands for ngpCheckAccess.
     */
    private val names = listOf(
      "ngpCheckAccess"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EventSender.Data = read(reader, customScalarAdapters)

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: EventSender.Data,
    ) = write(writer, customScalarAdapters, value)

    @Suppress("NAME_SHADOWING", "UNCHECKED_CAST")
    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EventSender.Data {
      // Stays null when the field is absent or its JSON value is null, giving a Data whose
      // ngpCheckAccess is null.
      var checkAccess: EventSender.NgpCheckAccess? = null
      while(true) {
        // Any index other than 0 ends the loop, after which the root object counts as fully read.
        when (reader.selectName(names)) {
          // obj(true) buffers the nested object so ServerErrorAdapter can rewind to its start
          // after reading __typename, and nullable() maps a JSON null to null without entering the
          // object.
          0 -> checkAccess =
              ServerErrorAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return EventSender.Data(
        ngpCheckAccess = checkAccess
      )
    }

    @Suppress("NAME_SHADOWING", "UNCHECKED_CAST")
    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: EventSender.Data,
    ) {
      // The name is written even for a null value, and the nullable wrapper then writes a JSON
      // null in its place.
      writer.name("ngpCheckAccess")
      ServerErrorAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.ngpCheckAccess)
    }
  }

  /**
   * Chooses the limits fragment by __typename and needs a buffered reader for its rewinds, which
   * valueOfAdapter provides through obj(true).
   */
  object NoConnectionErrorAdapter : Adapter<EventSender.Limits> {
    private val names = listOf(
      "__typename"
    )

    @Suppress("NAME_SHADOWING")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EventSender.Limits {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(names)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // __typename is required because no fragment can be chosen without it, so its absence fails
      // the read with IllegalStateException.
      if (__typename == null) {
          throw IllegalStateException("__typename was not found")
      }
      // Each fragment is read from the start of the object when the typename matches it
      reader.rewind()
      // For __typename "NGPLimits" only this check passes, so the result has onNGPLimits set and
      // onNGPLimitsExceededError null; a typename that matches neither check leaves both null and
      // keeps only __typename.
      val limits = if (possibleTypes("NGPLimits").evaluate(customScalarAdapters.variables(), __typename)) ResourceLocationTypeAdapter.read(reader, customScalarAdapters) else null
      // The first fragment read consumed the object's fields, and without this second rewind the
      // error fragment would find nothing left to read.
      reader.rewind()
      val reason = if (possibleTypes("NGPLimitsExceededError").evaluate(customScalarAdapters.variables(), __typename)) valuesAdapter.read(reader, customScalarAdapters) else null
      return EventSender.Limits(
        __typename = __typename,
        onNGPLimits = limits,
        onNGPLimitsExceededError = reason
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: EventSender.Limits,
    ) = write(writer, customScalarAdapters, value)

    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: EventSender.Limits,
    ) {
      // Fragment fields go into the same JSON object after __typename, so an onNGPLimits value is
      // written as __typename then ngpToken, the flat shape that fromJson reads back.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      value.onNGPLimits?.let { ResourceLocationTypeAdapter.write(writer, customScalarAdapters,
          it
      ) }
      value.onNGPLimitsExceededError?.let { valuesAdapter.write(writer, customScalarAdapters, it) }
    }
  }

  /**
   * Reads the localized string of the limits-exceeded error, in which value is optional.
   */
  object ParseErrorAdapter : Adapter<EventSender.LocalizedString> {
    private val names = listOf(
      "value"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EventSender.LocalizedString = read(reader, customScalarAdapters)

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: EventSender.LocalizedString,
    ) = write(writer, customScalarAdapters, value)

    @Suppress("NAME_SHADOWING", "UNCHECKED_CAST")
    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EventSender.LocalizedString {
      var value: String? = null
      while(true) {
        when (reader.selectName(names)) {
          // NullableStringAdapter accepts a JSON null, so an explicit null and an absent field
          // both leave value null.
          0 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return EventSender.LocalizedString(
        value = value
      )
    }

    @Suppress("NAME_SHADOWING", "UNCHECKED_CAST")
    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: EventSender.LocalizedString,
    ) {
      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }

  /**
   * Same shape as ParseErrorAdapter, but for LocalizedString1, the string that RequestAdapter
   * reads for the access-denied error.
   */
  object NetworkErrorAdapter : Adapter<EventSender.LocalizedString1> {
    private val names = listOf(
      "value"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EventSender.LocalizedString1 = read(reader, customScalarAdapters)

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: EventSender.LocalizedString1,
    ) = write(writer, customScalarAdapters, value)

    @Suppress("NAME_SHADOWING", "UNCHECKED_CAST")
    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EventSender.LocalizedString1 {
      var value: String? = null
      while(true) {
        when (reader.selectName(names)) {
          0 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return EventSender.LocalizedString1(
        value = value
      )
    }

    @Suppress("NAME_SHADOWING", "UNCHECKED_CAST")
    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: EventSender.LocalizedString1,
    ) {
      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }

  /**
   * Chooses between the access fragment and the access-denied fragment by __typename with the same
   * rewind pattern as NoConnectionErrorAdapter, relying on JSONExceptionAdapter for the buffered
   * reader.
   */
  object ServerErrorAdapter : Adapter<EventSender.NgpCheckAccess> {
    private val names = listOf(
      "__typename"
    )

    @Suppress("NAME_SHADOWING")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EventSender.NgpCheckAccess {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(names)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      if (__typename == null) {
          throw IllegalStateException("__typename was not found")
      }
      // Each fragment is read from the start of the object when the typename matches it
      reader.rewind()
      // Typename "NGPAccess" fills onNGPAccess, "NGPAccessDeniedError" fills
      // onNGPAccessDeniedError on the following lines, and any other typename leaves both null.
      val limits = if (possibleTypes("NGPAccess").evaluate(customScalarAdapters.variables(), __typename)) valueOfAdapter.read(reader, customScalarAdapters) else null
      // The access fragment has already consumed the fields, so the reader must return to the
      // start before the denied-error check.
      reader.rewind()
      val action = if (possibleTypes("NGPAccessDeniedError").evaluate(customScalarAdapters.variables(), __typename)) RequestAdapter.read(reader, customScalarAdapters) else null
      return EventSender.NgpCheckAccess(
        __typename = __typename,
        onNGPAccess = limits,
        onNGPAccessDeniedError = action
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: EventSender.NgpCheckAccess,
    ) = write(writer, customScalarAdapters, value)

    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: EventSender.NgpCheckAccess,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Null fragments are skipped, so only the fields of the matching fragment follow __typename.
      value.onNGPAccess?.let { valueOfAdapter.write(writer, customScalarAdapters, it) }
      value.onNGPAccessDeniedError?.let { RequestAdapter.write(writer, customScalarAdapters, it) }
    }
  }

  /**
   * Reads the NGPAccess fragment from the object that ServerErrorAdapter has already opened, so
   * read starts directly at the fields.
   */
  object valueOfAdapter : Adapter<EventSender.OnNGPAccess> {
    private val names = listOf(
      "renewedAccessToken",
      "limits"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EventSender.OnNGPAccess = read(reader, customScalarAdapters)

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: EventSender.OnNGPAccess,
    ) = write(writer, customScalarAdapters, value)

    @Suppress("NAME_SHADOWING", "UNCHECKED_CAST")
    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EventSender.OnNGPAccess {
      var renewedAccessToken: EventSender.RenewedAccessToken? = null
      var limits: EventSender.Limits? = null
      while(true) {
        when (reader.selectName(names)) {
          // obj(false) is enough here because VolleyErrorAdapter never rewinds.
          0 -> renewedAccessToken =
              VolleyErrorAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
          // Buffered with obj(true) because NoConnectionErrorAdapter rewinds inside it, and not
          // wrapped in nullable(), so the field is expected to hold an object.
          1 -> limits =
              NoConnectionErrorAdapter.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // limits!! makes the field required and throws NullPointerException when the object has no
      // limits entry, while renewedAccessToken may stay null.
      return EventSender.OnNGPAccess(
        renewedAccessToken = renewedAccessToken,
        limits = limits!!
      )
    }

    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: EventSender.OnNGPAccess,
    ) {
      writer.name("renewedAccessToken")
      VolleyErrorAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.renewedAccessToken)
      writer.name("limits")
      NoConnectionErrorAdapter.obj(true).toJson(writer, customScalarAdapters, value.limits)
    }
  }

  /**
   * Reads the NGPAccessDeniedError fragment, which holds a required action and an optional
   * localized string.
   */
  object RequestAdapter : Adapter<EventSender.OnNGPAccessDeniedError> {
    private val names = listOf(
      "action",
      "localizedString"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EventSender.OnNGPAccessDeniedError = read(reader, customScalarAdapters)

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: EventSender.OnNGPAccessDeniedError,
    ) = write(writer, customScalarAdapters, value)

    @Suppress("NAME_SHADOWING", "UNCHECKED_CAST")
    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EventSender.OnNGPAccessDeniedError {
      var action: AccessDeniedErrorAction? = null
      var localizedString: EventSender.LocalizedString1? = null
      while(true) {
        when (reader.selectName(names)) {
          // The action is read by a direct call that takes the reader and returns an
          // AccessDeniedErrorAction; unlike localizedString, it has no nullable() wrapper.
          0 -> action =
              com.netflix.nfgsdk.internal.graphql.data.c.d.NetworkError.ParseError.JSONException(reader, customScalarAdapters)
          1 -> localizedString =
              NetworkErrorAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // action!! throws NullPointerException when the object has no action field, so action is
      // required while localizedString may be null.
      return EventSender.OnNGPAccessDeniedError(
        action = action!!,
        localizedString = localizedString
      )
    }

    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: EventSender.OnNGPAccessDeniedError,
    ) {
      writer.name("action")
      // Writing goes through the same-named function called with a writer, the counterpart of the
      // reader call in read.
      com.netflix.nfgsdk.internal.graphql.data.c.d.NetworkError.ParseError.JSONException(writer, customScalarAdapters, value.action)
      writer.name("localizedString")
      NetworkErrorAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.localizedString)
    }
  }

  /**
   * Reads the NGPLimits fragment, whose only field, ngpToken, is required.
   */
  object ResourceLocationTypeAdapter : Adapter<EventSender.OnNGPLimits> {
    private val names = listOf(
      "ngpToken"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EventSender.OnNGPLimits = read(reader, customScalarAdapters)

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: EventSender.OnNGPLimits,
    ) = write(writer, customScalarAdapters, value)

    @Suppress("NAME_SHADOWING", "UNCHECKED_CAST")
    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EventSender.OnNGPLimits {
      var ngpToken: String? = null
      while(true) {
        when (reader.selectName(names)) {
          0 -> ngpToken =
              StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A missing ngpToken makes !! throw NullPointerException, and none of the callers shown here
      // catch it.
      return EventSender.OnNGPLimits(
        ngpToken = ngpToken!!
      )
    }

    @Suppress("NAME_SHADOWING", "UNCHECKED_CAST")
    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: EventSender.OnNGPLimits,
    ) {
      writer.name("ngpToken")
      StringAdapter.toJson(writer, customScalarAdapters, value.ngpToken)
    }
  }

  /**
   * Reads the NGPLimitsExceededError fragment, whose two fields are optional, so an object with
   * neither of them gives null reason and null localizedString.
   */
  object valuesAdapter : Adapter<EventSender.OnNGPLimitsExceededError> {
    private val names = listOf(
      "reason",
      "localizedString"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EventSender.OnNGPLimitsExceededError = read(reader, customScalarAdapters)

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: EventSender.OnNGPLimitsExceededError,
    ) = write(writer, customScalarAdapters, value)

    @Suppress("NAME_SHADOWING", "UNCHECKED_CAST")
    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EventSender.OnNGPLimitsExceededError {
      var reason: LimitsExceededErrorType? = null
      var localizedString: EventSender.LocalizedString? = null
      while(true) {
        when (reader.selectName(names)) {
          // nullable() turns a JSON null into a null LimitsExceededErrorType before
          // ResetSequenceAdapter sees the value.
          0 -> reason =
              com.netflix.nfgsdk.internal.graphql.data.c.d.ResetSequenceAdapter.nullable().fromJson(reader, customScalarAdapters)
          1 -> localizedString =
              ParseErrorAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return EventSender.OnNGPLimitsExceededError(
        reason = reason,
        localizedString = localizedString
      )
    }

    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: EventSender.OnNGPLimitsExceededError,
    ) {
      writer.name("reason")
      com.netflix.nfgsdk.internal.graphql.data.c.d.ResetSequenceAdapter.nullable().toJson(writer, customScalarAdapters, value.reason)
      writer.name("localizedString")
      ParseErrorAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.localizedString)
    }
  }

  /**
   * valueOfAdapter wraps this adapter in nullable(), so the token object itself may be null, but
   * once it is present its token field is required.
   */
  object VolleyErrorAdapter : Adapter<EventSender.RenewedAccessToken> {
    private val names = listOf(
      "token"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EventSender.RenewedAccessToken = read(reader, customScalarAdapters)

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: EventSender.RenewedAccessToken,
    ) = write(writer, customScalarAdapters, value)

    @Suppress("NAME_SHADOWING", "UNCHECKED_CAST")
    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EventSender.RenewedAccessToken {
      var token: String? = null
      while(true) {
        when (reader.selectName(names)) {
          0 -> token =
              StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // token!! throws NullPointerException when the object has no token field.
      return EventSender.RenewedAccessToken(
        token = token!!
      )
    }

    @Suppress("NAME_SHADOWING", "UNCHECKED_CAST")
    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: EventSender.RenewedAccessToken,
    ) {
      writer.name("token")
      StringAdapter.toJson(writer, customScalarAdapters, value.token)
    }
  }
}
