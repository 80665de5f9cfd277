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
import com.netflix.nfgsdk.internal.graphql.data.c.resetSequence
import com.netflix.nfgsdk.internal.graphql.data.c.startSession

/**
 * Groups the JSON adapters for the EventSender response types, one object per type. Each writer
 * emits the same field names its reader selects.
 */
class start {
  object JSONExceptionAdapter : Adapter<EventSender.JSONException> {
    private val names = listOf(
      "ngpCheckAccess"
    )

    /**
     * read and write do not open or close the object themselves. The caller or the obj() wrapper
     * handles the braces.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EventSender.JSONException = read(reader, customScalarAdapters)

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: EventSender.JSONException,
    ) = write(writer, customScalarAdapters, value)

    @Suppress("NAME_SHADOWING", "UNCHECKED_CAST")
    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EventSender.JSONException {
      var checkAccess: EventSender.ServerError? = null
      while(true) {
        // A missing ngpCheckAccess leaves the field null, the same as an explicit JSON null.
        when (reader.selectName(names)) {
          // The object is buffered because ServerErrorAdapter rewinds the reader to read each
          // fragment. Without buffering, rewind would have nothing to go back to.
          0 -> checkAccess =
              ServerErrorAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return EventSender.JSONException(
        checkAccess = checkAccess
      )
    }

    @Suppress("NAME_SHADOWING", "UNCHECKED_CAST")
    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: EventSender.JSONException,
    ) {
      // The name is always written. The nullable adapter emits JSON null when checkAccess is null.
      writer.name("ngpCheckAccess")
      ServerErrorAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.checkAccess)
    }
  }

  object NoConnectionErrorAdapter : Adapter<EventSender.NoConnectionError> {
    private val names = listOf(
      "__typename"
    )

    @Suppress("NAME_SHADOWING")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EventSender.NoConnectionError {
      var __typename: String? = null
      // Only __typename is looked for on this pass, and unlisted names are skipped. The loop ends
      // once no listed name is left in the object.
      while(true) {
        when (reader.selectName(names)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Both fragment checks depend on the type name. An object without __typename is rejected
      // instead of being read as neither fragment.
      if (__typename == null) {
          throw IllegalStateException("__typename was not found")
      }
      // Each fragment is read from the start of the object when the typename matches it
      reader.rewind()
      // The field stays null when __typename is not a possible type for the NGPLimits fragment.
      // Variables are passed so conditions on the fragment are evaluated against this operation.
      val limits = if (possibleTypes("NGPLimits").evaluate(customScalarAdapters.variables(), __typename)) ResourceLocationTypeAdapter.read(reader, customScalarAdapters) else null
      // The second rewind is needed because the previous fragment read may have consumed the
      // object. A type that matches both conditions fills both fields.
      reader.rewind()
      val reason = if (possibleTypes("NGPLimitsExceededError").evaluate(customScalarAdapters.variables(), __typename)) valuesAdapter.read(reader, customScalarAdapters) else null
      return EventSender.NoConnectionError(
        __typename = __typename,
        accessToken = limits,
        reason = reason
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: EventSender.NoConnectionError,
    ) = write(writer, customScalarAdapters, value)

    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: EventSender.NoConnectionError,
    ) {
      // Fragment fields are written flat into the same object after __typename, with no wrapping
      // name. This mirrors how they were read.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // A fragment that did not apply is null, and its fields are left out entirely rather than
      // written as null.
      value.accessToken?.let { ResourceLocationTypeAdapter.write(writer, customScalarAdapters,
          it
      ) }
      value.reason?.let { valuesAdapter.write(writer, customScalarAdapters, it) }
    }
  }

  object ParseErrorAdapter : Adapter<EventSender.ParseError> {
    private val names = listOf(
      "value"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EventSender.ParseError = read(reader, customScalarAdapters)

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: EventSender.ParseError,
    ) = write(writer, customScalarAdapters, value)

    @Suppress("NAME_SHADOWING", "UNCHECKED_CAST")
    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EventSender.ParseError {
      // The value may be absent or JSON null, and both read as null.
      var value: String? = null
      while(true) {
        when (reader.selectName(names)) {
          0 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return EventSender.ParseError(
        value = value
      )
    }

    @Suppress("NAME_SHADOWING", "UNCHECKED_CAST")
    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: EventSender.ParseError,
    ) {
      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }

  object NetworkErrorAdapter : Adapter<EventSender.NetworkError> {
    private val names = listOf(
      "value"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EventSender.NetworkError = read(reader, customScalarAdapters)

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: EventSender.NetworkError,
    ) = write(writer, customScalarAdapters, value)

    @Suppress("NAME_SHADOWING", "UNCHECKED_CAST")
    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EventSender.NetworkError {
      // The value may be absent or JSON null, and both read as null.
      var value: String? = null
      while(true) {
        when (reader.selectName(names)) {
          0 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return EventSender.NetworkError(
        value = value
      )
    }

    @Suppress("NAME_SHADOWING", "UNCHECKED_CAST")
    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: EventSender.NetworkError,
    ) {
      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }

  object ServerErrorAdapter : Adapter<EventSender.ServerError> {
    private val names = listOf(
      "__typename"
    )

    @Suppress("NAME_SHADOWING")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EventSender.ServerError {
      var __typename: String? = null
      // Only __typename is looked for on this pass, and unlisted names are skipped. The loop ends
      // once no listed name is left in the object.
      while(true) {
        when (reader.selectName(names)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Both fragment checks depend on the type name. An object without __typename is rejected
      // instead of being read as neither fragment.
      if (__typename == null) {
          throw IllegalStateException("__typename was not found")
      }
      // Each fragment is read from the start of the object when the typename matches it
      reader.rewind()
      // The field stays null when __typename is not a possible type for the NGPAccess fragment.
      // Variables are passed so conditions on the fragment are evaluated against this operation.
      val limits = if (possibleTypes("NGPAccess").evaluate(customScalarAdapters.variables(), __typename)) valueOfAdapter.read(reader, customScalarAdapters) else null
      // The second rewind is needed because the previous fragment read may have consumed the
      // object. A type that matches both conditions fills both fields.
      reader.rewind()
      val action = if (possibleTypes("NGPAccessDeniedError").evaluate(customScalarAdapters.variables(), __typename)) RequestAdapter.read(reader, customScalarAdapters) else null
      return EventSender.ServerError(
        __typename = __typename,
        limits = limits,
        action = action
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: EventSender.ServerError,
    ) = write(writer, customScalarAdapters, value)

    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: EventSender.ServerError,
    ) {
      // Fragment fields are written flat into the same object after __typename, with no wrapping
      // name. This mirrors how they were read.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // A fragment that did not apply is null, and its fields are left out entirely rather than
      // written as null.
      value.limits?.let { valueOfAdapter.write(writer, customScalarAdapters, it) }
      value.action?.let { RequestAdapter.write(writer, customScalarAdapters, it) }
    }
  }

  object valueOfAdapter : Adapter<EventSender.valueOf> {
    private val names = listOf(
      "renewedAccessToken",
      "limits"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EventSender.valueOf = read(reader, customScalarAdapters)

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: EventSender.valueOf,
    ) = write(writer, customScalarAdapters, value)

    @Suppress("NAME_SHADOWING", "UNCHECKED_CAST")
    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EventSender.valueOf {
      var renewedAccessToken: EventSender.VolleyError? = null
      var limits: EventSender.NoConnectionError? = null
      while(true) {
        when (reader.selectName(names)) {
          // Nothing here rewinds, so this object is read in a single pass without buffering.
          0 -> renewedAccessToken =
              VolleyErrorAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
          // The object is buffered because NoConnectionErrorAdapter rewinds the reader to read
          // each fragment. Without buffering, rewind would have nothing to go back to.
          1 -> limits =
              NoConnectionErrorAdapter.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // limits is required. A response without it fails here with a NullPointerException, while a
      // missing renewedAccessToken stays null.
      return EventSender.valueOf(
        renewedAccessToken = renewedAccessToken,
        limits = limits!!
      )
    }

    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: EventSender.valueOf,
    ) {
      writer.name("renewedAccessToken")
      VolleyErrorAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.renewedAccessToken)
      writer.name("limits")
      // The limits object is written through the same buffered adapter used to read it, with
      // __typename first.
      NoConnectionErrorAdapter.obj(true).toJson(writer, customScalarAdapters, value.limits)
    }
  }

  object RequestAdapter : Adapter<EventSender.Request> {
    private val names = listOf(
      "action",
      "localizedString"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EventSender.Request = read(reader, customScalarAdapters)

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: EventSender.Request,
    ) = write(writer, customScalarAdapters, value)

    @Suppress("NAME_SHADOWING", "UNCHECKED_CAST")
    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EventSender.Request {
      var action: startSession? = null
      var localizedString: EventSender.NetworkError? = null
      while(true) {
        when (reader.selectName(names)) {
          0 -> action =
              com.netflix.nfgsdk.internal.graphql.data.c.d.NetworkError.ParseError.JSONException(reader, customScalarAdapters)
          1 -> localizedString =
              NetworkErrorAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // action is required and fails with a NullPointerException when absent. localizedString may
      // be missing or null.
      return EventSender.Request(
        action = action!!,
        localizedString = localizedString
      )
    }

    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: EventSender.Request,
    ) {
      writer.name("action")
      com.netflix.nfgsdk.internal.graphql.data.c.d.NetworkError.ParseError.JSONException(writer, customScalarAdapters, value.action)
      // The name is always written, with JSON null when localizedString is null.
      writer.name("localizedString")
      NetworkErrorAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.localizedString)
    }
  }

  object ResourceLocationTypeAdapter : Adapter<EventSender.ResourceLocationType> {
    private val names = listOf(
      "ngpToken"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EventSender.ResourceLocationType = read(reader, customScalarAdapters)

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: EventSender.ResourceLocationType,
    ) = write(writer, customScalarAdapters, value)

    @Suppress("NAME_SHADOWING", "UNCHECKED_CAST")
    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EventSender.ResourceLocationType {
      var ngpToken: String? = null
      while(true) {
        when (reader.selectName(names)) {
          0 -> ngpToken =
              StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // ngpToken is required. An object without it fails here with a NullPointerException rather
      // than producing an empty token.
      return EventSender.ResourceLocationType(
        ngpToken = ngpToken!!
      )
    }

    @Suppress("NAME_SHADOWING", "UNCHECKED_CAST")
    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: EventSender.ResourceLocationType,
    ) {
      writer.name("ngpToken")
      StringAdapter.toJson(writer, customScalarAdapters, value.ngpToken)
    }
  }

  object valuesAdapter : Adapter<EventSender.values> {
    private val names = listOf(
      "reason",
      "localizedString"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EventSender.values = read(reader, customScalarAdapters)

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: EventSender.values,
    ) = write(writer, customScalarAdapters, value)

    @Suppress("NAME_SHADOWING", "UNCHECKED_CAST")
    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EventSender.values {
      var reason: resetSequence? = null
      var localizedString: EventSender.ParseError? = null
      while(true) {
        when (reader.selectName(names)) {
          // reason may be null, so a JSON null is accepted here.
          0 -> reason =
              com.netflix.nfgsdk.internal.graphql.data.c.d.valueOf.JSONException.nullable().fromJson(reader, customScalarAdapters)
          1 -> localizedString =
              ParseErrorAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Both fields may be null, so an object with neither name still yields a values instance.
      return EventSender.values(
        reason = reason,
        localizedString = localizedString
      )
    }

    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: EventSender.values,
    ) {
      writer.name("reason")
      com.netflix.nfgsdk.internal.graphql.data.c.d.valueOf.JSONException.nullable().toJson(writer, customScalarAdapters, value.reason)
      // The name is always written, with JSON null when localizedString is null.
      writer.name("localizedString")
      ParseErrorAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.localizedString)
    }
  }

  object VolleyErrorAdapter : Adapter<EventSender.VolleyError> {
    private val names = listOf(
      "token"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EventSender.VolleyError = read(reader, customScalarAdapters)

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: EventSender.VolleyError,
    ) = write(writer, customScalarAdapters, value)

    @Suppress("NAME_SHADOWING", "UNCHECKED_CAST")
    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EventSender.VolleyError {
      var token: String? = null
      while(true) {
        when (reader.selectName(names)) {
          0 -> token =
              StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // token is required. An object without it fails here with a NullPointerException rather than
      // producing an empty token.
      return EventSender.VolleyError(
        token = token!!
      )
    }

    @Suppress("NAME_SHADOWING", "UNCHECKED_CAST")
    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: EventSender.VolleyError,
    ) {
      writer.name("token")
      StringAdapter.toJson(writer, customScalarAdapters, value.token)
    }
  }
}
