/*
 * Converts the alertFields fragment between JSON and AlertFields. AlertFieldsAdapter reads the
 * five alert fields in any order. Title, message and the two action labels are localized text
 * objects; their adapters read __typename, rewind and hand the whole object to
 * ExtLoggerResponseAdapter.ExtLoggerAdapter. The two actions are plain objects that hold one label
 * each. Writing emits every key in a fixed order, uses JSON null for absent values, and nests each
 * localized object under its key.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

// Response adapters of the alertFields fragment.
object AlertFieldsAdapter : Adapter<AlertFields> {
  /**
   * Positions matter here. selectName returns a position in this list, and the when below maps 0
   * to title through 4 to secondaryAction, so any reordering of the list needs the same change
   * there.
   */
  private val RESPONSE_NAMES = listOf("title", "message", "errorCode", "dismissAction", "secondaryAction")

  /**
   * Fields are accepted in any order, missing fields stay null, and a listed field that appears
   * twice keeps the later value.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AlertFields {
    var _title: AlertFields.Title? = null
    var _message: AlertFields.Message? = null
    var _errorCode: String? = null
    var _dismissAction: AlertFields.DismissAction? = null
    var _secondaryAction: AlertFields.SecondaryAction? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // Title and message use obj(true) because their adapters rewind the reader, which needs
        // the object to be buffered.
        0 -> _title = AlertFieldsTitleAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        1 -> _message = AlertFieldsMessageAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        // errorCode is an optional string, and a JSON null leaves it null.
        2 -> _errorCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // The action adapters read straight through without rewinding, so these objects are not
        // buffered.
        3 -> _dismissAction = AlertFieldsDismissActionAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        4 -> _secondaryAction = AlertFieldsSecondaryActionAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return AlertFields(
      title = _title,
      message = _message,
      errorCode = _errorCode,
      dismissAction = _dismissAction,
      secondaryAction = _secondaryAction,
    )
  }

  /**
   * Writes all five keys in list order even when values are null. For example, an AlertFields
   * holding only errorCode "E1" still writes title, message, dismissAction and secondaryAction as
   * null.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AlertFields) {
    writer.name("title")
    AlertFieldsTitleAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.title)
    writer.name("message")
    AlertFieldsMessageAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.message)
    writer.name("errorCode")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.errorCode)
    writer.name("dismissAction")
    AlertFieldsDismissActionAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.dismissAction)
    writer.name("secondaryAction")
    AlertFieldsSecondaryActionAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.secondaryAction)
  }
}

/**
 * The Title, Message, Label and Label1 adapters share one shape: read __typename, fail if it is
 * absent, rewind, then parse the whole object as localized string fields.
 */
object AlertFieldsTitleAdapter : Adapter<AlertFields.Title> {
  private val RESPONSE_NAMES = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AlertFields.Title {
    var __typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Throws IllegalStateException when __typename is absent, before any fragment parsing.
    check(__typename != null) { "__typename was not found" }
    // Rewinding works only because the caller wrapped this adapter with obj(true); the fragment
    // adapter then reads the object from its first field.
    reader.rewind()
    val _localizedStringFields = ExtLoggerResponseAdapter.ExtLoggerAdapter.fromJson(reader, customScalarAdapters)
    return AlertFields.Title(
      __typename = __typename,
      localizedStringFields = _localizedStringFields,
    )
  }

  /**
   * __typename is written first, and the fragment's fields follow in the same object rather than
   * under a separate key.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AlertFields.Title) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    ExtLoggerResponseAdapter.ExtLoggerAdapter.toJson(writer, customScalarAdapters, value.localizedStringFields)
  }
}

object AlertFieldsMessageAdapter : Adapter<AlertFields.Message> {
  private val RESPONSE_NAMES = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AlertFields.Message {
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
    return AlertFields.Message(
      __typename = __typename,
      localizedStringFields = _localizedStringFields,
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AlertFields.Message) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    ExtLoggerResponseAdapter.ExtLoggerAdapter.toJson(writer, customScalarAdapters, value.localizedStringFields)
  }
}

/**
 * Reads only label; a missing or null label gives a DismissAction whose label is null.
 */
object AlertFieldsDismissActionAdapter : Adapter<AlertFields.DismissAction> {
  private val RESPONSE_NAMES = listOf("label")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AlertFields.DismissAction {
    var _label: AlertFields.Label? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _label = AlertFieldsLabelAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return AlertFields.DismissAction(
      label = _label,
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AlertFields.DismissAction) {
    writer.name("label")
    AlertFieldsLabelAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.label)
  }
}

/**
 * Parses dismissAction's label; it has the same rewind requirement as the title adapter, which
 * obj(true) at the call site meets.
 */
object AlertFieldsLabelAdapter : Adapter<AlertFields.Label> {
  private val RESPONSE_NAMES = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AlertFields.Label {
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
    return AlertFields.Label(
      __typename = __typename,
      localizedStringFields = _localizedStringFields,
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AlertFields.Label) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    ExtLoggerResponseAdapter.ExtLoggerAdapter.toJson(writer, customScalarAdapters, value.localizedStringFields)
  }
}

/**
 * Works like DismissAction, but its label is a Label1 parsed by AlertFieldsLabel1Adapter.
 */
object AlertFieldsSecondaryActionAdapter : Adapter<AlertFields.SecondaryAction> {
  private val RESPONSE_NAMES = listOf("label")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AlertFields.SecondaryAction {
    var _label: AlertFields.Label1? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _label = AlertFieldsLabel1Adapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return AlertFields.SecondaryAction(
      label = _label,
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AlertFields.SecondaryAction) {
    writer.name("label")
    AlertFieldsLabel1Adapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.label)
  }
}

/**
 * Label1 is read and written exactly as Label is, and serves as the type of secondaryAction's
 * label.
 */
object AlertFieldsLabel1Adapter : Adapter<AlertFields.Label1> {
  private val RESPONSE_NAMES = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AlertFields.Label1 {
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
    return AlertFields.Label1(
      __typename = __typename,
      localizedStringFields = _localizedStringFields,
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AlertFields.Label1) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    ExtLoggerResponseAdapter.ExtLoggerAdapter.toJson(writer, customScalarAdapters, value.localizedStringFields)
  }
}
