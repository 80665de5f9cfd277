/*
 * Models the argument-free NgpLogout GraphQL mutation and the typed result it parses into. Apollo
 * takes the operation id, name and document from the mutation object, the parser from adapter(),
 * and the compiled root selection from rootField(). The result Data holds ngpLogout. Its
 * __typename tells success from failure, and its two nullable slots hold the field of the matching
 * inline fragment.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.d.shouldSample
import com.netflix.nfgsdk.internal.graphql.data.e.LogoutSelections

/**
 * Holds no state and does not override equals or hashCode, so instances compare by identity.
 */
class send : Mutation<send.Data> {
  override fun id(): String = "f23243d79a8444fc06071c549a0c0875f9baf819c7bac99d95944bc6c820b7dd"

  override fun name(): String = "NgpLogout"

  override fun document(): String =
    "mutation NgpLogout { ngpLogout { __typename ... on NGPLogoutSuccess { __typename message } ... on NGPLogoutFailure { __typename reason } } }"

  override fun adapter(): Adapter<Data> = shouldSample.NoConnectionError.obj()

  /**
   * Empty because the document declares no variables.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
   }

  /**
   * The root data is typed by c.Mutation.type, and LogoutSelections.ngpLogoutField mirrors the
   * document's single ngpLogout field.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data", com.netflix.nfgsdk.internal.graphql.data.c.Mutation.type)
    .selections(LogoutSelections.ngpLogoutField)
    .build()

  companion object

  data class Data(
    val ngpLogout: NgpLogout?
  ) : Mutation.Data {
    override fun toString(): String = "Data(ngpLogout=$ngpLogout)"

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false
      return ngpLogout == other.ngpLogout
    }

    override fun hashCode(): Int = ngpLogout.hashCode()
  }

  /**
   * The document requests message only on NGPLogoutSuccess and reason only on NGPLogoutFailure, so
   * each slot belongs to one result type.
   */
  data class NgpLogout(
    val __typename: String,
    val onNGPLogoutSuccess: OnNGPLogoutSuccess?,
    val onNGPLogoutFailure: OnNGPLogoutFailure?
  ) {
    override fun toString(): String = "NgpLogout(__typename=$__typename, onNGPLogoutSuccess=$onNGPLogoutSuccess, onNGPLogoutFailure=$onNGPLogoutFailure)"

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is NgpLogout) return false
      return __typename == other.__typename
          && onNGPLogoutSuccess == other.onNGPLogoutSuccess
          && onNGPLogoutFailure == other.onNGPLogoutFailure
    }

    /**
     * For example, with __typename hashing to h, a success object s and no failure, the result is
     * 31*(31*h+s.hashCode())+0.
     */
    override fun hashCode(): Int {
      var __result = __typename.hashCode()
      __result = 31 * __result + (onNGPLogoutSuccess?.hashCode() ?: 0)
      __result = 31 * __result + (onNGPLogoutFailure?.hashCode() ?: 0)
      return __result
    }
  }

  data class OnNGPLogoutSuccess(
    val __typename: String,
    val message: String
  ) {
    override fun toString(): String = "OnNGPLogoutSuccess(__typename=$__typename, message=$message)"

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OnNGPLogoutSuccess) return false
      return __typename == other.__typename
          && message == other.message
    }

    override fun hashCode(): Int {
      var __result = __typename.hashCode()
      __result = 31 * __result + message.hashCode()
      return __result
    }
  }

  /**
   * reason is held as a non-null String, and the document selects it on every NGPLogoutFailure.
   */
  data class OnNGPLogoutFailure(
    val __typename: String,
    val reason: String
  ) {
    override fun toString(): String = "OnNGPLogoutFailure(__typename=$__typename, reason=$reason)"

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OnNGPLogoutFailure) return false
      return __typename == other.__typename
          && reason == other.reason
    }

    override fun hashCode(): Int {
      var __result = __typename.hashCode()
      __result = 31 * __result + reason.hashCode()
      return __result
    }
  }
}
