/*
 * Describes the NgpLogin GraphQL mutation for the Apollo Kotlin runtime: the three constructor
 * values become the operation's variables, and the nested data classes mirror the shape of the
 * reply. Apollo calls serializeVariables to write the variables and sends the request named by
 * name(), with document() or id(). It then reads the reply through the adapter from adapter() into
 * Data, whose ngpLogin holds either a success branch with the account or a failure branch with its
 * cause.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.c.GameTextLocale
import com.netflix.nfgsdk.internal.graphql.data.c.LoginFailureCause
import com.netflix.nfgsdk.internal.graphql.data.c.LoginCredentials
import com.netflix.nfgsdk.internal.graphql.data.d.SendPriorityAdapter
import com.netflix.nfgsdk.internal.graphql.data.d.LoginAdapters
import com.netflix.nfgsdk.internal.graphql.data.e.VolleyError

/**
 * avatarDimension is non-null here and required by the document, yet ngpLogin does not take it as
 * an argument; only the avatar field inside the profileFields fragment reads it.
 */
public data class NgpLoginMutation(
  public val credentials: LoginCredentials,
  public val recaptchaResult: com.netflix.nfgsdk.internal.graphql.data.c.ParseError?,
  public val avatarDimension: GameTextLocale,
) : Mutation<NgpLoginMutation.Data> {
  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters:
      CustomScalarAdapters) {
    // Hands this whole mutation to SendPriorityAdapter, so which variables are written, and under
    // what names, is decided there rather than in this class.
    SendPriorityAdapter.writeValue(writer, customScalarAdapters, this)
  }

  public override fun adapter(): Adapter<Data> = LoginAdapters.DataAdapter.obj()

  /**
   * The root field is named "data" with the schema's Mutation type, and its selections come from
   * VolleyError.ParseError(), which must describe the same fields the document asks for.
   */
  public override fun rootField(): CompiledField =
      CompiledField.Builder(name = "data", type = com.netflix.nfgsdk.internal.graphql.data.c.Mutation.type)
      .selections(VolleyError.ParseError()).build()

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun id(): String = OPERATION_ID

  public override fun name(): String = OPERATION_NAME

  public data class Data(
    public val ngpLogin: NgpLogin?,
  ) : Mutation.Data

  /**
   * __typename is always selected and tells which inline fragment matched: a LoginSuccess reply
   * fills onLoginSuccess, a LoginFailure reply fills onLoginFailure, and any other type leaves
   * both null.
   */
  public data class NgpLogin(
    public val __typename: String,
    public val onLoginSuccess: OnLoginSuccess?,
    public val onLoginFailure: OnLoginFailure?,
  )

  public data class OnLoginSuccess(
    public val account: Account,
  )

  public data class Account(
    public val __typename: String,
    public val accountFields: com.netflix.nfgsdk.internal.graphql.data.fragment.AccountFields,
  )

  /**
   * cause is non-null, so a LoginFailure reply with no cause cannot be read into this class.
   */
  public data class OnLoginFailure(
    public val cause: LoginFailureCause,
    public val __typename: String,
  )

  public companion object {
    public const val OPERATION_ID: String =
        "a5a976c25fc584f17cc9ef9a4a6aee0558bcc4ede045766a3789b31332db7a33"

    /**
     * The fragments are sent in the same string as the mutation, and accountFields pulls in
     * profileFields, so every nested selection must stay in step with AccountFields and the
     * adapter.
     */
    public val OPERATION_DOCUMENT: String =
        "mutation NgpLogin(${'$'}credentials: LoginCredentials!, ${'$'}recaptchaResult: AcquisitionRecaptchaResult, ${'$'}avatarDimension: ProfileAvatarDimension!) { ngpLogin(credentials: ${'$'}credentials, recaptchaResult: ${'$'}recaptchaResult) { __typename ... on LoginSuccess { account { __typename ...accountFields } } ... on LoginFailure { cause __typename } } }  fragment profileFields on Profile { guid userId name isAccountOwner isKids isPinLocked primaryLanguage avatar(dimension: ${'$'}avatarDimension) { url } publicIdentity { handle { fullHandle } } publicIdentityConfiguration { __typename ... on UPIConfiguration { handleConfiguration { __typename ... on UPIHandleConfiguration { handleMinLength handleMaxLength handlePattern isHandleRequired } ... on FeatureConfigurationUnavailable { reason } } } ... on FeatureUnavailable { reason } } }  fragment accountFields on Account { ownerGuid profiles { __typename ...profileFields } }"

    public const val OPERATION_NAME: String = "NgpLogin"
  }
}
