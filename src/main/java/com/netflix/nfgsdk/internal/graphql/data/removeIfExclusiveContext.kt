/*
 * Models the upiHandleAvailability GraphQL query for one UPI handle, and the typed result it
 * parses into, for the Apollo runtime. The query object gives Apollo the operation id, name and
 * document text. serializeVariables hands the JSON writer to getSequence.NetworkError, adapter()
 * supplies the response parser, and rootField() gives the compiled selection tree. A response
 * becomes Data, whose upiHandleAvailability holds __typename and one nullable slot per inline
 * fragment. Fragment bodies are kept as the shared LocalizedStringFields and AlertFields types.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.c.GameSdkVersion
import com.netflix.nfgsdk.internal.graphql.data.d.getLoggingSource
import com.netflix.nfgsdk.internal.graphql.data.d.getSequence
import com.netflix.nfgsdk.internal.graphql.data.e.dumpExlusiveSessions
import com.netflix.nfgsdk.internal.graphql.data.fragment.AlertFields
import com.netflix.nfgsdk.internal.graphql.data.fragment.LocalizedStringFields

/**
 * Equality and hashing use only handle, so two queries built with the same handle compare equal
 * and hash alike.
 */
class removeIfExclusiveContext(
  val handle: kotlin.String
) : Query<removeIfExclusiveContext.Data> {
  override fun id(): String = "9616a593a79f525102674a850710111e34fde38f11b8014ad4245f3775669ad8"

  override fun name(): String = "upiHandleAvailability"

  /**
   * The $handle variable is declared String!, so it is required. Both named fragments are appended
   * after the query because its selections spread them.
   */
  override fun document(): String =
    "query upiHandleAvailability(${'$'}handle: String!) { upiHandleAvailability(handle: ${'$'}handle) { __typename ... on UPIHandleAvailable { localizedDescription { __typename ...localizedStringFields } } ... on UPIHandleUnavailableError { alert { __typename ...alertFields } } } }  fragment localizedStringFields on LocalizedString { __typename value }  fragment alertFields on AlertDialog { title { __typename ...localizedStringFields } message { __typename ...localizedStringFields } errorCode dismissAction { label { __typename ...localizedStringFields } } secondaryAction { label { __typename ...localizedStringFields } } }"

  /**
   * Wraps getLoggingSource.ParseError with Apollo's obj(), which reads one JSON object into Data.
   */
  override fun adapter(): Adapter<Data> = getLoggingSource.ParseError.obj()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // handle is the only variable the document declares, and the whole query is passed to the
    // delegate.
    getSequence.NetworkError(writer, customScalarAdapters, this)
  }

  /**
   * The root is named data, typed by GameSdkVersion.NetworkError.AuthFailureError(), with children
   * from dumpExlusiveSessions.NoConnectionError().
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data", GameSdkVersion.NetworkError.AuthFailureError())
    .selections(dumpExlusiveSessions.NoConnectionError())
    .build()

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is removeIfExclusiveContext) return false
    return handle == other.handle
  }

  override fun hashCode(): Int = handle.hashCode()

  override fun toString(): String = "UpiHandleAvailabilityQuery(handle=$handle)"

  companion object

  /**
   * The field is nullable, so hashCode resolves to Kotlin's Any?.hashCode() extension, which
   * yields 0 for null.
   */
  data class Data(
    val upiHandleAvailability: UpiHandleAvailability?
  ) : Query.Data {
    override fun toString(): String = "Data(upiHandleAvailability=$upiHandleAvailability)"

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false
      return upiHandleAvailability == other.upiHandleAvailability
    }

    override fun hashCode(): Int = upiHandleAvailability.hashCode()
  }

  /**
   * __typename tells which result type the server sent. The document asks for localizedDescription
   * only on UPIHandleAvailable and alert only on UPIHandleUnavailableError, and these two slots
   * follow those types.
   */
  data class UpiHandleAvailability(
    val __typename: String,
    val onUPIHandleAvailable: OnUPIHandleAvailable?,
    val onUPIHandleUnavailableError: OnUPIHandleUnavailableError?
  ) {
    override fun toString(): String =
        "UpiHandleAvailability(__typename=$__typename, onUPIHandleAvailable=$onUPIHandleAvailable, onUPIHandleUnavailableError=$onUPIHandleUnavailableError)"

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is UpiHandleAvailability) return false
      return __typename == other.__typename
          && onUPIHandleAvailable == other.onUPIHandleAvailable
          && onUPIHandleUnavailableError == other.onUPIHandleUnavailableError
    }

    /**
     * A null fragment counts as 0. With both fragments null and __typename hashing to h, the
     * result is 31*(31*h+0)+0 = 961*h.
     */
    override fun hashCode(): Int {
      var __result = __typename.hashCode()
      __result = 31 * __result + (onUPIHandleAvailable?.hashCode() ?: 0)
      __result = 31 * __result + (onUPIHandleUnavailableError?.hashCode() ?: 0)
      return __result
    }
  }

  data class OnUPIHandleAvailable(
    val localizedDescription: LocalizedDescription?
  ) {
    override fun toString(): String = "OnUPIHandleAvailable(localizedDescription=$localizedDescription)"

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OnUPIHandleAvailable) return false
      return localizedDescription == other.localizedDescription
    }

    override fun hashCode(): Int = localizedDescription.hashCode()
  }

  /**
   * The text itself lives inside LocalizedStringFields, filled from the localizedStringFields
   * spread.
   */
  data class LocalizedDescription(
    val __typename: String,
    val localizedStringFields: LocalizedStringFields
  ) {
    override fun toString(): String = "LocalizedDescription(__typename=$__typename, localizedStringFields=$localizedStringFields)"

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is LocalizedDescription) return false
      return __typename == other.__typename
          && localizedStringFields == other.localizedStringFields
    }

    override fun hashCode(): Int {
      var __result = __typename.hashCode()
      __result = 31 * __result + localizedStringFields.hashCode()
      return __result
    }
  }

  data class OnUPIHandleUnavailableError(
    val alert: Alert?
  ) {
    override fun toString(): String = "OnUPIHandleUnavailableError(alert=$alert)"

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OnUPIHandleUnavailableError) return false
      return alert == other.alert
    }

    override fun hashCode(): Int = alert.hashCode()
  }

  /**
   * The title, message, errorCode and both actions that the document requests are read through
   * AlertFields, not from this class.
   */
  data class Alert(
    val __typename: String,
    val alertFields: AlertFields
  ) {
    override fun toString(): String = "Alert(__typename=$__typename, alertFields=$alertFields)"

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Alert) return false
      return __typename == other.__typename
          && alertFields == other.alertFields
    }

    override fun hashCode(): Int {
      var __result = __typename.hashCode()
      __result = 31 * __result + alertFields.hashCode()
      return __result
    }
  }
}
