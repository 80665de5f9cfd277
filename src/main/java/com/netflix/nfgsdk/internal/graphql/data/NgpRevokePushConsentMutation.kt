/*
 * Describes one GraphQL mutation that revokes a device push token for the Apollo client. The
 * object holds only the token; Apollo writes it through serializeVariables, sends the fixed
 * document or its id, and parses the reply through adapter() into Data. The reply shape matches
 * the register mutation next to it: a non-null result holding a nullable list of nullable success
 * flags. The document fixes osType itself.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.d.alertSender
import com.netflix.nfgsdk.internal.graphql.data.d.flush
import com.netflix.nfgsdk.internal.graphql.data.e.RevokePushConsentSelections

class NgpRevokePushConsentMutation(
  public  val pushDeviceToken: String,
) : Mutation<NgpRevokePushConsentMutation.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Variable writing is delegated, together with this mutation, to flush.AuthFailureError;
    // $pushDeviceToken is the only variable declared.
    flush.AuthFailureError(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps alertSender.AuthFailureError as an Apollo object adapter that builds Data from the
   * reply.
   */
  public override fun adapter(): Adapter<Data> = alertSender.AuthFailureError.obj()

  public override fun rootField(): CompiledField {
    // The root field uses the shared Mutation type and the revokePushConsentField selections,
    // matching revokePushConsent { infos { success } }.
    return CompiledField.Builder(
    name = "data",
    type = com.netflix.nfgsdk.internal.graphql.data.c.Mutation.type
    ).selections(RevokePushConsentSelections.revokePushConsentField)
    .build()
  }

  /**
   * Equality and hashing depend only on the token, so two revocations of the same token are equal.
   */
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NgpRevokePushConsentMutation) return false
    return pushDeviceToken == other.pushDeviceToken}

  public override fun hashCode(): Int = pushDeviceToken.hashCode()

  public override fun toString(): String = "NgpRevokePushConsentMutation(pushDeviceToken=$pushDeviceToken)"

  /**
   * revokePushConsent is non-null, so a reply lacking it cannot become a Data.
   */
  public class Data(
    public  val revokePushConsent: RevokePushConsent,
  ) : Mutation.Data {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false
      return revokePushConsent == other.revokePushConsent
    }

    public override fun hashCode(): Int = revokePushConsent.hashCode()

    public override fun toString(): String = "Data(revokePushConsent=$revokePushConsent)"
  }

  /**
   * infos and its entries are each nullable, so an empty or partial reply still parses.
   */
  public class RevokePushConsent(
    public  val infos: List<Info?>?,
  ) {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is RevokePushConsent) return false
      return infos == other.infos
    }

    public override fun hashCode(): Int = infos.hashCode()

    public override fun toString(): String = "RevokePushConsent(infos=$infos)"
  }

  /**
   * A null success hashes to 0 through Kotlin's nullable hashCode.
   */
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
        "5d6801c82ae558fea831281b8f8641126f86c81ed5cc765b3dcd1b794cd671e8"

    /**
     * The token goes into the revoke input as token, with osType fixed to ANDROID; ${'$'} keeps
     * the GraphQL dollar sign literal inside the Kotlin string.
     */
    public const val OPERATION_DOCUMENT: String =
        "mutation NgpRevokePushConsent(${'$'}pushDeviceToken: String!) { revokePushConsent(revoke: { token: ${'$'}pushDeviceToken osType: ANDROID } ) { infos { success } } }"

    public const val OPERATION_NAME: String = "NgpRevokePushConsent"
  }
}
