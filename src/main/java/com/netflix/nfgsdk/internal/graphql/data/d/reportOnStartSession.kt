/*
 * Converts the NgpRenewSSOToken response between JSON and the init model classes.
 * NoConnectionError reads the data object and passes renewSSOToken to RenewSSOTokenAdapter. That
 * adapter reads __typename, rewinds the buffered object and runs the SSOTokenRenewed or
 * SSOTokenNotRenewed adapter when the type matches. The renewed branch requires a token, and the
 * not-renewed branch holds an optional reason. Writing emits __typename followed by the fields of
 * any non-null branch in the same object.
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
import com.netflix.nfgsdk.internal.graphql.data.c.DeepLinkInput
import com.netflix.nfgsdk.internal.graphql.data.c.d.ComplexOperationAdapter
import com.netflix.nfgsdk.internal.graphql.data.init

/**
 * Response adapters of the NgpRenewSSOToken mutation.
 */
object reportOnStartSession {
  /**
   * An absent renewSSOToken and a JSON-null one both leave renewSSOToken null in the returned
   * Data.
   */
  object NoConnectionError : Adapter<init.Data> {
    private val RESPONSE_NAMES = listOf("renewSSOToken")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): init.Data {
      var _renewSSOToken: init.RenewSSOToken? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the object so that RenewSSOTokenAdapter can call rewind on it.
          0 -> _renewSSOToken = RenewSSOTokenAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return init.Data(
        renewSSOToken = _renewSSOToken,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: init.Data) {
      writer.name("renewSSOToken")
      RenewSSOTokenAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.renewSSOToken)
    }
  }

  object RenewSSOTokenAdapter : Adapter<init.RenewSSOToken> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): init.RenewSSOToken {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Without __typename no branch can be picked, so the check throws IllegalStateException.
      check(__typename != null) { "__typename was not found" }

      // Rewinds to the first field of the object so the branch adapter reads it from the start.
      reader.rewind()
      // For __typename "SSOTokenRenewed" only onSSOTokenRenewed is set, for "SSOTokenNotRenewed"
      // only onSSOTokenNotRenewed is set, and for any other name both are null.
      val _onSSOTokenRenewed = if (possibleTypes("SSOTokenRenewed").evaluate(customScalarAdapters.variables(), __typename)) {
        OnSSOTokenRenewedAdapter.fromJson(reader, customScalarAdapters)
      } else null

      // The previous branch may have moved the reader, so it is rewound again before the second
      // test.
      reader.rewind()
      val _onSSOTokenNotRenewed = if (possibleTypes("SSOTokenNotRenewed").evaluate(customScalarAdapters.variables(), __typename)) {
        OnSSOTokenNotRenewedAdapter.fromJson(reader, customScalarAdapters)
      } else null
      return init.RenewSSOToken(
        __typename = __typename,
        onSSOTokenRenewed = _onSSOTokenRenewed,
        onSSOTokenNotRenewed = _onSSOTokenNotRenewed,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: init.RenewSSOToken) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Each non-null branch writes its fields flat after __typename, and a null branch writes
      // nothing.
      value.onSSOTokenRenewed?.let { OnSSOTokenRenewedAdapter.toJson(writer, customScalarAdapters, it) }
      value.onSSOTokenNotRenewed?.let { OnSSOTokenNotRenewedAdapter.toJson(writer, customScalarAdapters, it) }
    }
  }

  object OnSSOTokenRenewedAdapter : Adapter<init.OnSSOTokenRenewed> {
    private val RESPONSE_NAMES = listOf("ssoToken")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): init.OnSSOTokenRenewed {
      var _ssoToken: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _ssoToken = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing ssoToken makes !! throw NullPointerException, so an OnSSOTokenRenewed always
      // carries a token.
      return init.OnSSOTokenRenewed(
        ssoToken = _ssoToken!!,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: init.OnSSOTokenRenewed) {
      writer.name("ssoToken")
      StringAdapter.toJson(writer, customScalarAdapters, value.ssoToken)
    }
  }

  object OnSSOTokenNotRenewedAdapter : Adapter<init.OnSSOTokenNotRenewed> {
    private val RESPONSE_NAMES = listOf("reason")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): init.OnSSOTokenNotRenewed {
      var _reason: DeepLinkInput? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // ComplexOperationAdapter decodes reason into a DeepLinkInput; a JSON null or a missing
          // field leaves it null.
          0 -> _reason = ComplexOperationAdapter.nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return init.OnSSOTokenNotRenewed(
        reason = _reason,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: init.OnSSOTokenNotRenewed) {
      writer.name("reason")
      ComplexOperationAdapter.nullable().toJson(writer, customScalarAdapters, value.reason)
    }
  }
}
