/*
 * Defines the NgpCheckAccess GraphQL mutation, which sends an optional play token and gamer access
 * token and gets back a union result. An NGPAccess result may carry a renewed access token and
 * always carries limits, which are themselves either an NGPLimits holding a token or a
 * limits-exceeded error with a reason and localized text. An NGPAccessDeniedError result carries
 * an action and localized text. Variable writing is delegated to a helper, response parsing goes
 * through adapter(), and equality and hashing are based on the two tokens.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.c.LimitsExceededErrorType
import com.netflix.nfgsdk.internal.graphql.data.c.AccessDeniedErrorAction

/**
 * Both tokens are nullable to match the optional String variables declared in the document.
 */
class EventSender(
  val ngpToken: String?,
  val gamerAccessToken: String?
) : Mutation<EventSender.Data> {
  override fun id(): String =
      "e541b1fccfab09f1c7923e1aeb13a915f42c11e9718268710d1f53013b28387b"

  override fun document(): String =
      "mutation NgpCheckAccess(\$ngpToken: String, \$gamerAccessToken: String) { ngpCheckAccess(ngpPlayToken: \$ngpToken, gamerAccessToken: \$gamerAccessToken) { __typename ... on NGPAccess { renewedAccessToken { token } limits { __typename ... on NGPLimits { ngpToken } ... on NGPLimitsExceededError { reason localizedString { value } } } } ... on NGPAccessDeniedError { action localizedString { value } } } }"

  override fun name(): String = "NgpCheckAccess"

  companion object {}

  override fun adapter(): Adapter<Data> = com.netflix.nfgsdk.internal.graphql.data.d.start.JSONExceptionAdapter.obj()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Writing $ngpToken and $gamerAccessToken is delegated to a helper that receives this
    // instance.
    com.netflix.nfgsdk.internal.graphql.data.d.addContext.ParseError(writer, customScalarAdapters, this)
  }

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.netflix.nfgsdk.internal.graphql.data.c.Mutation.type
  ).selections(com.netflix.nfgsdk.internal.graphql.data.e.CheckAccessSelections.selections()).build()

  /**
   * Two instances are equal when both tokens match, with null equal to null, which keeps this
   * consistent with hashCode.
   */
  override fun equals(other: Any?): Boolean {
    if(this === other) return true
    if(other !is EventSender) return false
    return ngpToken == other.ngpToken
            && gamerAccessToken == other.gamerAccessToken
  }

  override fun hashCode(): Int {
    // Example: when both tokens are null the result is 0; with ngpToken null and gamerAccessToken
    // "x" it is 31*0 + "x".hashCode().
    var result = ngpToken?.hashCode() ?: 0
    result = 31 * result + (gamerAccessToken?.hashCode() ?: 0)
    return result
  }

  /**
   * Uses the operation-style name NgpCheckAccessMutation rather than the class name.
   */
  override fun toString(): String =
      "NgpCheckAccessMutation(ngpToken=${ngpToken}, gamerAccessToken=${gamerAccessToken})"

  data class Data(
    val ngpCheckAccess: NgpCheckAccess?
  ) : Mutation.Data

  /**
   * Mirrors the two inline fragments on the result; a single __typename matches at most one of
   * them, so each branch is nullable.
   */
  data class NgpCheckAccess(
    val __typename: String,
    val onNGPAccess: OnNGPAccess?,
    val onNGPAccessDeniedError: OnNGPAccessDeniedError?
  )

  data class OnNGPAccess(
    val renewedAccessToken: RenewedAccessToken?,
    val limits: Limits
  )

  data class RenewedAccessToken(
    val token: String
  )

  /**
   * Limits is another union, split the same way into NGPLimits and NGPLimitsExceededError by
   * __typename.
   */
  data class Limits(
    val __typename: String,
    val onNGPLimits: OnNGPLimits?,
    val onNGPLimitsExceededError: OnNGPLimitsExceededError?
  )

  data class OnNGPLimits(
    val ngpToken: String
  )

  data class OnNGPLimitsExceededError(
    val reason: LimitsExceededErrorType?,
    val localizedString: LocalizedString?
  )

  data class LocalizedString(
    val value: String?
  )

  data class OnNGPAccessDeniedError(
    val action: AccessDeniedErrorAction,
    val localizedString: LocalizedString1?
  )

  /**
   * Has the same shape as LocalizedString, but as a separate class for the localizedString
   * selection under the access-denied branch.
   */
  data class LocalizedString1(
    val value: String?
  )
}
