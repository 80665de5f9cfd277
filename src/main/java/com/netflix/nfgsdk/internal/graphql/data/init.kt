/*
 * Models a GraphQL mutation that asks the server to renew an SSO token. The instance carries the
 * current token as its only variable, serializeVariables passes variable writing to
 * setEventSender.ParseError, and adapter() supplies the parser that turns the response into Data.
 * The result is a union read through __typename, and RenewSSOToken keeps one nullable slot for the
 * renewed case, which holds the new token, and one for the not-renewed case, which holds a reason.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.c.DeepLinkInput
import com.netflix.nfgsdk.internal.graphql.data.d.reportOnStartSession
import com.netflix.nfgsdk.internal.graphql.data.d.setEventSender
import com.netflix.nfgsdk.internal.graphql.data.e.removeExclusiveContext
import java.io.IOException

/**
 * ssoToken is sent as $ssoToken and is the only state an instance holds.
 */
class init(
  val ssoToken: String,
) : Mutation<init.Data> {
  @Throws(IOException::class)
  override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters) {
    setEventSender.ParseError(writer, customScalarAdapters, this)
  }


  /**
   * obj() wraps reportOnStartSession.NoConnectionError so Apollo parses the response as a JSON
   * object into Data.
   */
  override fun adapter(): Adapter<Data> = reportOnStartSession.NoConnectionError.obj()

  override fun rootField(): CompiledField {
    return CompiledField.Builder("data",
        com.netflix.nfgsdk.internal.graphql.data.c.Mutation.type).selections(removeExclusiveContext.NoConnectionError()).build()
  }

  override fun document(): String {
    // The document uses no fragments, so it is a single string: success asks for ssoToken and
    // failure asks for reason.
    return "mutation NgpRenewSSOToken(\$ssoToken: String!) { renewSSOToken(ssoToken: \$ssoToken) { __typename ... on SSOTokenRenewed { ssoToken } ... on SSOTokenNotRenewed { reason } } }"
  }

  /**
   * Constant id returned to Apollo; it is not derived from document() here.
   */
  override fun id(): String = "69646c0461edceb9e4f7976a14162120e12ec601daec7c37a1980b37f8c76b53"

  /**
   * Matches the operation name in document(), not the class name init.
   */
  override fun name(): String = "NgpRenewSSOToken"
  
  /**
   * Equality and hashing use ssoToken alone, so instances with the same token compare equal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is init) return false
    if (ssoToken != other.ssoToken) return false
    return true
  }

  override fun hashCode(): Int {
    return ssoToken.hashCode()
  }

  override fun toString(): String = "NgpRenewSSOTokenMutation(ssoToken=$ssoToken)"

  /**
   * ssoToken is non-null here, so hashCode needs no fallback to 0.
   */
  class OnSSOTokenRenewed(
    val ssoToken: String,
  ) {

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OnSSOTokenRenewed) return false
      if (ssoToken != other.ssoToken) return false
      return true
    }

    override fun hashCode(): Int {
      return ssoToken.hashCode()
    }

    override fun toString(): String = "OnSSOTokenRenewed(ssoToken=$ssoToken)"
  }

  /**
   * __typename names the concrete result type; the document requests each slot under an inline
   * fragment on a different type, and either slot may be null.
   */
  class RenewSSOToken(
    val __typename: String,
    val onSSOTokenRenewed: OnSSOTokenRenewed?,
    val onSSOTokenNotRenewed: OnSSOTokenNotRenewed?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is RenewSSOToken) return false
      if (__typename != other.__typename) return false
      if (onSSOTokenRenewed != other.onSSOTokenRenewed) return false
      if (onSSOTokenNotRenewed != other.onSSOTokenNotRenewed) return false
      return true
    }

    /**
     * For example, a renewed result with no not-renewed slot hashes to (t*31+r)*31+0, where t and
     * r are the typename and renewed hashes.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + (onSSOTokenRenewed?.hashCode() ?: 0)
      result = 31 * result + (onSSOTokenNotRenewed?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String = "RenewSSOToken(__typename=$__typename, onSSOTokenRenewed=$onSSOTokenRenewed, onSSOTokenNotRenewed=$onSSOTokenNotRenewed)"
  }
  
  class Data(
    val renewSSOToken: RenewSSOToken?,
  ) : Mutation.Data {

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false
      if (renewSSOToken != other.renewSSOToken) return false
      return true
    }

    override fun hashCode(): Int {
      return renewSSOToken?.hashCode() ?: 0
    }

    override fun toString(): String = "Data(renewSSOToken=$renewSSOToken)"
  }

  /**
   * reason is typed DeepLinkInput? and may be null, in which case hashCode returns 0.
   */
  class OnSSOTokenNotRenewed(
    val reason: DeepLinkInput?,
  ) {

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OnSSOTokenNotRenewed) return false
      if (reason != other.reason) return false
      return true
    }

    override fun hashCode(): Int {
      return reason?.hashCode() ?: 0
    }

    override fun toString(): String = "OnSSOTokenNotRenewed(reason=$reason)"
  }

  companion object
}
