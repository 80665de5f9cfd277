/*
 * Describes one GraphQL mutation that registers a device push token with the server for the Apollo
 * client. The object holds the token and app version, and Apollo writes them through
 * serializeVariables, sends the fixed document or its id, and parses the reply through adapter()
 * into Data. The document fills the remaining input fields itself, so callers supply only these
 * two values. The reply nests a list of per-entry success flags, any of which may be null.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.d.cancelSession
import com.netflix.nfgsdk.internal.graphql.data.d.resetState
import com.netflix.nfgsdk.internal.graphql.data.e.RegisterPushConsentSelections

/**
 * Both arguments are required strings, matching the String! declarations of $pushDeviceToken and
 * $appVersion in the document.
 */
class NgpRegisterPushConsentMutation(
  public  val pushDeviceToken: String,
  public  val appVersion: String,
) : Mutation<NgpRegisterPushConsentMutation.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Variable writing is delegated, together with this mutation, to resetState.NoConnectionError.
    resetState.NoConnectionError(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the generated DataAdapter from cancelSession as an Apollo object adapter that
   * builds Data from the reply.
   */
  public override fun adapter(): Adapter<Data> = cancelSession.DataAdapter.obj()

  public override fun rootField(): CompiledField {
    // The root field uses the shared Mutation type and the selections from
    // RegisterPushConsentSelections, so the tree matches the registerPushConsent { infos { success
    // } } shape.
    return CompiledField.Builder(
    name = "data",
    type = com.netflix.nfgsdk.internal.graphql.data.c.Mutation.type
    ).selections(RegisterPushConsentSelections.selections())
    .build()
  }

  /**
   * Two mutations are equal only when both the token and the app version match.
   */
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NgpRegisterPushConsentMutation) return false
    if (pushDeviceToken != other.pushDeviceToken) return false
    return appVersion == other.appVersion}

  public override fun hashCode(): Int {
    // For example, with a token hash of 1 and an app version hash of 2 the result is 31 * 1 + 2 =
    // 33.
    var __result = pushDeviceToken.hashCode()
    __result = 31 * __result + appVersion.hashCode()
    return __result
  }

  public override fun toString(): String = "NgpRegisterPushConsentMutation(pushDeviceToken=$pushDeviceToken, appVersion=$appVersion)"

  /**
   * registerPushConsent is non-null, so a reply lacking it cannot become a Data.
   */
  public class Data(
    public  val registerPushConsent: RegisterPushConsent,
  ) : Mutation.Data {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false
      return registerPushConsent == other.registerPushConsent
    }

    public override fun hashCode(): Int = registerPushConsent.hashCode()

    public override fun toString(): String = "Data(registerPushConsent=$registerPushConsent)"
  }

  /**
   * infos is a nullable list whose entries may also be null, so both levels need null checks
   * before reading success.
   */
  public class RegisterPushConsent(
    public  val infos: List<Info?>?,
  ) {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is RegisterPushConsent) return false
      return infos == other.infos
    }

    public override fun hashCode(): Int = infos.hashCode()

    public override fun toString(): String = "RegisterPushConsent(infos=$infos)"
  }

  public class Info(
    public  val success: Boolean?,
  ) {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Info) return false
      return success == other.success
    }

    public override fun hashCode(): Int = success.hashCode()

    public override fun toString(): String = "Info(success=$success)"
  }

  public companion object {
    public const val OPERATION_ID: String =
        "0c7f529f40e281cb59b138ae6767e5f1c621470a2f6ede086fa39a7a74f824e9"

    /**
     * osType is fixed to ANDROID, and the single $appVersion value fills both appVersion and
     * uiVersion in pushDeviceInfo.
     */
    public const val OPERATION_DOCUMENT: String =
        "mutation NgpRegisterPushConsent(${'$'}pushDeviceToken: String!, ${'$'}appVersion: String!) { registerPushConsent(register: { pushDeviceInfo: { deviceToken: ${'$'}pushDeviceToken osType: ANDROID appVersion: ${'$'}appVersion uiVersion: ${'$'}appVersion }  } ) { infos { success } } }"

    public const val OPERATION_NAME: String = "NgpRegisterPushConsent"
  }
}
