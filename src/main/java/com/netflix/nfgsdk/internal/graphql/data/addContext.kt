/*
 * Defines a GraphQL query that fetches SDK configuration flags and takes an optional params object
 * as its one variable. Apollo calls serializeVariables to write that variable and sends the
 * document text. It then uses adapter() to parse the reply into Data, which holds NgpSdkConfig,
 * which may in turn hold AndroidSdkConfig. The result classes are plain value holders with
 * field-by-field equals and hashCode, and every flag is nullable, so a flag the server leaves out
 * arrives as null.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.c.GameSdkVersion
import com.netflix.nfgsdk.internal.graphql.data.c.MobileConnection
import com.netflix.nfgsdk.internal.graphql.data.d.SdkConfigAdapters

/**
 * Query for the NGP SDK configuration.
 */
class addContext(val params: MobileConnection?) : Query<addContext.Data> {
  /**
   * Returns the parser for the response's data object; obj() wraps the field adapter so it reads
   * and writes a whole JSON object.
   */
  override fun adapter(): Adapter<Data> {
    return SdkConfigAdapters.DataAdapter.obj()
  }

  /**
   * The selected fields match the properties of NgpSdkConfig and AndroidSdkConfig one to one, so
   * adding or removing a field here also means changing those classes and their adapter; $params
   * is the value written by serializeVariables.
   */
  override fun document(): String {
    return "query NgpSdkConfig(\$params: NGPSdkConfigParams) { ngpSdkConfig(params: \$params) { androidSdkConfig { isDeviceIdTokenDisabled isSharedLogoutDisabled isSsoDisabled ssoRevokedAppPackages } isRemoteDebugLoggerEnabled } }"
  }

  override fun id(): String = "af90e1c95da40ab26f00d42dcddae28769805ccea9bc0c0116f744c74685d488"
  override fun name(): String = "NgpSdkConfig"
  /**
   * Builds the selection tree rooted at "data" that Apollo's normalized cache walks; both the
   * field type and the selections come from other classes.
   */
  override fun rootField(): CompiledField {
    return CompiledField.Builder("data", GameSdkVersion.NetworkError.AuthFailureError())
        .selections(com.netflix.nfgsdk.internal.graphql.data.e.SdkConfigSelections.ngpSdkConfigField)
        .build()
  }

  /**
   * Hands this query to the variables adapter, which reads params from it and writes the single
   * $params entry.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    com.netflix.nfgsdk.internal.graphql.data.d.NgpSdkConfigQuery_VariablesAdapter.serializeVariables(writer, customScalarAdapters, this)
  }

  /**
   * Equality and hashing depend only on params, so two queries with equal params, or both with
   * null params, count as the same request; a null params hashes to 0.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || this::class != other::class) return false

    other as addContext

    if (params != other.params) return false
    return true
  }

  override fun hashCode(): Int {
    return params?.hashCode() ?: 0
  }

  override fun toString(): String {
    return "NgpSdkConfigQuery(params=$params)"
  }

  companion object

  class Data(
    val ngpSdkConfig: NgpSdkConfig,
  ) : Query.Data {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || this::class != other::class) return false

      other as Data

      if (ngpSdkConfig != other.ngpSdkConfig) return false
      return true
    }

    override fun hashCode(): Int {
      return ngpSdkConfig.hashCode()
    }

    override fun toString(): String {
      return "Data(ngpSdkConfig=$ngpSdkConfig)"
    }
  }

  class NgpSdkConfig(
    val androidSdkConfig: AndroidSdkConfig?,
    val isRemoteDebugLoggerEnabled: Boolean?,
  ) {
    // The names the SDK config agent and store read these by.
    fun NetworkError() = androidSdkConfig

    /**
     * Passes the flag through unchanged, so callers get null when the server omitted it and must
     * choose their own default.
     */
    fun AuthFailureError() = isRemoteDebugLoggerEnabled

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || this::class != other::class) return false

      other as NgpSdkConfig

      if (androidSdkConfig != other.androidSdkConfig) return false
      if (isRemoteDebugLoggerEnabled != other.isRemoteDebugLoggerEnabled) return false
      return true
    }

    /**
     * Standard 31-multiplier hash where a null field counts as 0; for example, both fields null
     * gives 31 * 0 + 0 = 0.
     */
    override fun hashCode(): Int {
      var result = androidSdkConfig?.hashCode() ?: 0
      result = 31 * result + (isRemoteDebugLoggerEnabled?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String {
      return "NgpSdkConfig(androidSdkConfig=$androidSdkConfig, isRemoteDebugLoggerEnabled=$isRemoteDebugLoggerEnabled)"
    }
  }

  class AndroidSdkConfig(
    val isDeviceIdTokenDisabled: Boolean?,
    val isSharedLogoutDisabled: Boolean?,
    val isSsoDisabled: Boolean?,
    val ssoRevokedAppPackages: List<String?>?,
  ) {
    // The names the SDK config agent reads these by.
    fun AuthFailureError() = isDeviceIdTokenDisabled

    fun NoConnectionError() = isSharedLogoutDisabled

    fun ParseError() = isSsoDisabled

    /**
     * Drops null entries and leaves the order alone, so ["a", null, "b"] becomes ["a", "b"]; a
     * null list stays null, and each call builds a new list.
     */
    fun JSONException() = ssoRevokedAppPackages?.filterNotNull()

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || this::class != other::class) return false

      other as AndroidSdkConfig

      if (isDeviceIdTokenDisabled != other.isDeviceIdTokenDisabled) return false
      if (isSharedLogoutDisabled != other.isSharedLogoutDisabled) return false
      if (isSsoDisabled != other.isSsoDisabled) return false
      // List equality compares elements in order, so the same packages listed in a different order
      // make two configs unequal.
      if (ssoRevokedAppPackages != other.ssoRevokedAppPackages) return false
      return true
    }

    override fun hashCode(): Int {
      var result = isDeviceIdTokenDisabled?.hashCode() ?: 0
      result = 31 * result + (isSharedLogoutDisabled?.hashCode() ?: 0)
      result = 31 * result + (isSsoDisabled?.hashCode() ?: 0)
      result = 31 * result + (ssoRevokedAppPackages?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String {
      return "AndroidSdkConfig(isDeviceIdTokenDisabled=$isDeviceIdTokenDisabled, isSharedLogoutDisabled=$isSharedLogoutDisabled, isSsoDisabled=$isSsoDisabled, ssoRevokedAppPackages=$ssoRevokedAppPackages)"
    }
  }
}
