/*
 * Converts the ngpSSOLogin mutation response between JSON and the NgpSSOLoginMutation model
 * classes, with one adapter object per nested type. Reading starts at DataAdapter, which hands the
 * ngpSSOLogin object to NgpSSOLoginAdapter. That adapter uses __typename to pick a success or
 * failure branch, and the branches go on into AccountAdapter, LocalizedStringAdapter and outside
 * adapters for the account fragment and the cause. Every adapter here that rewinds its reader is
 * reached through obj(true), which buffers the object so its fields can be scanned more than once.
 * Writing walks the same tree in the same order.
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
import com.netflix.nfgsdk.internal.graphql.data.c.DeepLinkInput

object getAllSnapshotsToSend {
  object DataAdapter : Adapter<com.netflix.nfgsdk.internal.graphql.data.NgpSSOLoginMutation.Data> {
    /**
     * Fields are matched by position: selectName returns the index of a name in this list, so 0
     * means ngpSSOLogin.
     */
    private val NAMES: List<String> = listOf(
      "ngpSSOLogin"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.NgpSSOLoginMutation.Data {
      var ngpSSOLogin: com.netflix.nfgsdk.internal.graphql.data.NgpSSOLoginMutation.NgpSSOLogin? = null
      // The loop stops on any selectName result other than 0, which means no further listed field
      // was found. If ngpSSOLogin never appears, Data is built with null instead of failing.
      loop@while (true) {
        when (reader.selectName(NAMES)) {
          // obj(true) buffers the nested object so NgpSSOLoginAdapter can rewind over it, and
          // nullable() turns a JSON null into a null field instead of an error.
          0 -> ngpSSOLogin = NgpSSOLoginAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return com.netflix.nfgsdk.internal.graphql.data.NgpSSOLoginMutation.Data(
        ngpSSOLogin
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: com.netflix.nfgsdk.internal.graphql.data.NgpSSOLoginMutation.Data) {
      // The key is always written, and the nullable wrapper writes JSON null when ngpSSOLogin is
      // null.
      writer.name("ngpSSOLogin")
      NgpSSOLoginAdapter.obj(
          true).nullable().toJson(writer, customScalarAdapters, value.ngpSSOLogin)
    }
  }

  object AccountAdapter : Adapter<com.netflix.nfgsdk.internal.graphql.data.NgpSSOLoginMutation.Account> {
    private val NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.NgpSSOLoginMutation.Account {
      var __typename: String? = null
      // Only __typename is picked out here; the fragment's fields stay in the buffer for the
      // fragment reader after the rewind.
      while (reader.selectName(NAMES) == 0) {
        __typename = StringAdapter.fromJson(reader, customScalarAdapters)
      }
      // A missing __typename throws IllegalStateException with this message, so the whole parse
      // fails.
      check(__typename != null) {
        "__typename was not found"
      }

      // The fragment is read from the start of the buffered object
      reader.rewind()
      // The rewind above works only because OnNGPSSOLoginSuccessAdapter reaches this adapter
      // through obj(true), which gives it a buffered reader.
      val fragment = com.netflix.nfgsdk.internal.graphql.data.fragment.AccountFieldsAdapters.AccountFieldsAdapter.readAccountFields(reader, customScalarAdapters)
      return com.netflix.nfgsdk.internal.graphql.data.NgpSSOLoginMutation.Account(__typename, fragment)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        `value`: com.netflix.nfgsdk.internal.graphql.data.NgpSSOLoginMutation.Account) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment fields go into the same JSON object right after __typename, not into a nested
      // object.
      com.netflix.nfgsdk.internal.graphql.data.fragment.AccountFieldsAdapters.AccountFieldsAdapter.writeAccountFields(writer, customScalarAdapters,
          value.accountFields)
    }
  }

  object NgpSSOLoginAdapter : Adapter<com.netflix.nfgsdk.internal.graphql.data.NgpSSOLoginMutation.NgpSSOLogin> {
    private val NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.NgpSSOLoginMutation.NgpSSOLogin {
      var __typename: String? = null
      // Pass one reads only __typename, because it decides which inline fragments are read
      // afterwards.
      while (reader.selectName(NAMES) == 0) {
        __typename = StringAdapter.fromJson(reader, customScalarAdapters)
      }
      check(__typename != null) {
        "__typename was not found"
      }

      // Each inline fragment is read only when the typename matches it
      var onNGPSSOLoginSuccess: com.netflix.nfgsdk.internal.graphql.data.NgpSSOLoginMutation.OnNGPSSOLoginSuccess? = null
      // Rewinding before each branch lets each branch adapter start at the first field of the same
      // buffered object. The __typename scan and the earlier branch both leave the reader past
      // that point.
      reader.rewind()
      // evaluate is true when __typename is in the listed set. For example, __typename
      // "NGPSSOLoginFailure" skips this branch and leaves onNGPSSOLoginSuccess null, so only
      // onNGPSSOLoginFailure is filled below. A typename that matches neither branch leaves both
      // null and keeps only __typename.
      if (possibleTypes("NGPSSOLoginSuccess").evaluate(customScalarAdapters.variables(), __typename)) {
        onNGPSSOLoginSuccess = OnNGPSSOLoginSuccessAdapter.fromJson(reader, customScalarAdapters)
      }

      var onNGPSSOLoginFailure: com.netflix.nfgsdk.internal.graphql.data.NgpSSOLoginMutation.OnNGPSSOLoginFailure? = null
      reader.rewind()
      if (possibleTypes("NGPSSOLoginFailure").evaluate(customScalarAdapters.variables(), __typename)) {
        onNGPSSOLoginFailure = OnNGPSSOLoginFailureAdapter.fromJson(reader, customScalarAdapters)
      }

      return com.netflix.nfgsdk.internal.graphql.data.NgpSSOLoginMutation.NgpSSOLogin(__typename,
          onNGPSSOLoginSuccess, onNGPSSOLoginFailure)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: com.netflix.nfgsdk.internal.graphql.data.NgpSSOLoginMutation.NgpSSOLogin) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Each branch present is written into the same object after __typename, so a value with both
      // branches set writes both sets of fields.
      if (value.onNGPSSOLoginSuccess != null) {
        OnNGPSSOLoginSuccessAdapter.toJson(writer,
            customScalarAdapters, value.onNGPSSOLoginSuccess!!)
      }
      if (value.onNGPSSOLoginFailure != null) {
        OnNGPSSOLoginFailureAdapter.toJson(writer,
            customScalarAdapters, value.onNGPSSOLoginFailure!!)
      }
    }
  }

  object OnNGPSSOLoginSuccessAdapter : Adapter<com.netflix.nfgsdk.internal.graphql.data.NgpSSOLoginMutation.OnNGPSSOLoginSuccess> {
    private val NAMES: List<String> = listOf(
      "account"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.NgpSSOLoginMutation.OnNGPSSOLoginSuccess {
      var account: com.netflix.nfgsdk.internal.graphql.data.NgpSSOLoginMutation.Account? = null
      // obj(true) buffers the account object because AccountAdapter rewinds inside it. account is
      // required: if the field is absent, account!! below throws NullPointerException.
      while (reader.selectName(NAMES) == 0) {
        account = AccountAdapter.obj(true).fromJson(reader, customScalarAdapters)
      }
      return com.netflix.nfgsdk.internal.graphql.data.NgpSSOLoginMutation.OnNGPSSOLoginSuccess(
        account!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: com.netflix.nfgsdk.internal.graphql.data.NgpSSOLoginMutation.OnNGPSSOLoginSuccess) {
      writer.name("account")
      AccountAdapter.obj(
          true).toJson(writer, customScalarAdapters, value.account)
    }
  }

  object OnNGPSSOLoginFailureAdapter : Adapter<com.netflix.nfgsdk.internal.graphql.data.NgpSSOLoginMutation.OnNGPSSOLoginFailure> {
    /**
     * Index 0 selects cause and index 1 selects localizedString.
     */
    private val NAMES: List<String> = listOf(
      "cause",
      "localizedString"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.NgpSSOLoginMutation.OnNGPSSOLoginFailure {
      var cause: DeepLinkInput? = null
      var localizedString: com.netflix.nfgsdk.internal.graphql.data.NgpSSOLoginMutation.LocalizedString? = null
      // cause is required, and cause!! throws if it is absent. localizedString may be missing or
      // JSON null, and either case leaves it null.
      loop@while (true) {
        when (reader.selectName(NAMES)) {
          0 -> cause = com.netflix.nfgsdk.internal.graphql.data.c.d.ComplexOperationAdapter.fromJson(reader, customScalarAdapters)
          // Plain obj() without buffering is enough here, since LocalizedStringAdapter reads its
          // single field in one pass and never rewinds.
          1 -> localizedString = LocalizedStringAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return com.netflix.nfgsdk.internal.graphql.data.NgpSSOLoginMutation.OnNGPSSOLoginFailure(
        cause!!,
        localizedString
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: com.netflix.nfgsdk.internal.graphql.data.NgpSSOLoginMutation.OnNGPSSOLoginFailure) {
      // Both keys are always written, and localizedString is written as JSON null when it is null.
      writer.name("cause")
      com.netflix.nfgsdk.internal.graphql.data.c.d.ComplexOperationAdapter.toJson(writer, customScalarAdapters, value.cause)

      writer.name("localizedString")
      LocalizedStringAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.localizedString)
    }
  }

  object LocalizedStringAdapter : Adapter<com.netflix.nfgsdk.internal.graphql.data.NgpSSOLoginMutation.LocalizedString> {
    private val NAMES: List<String> = listOf(
      "value"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.NgpSSOLoginMutation.LocalizedString {
      var value: String? = null
      while (reader.selectName(NAMES) == 0) {
        // NullableStringAdapter accepts a JSON null, and a missing field also leaves value null,
        // so a LocalizedString is built even when it has no text.
        value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
      }
      return com.netflix.nfgsdk.internal.graphql.data.NgpSSOLoginMutation.LocalizedString(
        value
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: com.netflix.nfgsdk.internal.graphql.data.NgpSSOLoginMutation.LocalizedString) {
      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }
}
