/*
 * Converts the upiHandleAvailability response between JSON and the removeIfExclusiveContext model
 * classes. ParseError reads the top-level data object and hands its only field to
 * UpiHandleAvailabilityAdapter. That adapter reads __typename, rewinds, and runs each
 * type-conditioned adapter whose type matches over the same JSON object. The available branch
 * leads to a localized description and the unavailable branch to an alert; both read __typename,
 * rewind again and pass the whole object to a shared fragment adapter. Writing follows the same
 * tree and field order, and flattens branch fields into their parent object.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import com.netflix.nfgsdk.internal.graphql.data.fragment.AlertFieldsAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.ExtLoggerResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.removeIfExclusiveContext

/**
 * Response adapters of the upiHandleAvailability query.
 */
object getLoggingSource {
  /**
   * Root adapter for the query's data object; if its one field is absent or JSON null,
   * upiHandleAvailability is left null.
   */
  object ParseError : Adapter<removeIfExclusiveContext.Data> {
    private val RESPONSE_NAMES = listOf("upiHandleAvailability")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): removeIfExclusiveContext.Data {
      var _upiHandleAvailability: removeIfExclusiveContext.UpiHandleAvailability? = null
      while (true) {
        // selectName gives the position of the next field in RESPONSE_NAMES, and any other result
        // ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the nested object so the inner adapter can rewind over it, and
          // nullable() turns a JSON null into a null result.
          0 -> _upiHandleAvailability = UpiHandleAvailabilityAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return removeIfExclusiveContext.Data(
        upiHandleAvailability = _upiHandleAvailability,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: removeIfExclusiveContext.Data) {
      writer.name("upiHandleAvailability")
      // The key is always written, and a null value becomes JSON null.
      UpiHandleAvailabilityAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.upiHandleAvailability)
    }
  }

  /**
   * Reads an outcome whose branch is chosen by __typename, so the same object has to be read more
   * than once.
   */
  object UpiHandleAvailabilityAdapter : Adapter<removeIfExclusiveContext.UpiHandleAvailability> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): removeIfExclusiveContext.UpiHandleAvailability {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing __typename throws IllegalStateException here, because neither branch could be
      // chosen without it.
      check(__typename != null) { "__typename was not found" }

      // Returns to the start of the buffered object so the branch adapter reads its fields from
      // the first one, whatever the loop above consumed.
      reader.rewind()
      // evaluate matches __typename against the listed type. For "UPIHandleAvailable" only
      // onUPIHandleAvailable is set, for "UPIHandleUnavailableError" only
      // onUPIHandleUnavailableError is set, and for any other name both stay null.
      val _onUPIHandleAvailable = if (possibleTypes("UPIHandleAvailable").evaluate(customScalarAdapters.variables(), __typename)) {
        OnUPIHandleAvailableAdapter.fromJson(reader, customScalarAdapters)
      } else null

      // A second rewind is needed because the first branch adapter, if it ran, has moved the
      // reader through the object.
      reader.rewind()
      val _onUPIHandleUnavailableError = if (possibleTypes("UPIHandleUnavailableError").evaluate(customScalarAdapters.variables(), __typename)) {
        OnUPIHandleUnavailableErrorAdapter.fromJson(reader, customScalarAdapters)
      } else null
      return removeIfExclusiveContext.UpiHandleAvailability(
        __typename = __typename,
        onUPIHandleAvailable = _onUPIHandleAvailable,
        onUPIHandleUnavailableError = _onUPIHandleUnavailableError,
      )
    }

    /**
     * Branch fields are written straight after __typename in the same object, with no key of their
     * own, mirroring how fromJson read them; a null branch writes nothing.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: removeIfExclusiveContext.UpiHandleAvailability) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      value.onUPIHandleAvailable?.let { OnUPIHandleAvailableAdapter.toJson(writer, customScalarAdapters, it) }
      value.onUPIHandleUnavailableError?.let { OnUPIHandleUnavailableErrorAdapter.toJson(writer, customScalarAdapters, it) }
    }
  }

  /**
   * Reads the available branch from the parent's own JSON object, not from a nested one; a missing
   * or null localizedDescription gives null.
   */
  object OnUPIHandleAvailableAdapter : Adapter<removeIfExclusiveContext.OnUPIHandleAvailable> {
    private val RESPONSE_NAMES = listOf("localizedDescription")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): removeIfExclusiveContext.OnUPIHandleAvailable {
      var _localizedDescription: removeIfExclusiveContext.LocalizedDescription? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _localizedDescription = LocalizedDescriptionAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return removeIfExclusiveContext.OnUPIHandleAvailable(
        localizedDescription = _localizedDescription,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: removeIfExclusiveContext.OnUPIHandleAvailable) {
      writer.name("localizedDescription")
      LocalizedDescriptionAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.localizedDescription)
    }
  }

  /**
   * Keeps __typename and passes the whole rewound object to
   * ExtLoggerResponseAdapter.ExtLoggerAdapter, whose result becomes localizedStringFields. This
   * relies on the buffering set up by obj(true) in the caller.
   */
  object LocalizedDescriptionAdapter : Adapter<removeIfExclusiveContext.LocalizedDescription> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): removeIfExclusiveContext.LocalizedDescription {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      check(__typename != null) { "__typename was not found" }
      reader.rewind()
      val _localizedStringFields = ExtLoggerResponseAdapter.ExtLoggerAdapter.fromJson(reader, customScalarAdapters)
      return removeIfExclusiveContext.LocalizedDescription(
        __typename = __typename,
        localizedStringFields = _localizedStringFields,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: removeIfExclusiveContext.LocalizedDescription) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields are written into the same object right after __typename.
      ExtLoggerResponseAdapter.ExtLoggerAdapter.toJson(writer, customScalarAdapters, value.localizedStringFields)
    }
  }

  /**
   * Reads the unavailable branch's alert from the parent's object; a missing or null alert gives
   * null.
   */
  object OnUPIHandleUnavailableErrorAdapter : Adapter<removeIfExclusiveContext.OnUPIHandleUnavailableError> {
    private val RESPONSE_NAMES = listOf("alert")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): removeIfExclusiveContext.OnUPIHandleUnavailableError {
      var _alert: removeIfExclusiveContext.Alert? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _alert = AlertAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return removeIfExclusiveContext.OnUPIHandleUnavailableError(
        alert = _alert,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: removeIfExclusiveContext.OnUPIHandleUnavailableError) {
      writer.name("alert")
      AlertAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.alert)
    }
  }

  /**
   * Follows the same read-typename, rewind and delegate steps as LocalizedDescriptionAdapter, with
   * AlertFieldsAdapter parsing the alert's fields.
   */
  object AlertAdapter : Adapter<removeIfExclusiveContext.Alert> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): removeIfExclusiveContext.Alert {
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
      return removeIfExclusiveContext.Alert(
        __typename = __typename,
        alertFields = _alertFields,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: removeIfExclusiveContext.Alert) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      AlertFieldsAdapter.toJson(writer, customScalarAdapters, value.alertFields)
    }
  }
}
