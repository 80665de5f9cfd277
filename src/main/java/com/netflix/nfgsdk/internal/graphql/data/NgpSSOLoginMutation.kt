/*
 * Describes the GraphQL mutation for the Apollo Kotlin runtime that logs in with an SSO token. The
 * three constructor fields become the mutation variables. ssoToken is the only argument of
 * ngpSSOLogin, while avatarDimension only sizes each profile's avatar url and locale only picks
 * the language of the failure text. The reply is parsed through the adapter into Data, where
 * NgpSSOLogin holds either an account on success or a cause with optional text on failure.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.c.DeepLinkInput
import com.netflix.nfgsdk.internal.graphql.data.c.GameTextLocale
import com.netflix.nfgsdk.internal.graphql.data.d.flushPriorityEvent
import com.netflix.nfgsdk.internal.graphql.data.d.getAllSnapshotsToSend

/** Authentication mutation using SSO token */
data class NgpSSOLoginMutation(
    val ssoToken: String,
    val avatarDimension: GameTextLocale,
    val locale: String?,
) : Mutation<NgpSSOLoginMutation.Data> {
  override fun adapter(): Adapter<Data> = getAllSnapshotsToSend.DataAdapter.obj()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    flushPriorityEvent.writeStart(writer, customScalarAdapters, this)
  }

  override fun rootField(): CompiledField =
      CompiledField.Builder(
              name = "data",
              type = com.netflix.nfgsdk.internal.graphql.data.c.Mutation.type,
          )
          .selections(com.netflix.nfgsdk.internal.graphql.data.e.NgpSsoLoginSelections.ngpSsoLoginSelections)
          .build()

  /**
   * $avatarDimension is used inside the profileFields fragment and $locale inside the failure
   * branch. Both must therefore be declared on the operation even though ngpSSOLogin takes neither
   * of them.
   */
  override fun document(): String =
      """
      mutation NgpSSOLogin(${'$'}ssoToken: String!, ${'$'}avatarDimension: ProfileAvatarDimension!, ${'$'}locale: String) { ngpSSOLogin(ssoToken: ${'$'}ssoToken) { __typename ... on NGPSSOLoginSuccess { account { __typename ...accountFields } } ... on NGPSSOLoginFailure { cause localizedString { value(locale: ${'$'}locale) } } } }  fragment profileFields on Profile { guid userId name isAccountOwner isKids isPinLocked primaryLanguage avatar(dimension: ${'$'}avatarDimension) { url } publicIdentity { handle { fullHandle } } publicIdentityConfiguration { __typename ... on UPIConfiguration { handleConfiguration { __typename ... on UPIHandleConfiguration { handleMinLength handleMaxLength handlePattern isHandleRequired } ... on FeatureConfigurationUnavailable { reason } } } ... on FeatureUnavailable { reason } } }  fragment accountFields on Account { ownerGuid profiles { __typename ...profileFields } }""".trim()

  override fun id(): String = "90a144bdc327290bb3f33a1a955f0ee89071985642240f1822a0a11d0a655a86"

  override fun name(): String = "NgpSSOLogin"

  companion object

  data class Data(val ngpSSOLogin: NgpSSOLogin?) : Mutation.Data

  /**
   * __typename names the concrete result type. onNGPSSOLoginSuccess and onNGPSSOLoginFailure each
   * hold the fields of one inline branch, and both are nullable.
   */
  data class NgpSSOLogin(
      val __typename: String,
      val onNGPSSOLoginSuccess: OnNGPSSOLoginSuccess?,
      val onNGPSSOLoginFailure: OnNGPSSOLoginFailure?,
  )

  /**
   * The account's owner and profile list come through the accountFields fragment.
   */
  data class OnNGPSSOLoginSuccess(val account: Account)

  data class Account(
      val __typename: String,
      val accountFields: com.netflix.nfgsdk.internal.graphql.data.fragment.AccountFields,
  )

  /**
   * cause is required and typed DeepLinkInput as it stands. localizedString and its value may both
   * be null, so a failure can arrive without readable text.
   */
  data class OnNGPSSOLoginFailure(val cause: DeepLinkInput, val localizedString: LocalizedString?)

  data class LocalizedString(val value: String?)
}
