/*
 * Converts the upiSetHandle response between JSON and handleExclusiveSession objects.
 * JSONException reads the optional top-level result and passes it to UpiSetHandleAdapter. That
 * adapter finds __typename in a first pass, then rewinds the buffered object once per outcome type
 * and decodes it with the adapter whose type matches: a success carrying an optional handle, or
 * one of three errors that each carry an optional alert. Each alert adapter reads __typename, then
 * rewinds so that AlertFieldsAdapter can read the shared alert fields from the same object. Every
 * object that gets rewound is wrapped with obj(true) so that it is buffered.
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
import com.netflix.nfgsdk.internal.graphql.data.fragment.AlertFieldsAdapter
import com.netflix.nfgsdk.internal.graphql.data.handleExclusiveSession

/**
 * Response adapters of the upiSetHandle mutation.
 */
object getLocalLogger {
  /**
   * Top-level adapter; upiSetHandle is optional, so a missing field and a JSON null both give a
   * Data whose upiSetHandle is null.
   */
  object JSONException : Adapter<handleExclusiveSession.Data> {
    private val RESPONSE_NAMES = listOf("upiSetHandle")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): handleExclusiveSession.Data {
      var _upiSetHandle: handleExclusiveSession.UpiSetHandle? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the object because UpiSetHandleAdapter rewinds it up to four times;
          // nullable() turns JSON null into null before that adapter runs.
          0 -> _upiSetHandle = UpiSetHandleAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return handleExclusiveSession.Data(
        upiSetHandle = _upiSetHandle,
      )
    }

    /**
     * Writes the name, then either JSON null or the object, with braces added by obj(true).
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: handleExclusiveSession.Data) {
      writer.name("upiSetHandle")
      UpiSetHandleAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.upiSetHandle)
    }
  }

  /**
   * Decodes the upiSetHandle object into one of four outcomes; each outcome's fields live in the
   * same JSON object as __typename.
   */
  object UpiSetHandleAdapter : Adapter<handleExclusiveSession.UpiSetHandle> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): handleExclusiveSession.UpiSetHandle {
      var __typename: String? = null
      // The first pass looks only for __typename; other fields are left for the outcome adapters
      // to read after the rewind.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Without __typename no outcome can be chosen, so this throws IllegalStateException.
      check(__typename != null) { "__typename was not found" }

      // Rewinding to the start of the buffered object lets the outcome adapter read fields that
      // came before __typename.
      reader.rewind()
      // Worked example: for {"__typename":"UPIHandleModerationError","alert":null}, only the third
      // check passes, so ModerationErrorAdapter runs and the other three outcome fields stay null.
      val _onUPISetHandleSuccess = if (possibleTypes("UPISetHandleSuccess").evaluate(customScalarAdapters.variables(), __typename)) {
        OnUPISetHandleSuccessAdapter.fromJson(reader, customScalarAdapters)
      } else null

      // Each further check rewinds again, since a preceding outcome adapter that ran has consumed
      // the object up to its end.
      reader.rewind()
      val _onUPIHandleValidationError = if (possibleTypes("UPIHandleValidationError").evaluate(customScalarAdapters.variables(), __typename)) {
        ValidationErrorAdapter.fromJson(reader, customScalarAdapters)
      } else null

      reader.rewind()
      val _onUPIHandleModerationError = if (possibleTypes("UPIHandleModerationError").evaluate(customScalarAdapters.variables(), __typename)) {
        ModerationErrorAdapter.fromJson(reader, customScalarAdapters)
      } else null

      reader.rewind()
      val _onUPIHandleUnavailableError = if (possibleTypes("UPIHandleUnavailableError").evaluate(customScalarAdapters.variables(), __typename)) {
        UnavailableErrorAdapter.fromJson(reader, customScalarAdapters)
      } else null
      // A __typename that none of the four types match still yields a result holding only
      // __typename.
      return handleExclusiveSession.UpiSetHandle(
        __typename = __typename,
        onUPISetHandleSuccess = _onUPISetHandleSuccess,
        onUPIHandleValidationError = _onUPIHandleValidationError,
        onUPIHandleModerationError = _onUPIHandleModerationError,
        onUPIHandleUnavailableError = _onUPIHandleUnavailableError,
      )
    }

    /**
     * Writes __typename, then the fields of each non-null outcome into the same object, mirroring
     * the flat layout that fromJson reads.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: handleExclusiveSession.UpiSetHandle) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      value.onUPISetHandleSuccess?.let { OnUPISetHandleSuccessAdapter.toJson(writer, customScalarAdapters, it) }
      value.onUPIHandleValidationError?.let { ValidationErrorAdapter.toJson(writer, customScalarAdapters, it) }
      value.onUPIHandleModerationError?.let { ModerationErrorAdapter.toJson(writer, customScalarAdapters, it) }
      value.onUPIHandleUnavailableError?.let { UnavailableErrorAdapter.toJson(writer, customScalarAdapters, it) }
    }
  }

  /**
   * Success outcome; its only field, handle, is a nested object that may be absent or null, and
   * either case leaves handle null.
   */
  object OnUPISetHandleSuccessAdapter : Adapter<handleExclusiveSession.OnUPISetHandleSuccess> {
    private val RESPONSE_NAMES = listOf("handle")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): handleExclusiveSession.OnUPISetHandleSuccess {
      var _handle: handleExclusiveSession.Handle? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() without buffering is enough here because HandleAdapter reads its object in one
          // pass and never rewinds.
          0 -> _handle = HandleAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return handleExclusiveSession.OnUPISetHandleSuccess(
        handle = _handle,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: handleExclusiveSession.OnUPISetHandleSuccess) {
      writer.name("handle")
      HandleAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.handle)
    }
  }

  /**
   * Reads a handle object in a single pass; __typename is required and fullHandle is optional.
   */
  object HandleAdapter : Adapter<handleExclusiveSession.Handle> {
    private val RESPONSE_NAMES = listOf("__typename", "fullHandle")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): handleExclusiveSession.Handle {
      var ___typename: String? = null
      var _fullHandle: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _fullHandle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing __typename throws NullPointerException at the !!, while a missing or null
      // fullHandle leaves fullHandle null.
      return handleExclusiveSession.Handle(
        __typename = ___typename!!,
        fullHandle = _fullHandle,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: handleExclusiveSession.Handle) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("fullHandle")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.fullHandle)
    }
  }

  /**
   * Validation error outcome; it reads __typename as an ordinary field in one pass because it
   * picks no branch by type, and it starts from the object's beginning thanks to the rewind in
   * UpiSetHandleAdapter.
   */
  object ValidationErrorAdapter : Adapter<handleExclusiveSession.ValidationError> {
    private val RESPONSE_NAMES = listOf("__typename", "alert")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): handleExclusiveSession.ValidationError {
      var ___typename: String? = null
      var _alert: handleExclusiveSession.ValidationAlert? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // alert is buffered with obj(true) because ValidationAlertAdapter rewinds it; a JSON
          // null or absent alert gives null.
          1 -> _alert = ValidationAlertAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The !! throws NullPointerException if this object has no __typename field.
      return handleExclusiveSession.ValidationError(
        __typename = ___typename!!,
        alert = _alert,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: handleExclusiveSession.ValidationError) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("alert")
      ValidationAlertAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.alert)
    }
  }

  /**
   * Reads an alert as its own __typename plus the fields shared through AlertFieldsAdapter, which
   * is applied to every alert regardless of its type.
   */
  object ValidationAlertAdapter : Adapter<handleExclusiveSession.ValidationAlert> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): handleExclusiveSession.ValidationAlert {
      var __typename: String? = null
      // The first pass keeps only __typename; the alert's other fields are left for
      // AlertFieldsAdapter.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing __typename throws IllegalStateException before AlertFieldsAdapter is reached.
      check(__typename != null) { "__typename was not found" }
      // Rewinding is needed so that AlertFieldsAdapter reads the alert from its first field rather
      // than from where the __typename scan stopped.
      reader.rewind()
      val _alertFields = AlertFieldsAdapter.fromJson(reader, customScalarAdapters)
      return handleExclusiveSession.ValidationAlert(
        __typename = __typename,
        alertFields = _alertFields,
      )
    }

    /**
     * Writes __typename, then lets AlertFieldsAdapter add its fields to the same alert object,
     * whose braces come from obj(true) in the caller.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: handleExclusiveSession.ValidationAlert) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      AlertFieldsAdapter.toJson(writer, customScalarAdapters, value.alertFields)
    }
  }

  /**
   * Moderation error outcome, read and written the same way as ValidationErrorAdapter but
   * producing handleExclusiveSession.ModerationError with a ModerationAlert.
   */
  object ModerationErrorAdapter : Adapter<handleExclusiveSession.ModerationError> {
    private val RESPONSE_NAMES = listOf("__typename", "alert")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): handleExclusiveSession.ModerationError {
      var ___typename: String? = null
      var _alert: handleExclusiveSession.ModerationAlert? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) is needed for the same reason as in ValidationErrorAdapter:
          // ModerationAlertAdapter rewinds the alert before calling AlertFieldsAdapter.
          1 -> _alert = ModerationAlertAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return handleExclusiveSession.ModerationError(
        __typename = ___typename!!,
        alert = _alert,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: handleExclusiveSession.ModerationError) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("alert")
      ModerationAlertAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.alert)
    }
  }

  /**
   * Same two-step read as ValidationAlertAdapter (scan for __typename, check it, rewind, then read
   * the shared fields); only the type it builds differs.
   */
  object ModerationAlertAdapter : Adapter<handleExclusiveSession.ModerationAlert> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): handleExclusiveSession.ModerationAlert {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      check(__typename != null) { "__typename was not found" }
      reader.rewind()
      val _alertFields = AlertFieldsAdapter.fromJson(reader, customScalarAdapters)
      return handleExclusiveSession.ModerationAlert(
        __typename = __typename,
        alertFields = _alertFields,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: handleExclusiveSession.ModerationAlert) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      AlertFieldsAdapter.toJson(writer, customScalarAdapters, value.alertFields)
    }
  }

  /**
   * Error outcome for the UPIHandleUnavailableError type, with the same required __typename and
   * optional alert as the other two error outcomes.
   */
  object UnavailableErrorAdapter : Adapter<handleExclusiveSession.UnavailableError> {
    private val RESPONSE_NAMES = listOf("__typename", "alert")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): handleExclusiveSession.UnavailableError {
      var ___typename: String? = null
      var _alert: handleExclusiveSession.UnavailableAlert? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // A missing or null alert leaves alert null, while the outcome itself is still built.
          1 -> _alert = UnavailableAlertAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return handleExclusiveSession.UnavailableError(
        __typename = ___typename!!,
        alert = _alert,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: handleExclusiveSession.UnavailableError) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("alert")
      UnavailableAlertAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.alert)
    }
  }

  /**
   * Third alert adapter with the same rewind-then-AlertFieldsAdapter sequence; a change to the
   * reading order of one alert adapter has to be repeated in the other two to keep the three
   * outcomes consistent.
   */
  object UnavailableAlertAdapter : Adapter<handleExclusiveSession.UnavailableAlert> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): handleExclusiveSession.UnavailableAlert {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      check(__typename != null) { "__typename was not found" }
      reader.rewind()
      val _alertFields = AlertFieldsAdapter.fromJson(reader, customScalarAdapters)
      return handleExclusiveSession.UnavailableAlert(
        __typename = __typename,
        alertFields = _alertFields,
      )
    }

    /**
     * Writes __typename, then the shared alert fields through AlertFieldsAdapter into the same
     * object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: handleExclusiveSession.UnavailableAlert) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      AlertFieldsAdapter.toJson(writer, customScalarAdapters, value.alertFields)
    }
  }
}
