/*
 * Models a GraphQL mutation for Apollo that sets a UPI handle. The instance carries the handle
 * variable, serializeVariables passes the writer to a separate serializer, document() supplies the
 * query text with its fragments, and adapter() returns the parser that builds a Data tree from the
 * response. The response is a union read through __typename, so UpiSetHandle holds one nullable
 * slot per inline fragment: a success holding the full handle, or one of three error kinds, each
 * wrapping an alert built from the shared AlertFields fragment. Each model class is a plain holder
 * whose equals, hashCode and toString cover all of its fields.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.d.getLocalLogger
import com.netflix.nfgsdk.internal.graphql.data.d.getLoggingSchema
import com.netflix.nfgsdk.internal.graphql.data.e.dumpEvent
import com.netflix.nfgsdk.internal.graphql.data.fragment.AlertFields
import java.io.IOException

/**
 * handle fills $handle in document() and is the only state an instance holds, so equality and
 * hashing depend on it alone.
 */
class handleExclusiveSession(
  val handle: String,
) : Mutation<handleExclusiveSession.Data> {
  /**
   * Apollo calls this to write the operation's variables, and the work is handed to
   * getLoggingSchema.JSONException; an IOException raised while writing propagates to the caller,
   * as declared.
   */
  @Throws(IOException::class)
  override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters) {
    getLoggingSchema.JSONException(writer, customScalarAdapters, this)
  }


  /**
   * obj() wraps the Data adapter so the response is read as a JSON object; Apollo uses the result
   * to parse the payload into Data.
   */
  override fun adapter(): Adapter<Data> = getLocalLogger.JSONException.obj()

  /**
   * Roots the selection tree at a field named "data" typed as the schema's Mutation type, with the
   * selection list built by dumpEvent.NoConnectionError().
   */
  override fun rootField(): CompiledField {
    return CompiledField.Builder("data",
        com.netflix.nfgsdk.internal.graphql.data.c.Mutation.type).selections(dumpEvent.NoConnectionError()).build()
  }

  override fun document(): String {
    // Three strings are joined: the mutation and the two fragment definitions it needs.
    // alertFields spreads localizedStringFields, so dropping either fragment would leave a spread
    // with no definition, and the server would reject the document. Each error type asks for
    // __typename plus alert, while the success type asks for handle.fullHandle.
    return "mutation upiSetHandle(\$handle: String!) { upiSetHandle(handle: \$handle) { __typename ... on UPISetHandleSuccess { handle { __typename fullHandle } } ... on UPIHandleValidationError { __typename alert { __typename ...alertFields } } ... on UPIHandleModerationError { __typename alert { __typename ...alertFields } } ... on UPIHandleUnavailableError { __typename alert { __typename ...alertFields } } } }" + "  fragment localizedStringFields on LocalizedString { __typename value }" + "  fragment alertFields on AlertDialog { title { __typename ...localizedStringFields } message { __typename ...localizedStringFields } errorCode dismissAction { label { __typename ...localizedStringFields } } secondaryAction { label { __typename ...localizedStringFields } } }"
  }

  /**
   * The name matches the operation name inside document(), not the class name.
   */
  override fun name(): String = "upiSetHandle"
  
  /**
   * Two instances with the same handle compare equal, so they act as the same key in maps and
   * sets; hashCode below agrees with this.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is handleExclusiveSession) return false
    if (handle != other.handle) return false
    return true
  }

  override fun hashCode(): Int {
    return handle.hashCode()
  }

  /**
   * Prints as UpiSetHandleMutation rather than the class name, so logs show that label.
   */
  override fun toString(): String = "UpiSetHandleMutation(handle=$handle)"
  /**
   * Constant id returned to Apollo alongside document(); it is not computed from the query text,
   * so editing document() leaves it unchanged.
   */
  override fun id(): String = "fe304fcb786eec7c0bf52c29e06961582d9ffc6beb6cb4eb3728e69b90ca934b"
  
  /**
   * Root payload of the result: __typename is non-null and names the concrete result type, and
   * each of the four nullable fields matches one inline fragment in document(), each on a
   * different type.
   */
  class UpiSetHandle(
    val __typename: String,
    val onUPISetHandleSuccess: OnUPISetHandleSuccess?,
    val onUPIHandleValidationError: ValidationError?,
    val onUPIHandleModerationError: ModerationError?,
    val onUPIHandleUnavailableError: UnavailableError?,
  ) {
    
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is UpiSetHandle) return false
      if (__typename != other.__typename) return false
      if (onUPISetHandleSuccess != other.onUPISetHandleSuccess) return false
      if (onUPIHandleValidationError != other.onUPIHandleValidationError) return false
      if (onUPIHandleModerationError != other.onUPIHandleModerationError) return false
      if (onUPIHandleUnavailableError != other.onUPIHandleUnavailableError) return false
      return true
    }

    /**
     * Folds all five fields with the usual 31 multiplier, counting null as 0. For example, a
     * success with the three error slots null gives ((h*31+s)*31+0)*31+0)*31+0, where h and s are
     * the typename and success hashes.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + (onUPISetHandleSuccess?.hashCode() ?: 0)
      result = 31 * result + (onUPIHandleValidationError?.hashCode() ?: 0)
      result = 31 * result + (onUPIHandleModerationError?.hashCode() ?: 0)
      result = 31 * result + (onUPIHandleUnavailableError?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String = "UpiSetHandle(__typename=$__typename, onUPISetHandleSuccess=$onUPISetHandleSuccess, onUPIHandleValidationError=$onUPIHandleValidationError, onUPIHandleModerationError=$onUPIHandleModerationError, onUPIHandleUnavailableError=$onUPIHandleUnavailableError)"
  }
  
  /**
   * handle is nullable, so a success can exist without a handle object; hashCode then returns 0.
   */
  class OnUPISetHandleSuccess(
    val handle: Handle?,
  ) {
    
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OnUPISetHandleSuccess) return false
      if (handle != other.handle) return false
      return true
    }

    override fun hashCode(): Int {
      return handle?.hashCode() ?: 0
    }

    override fun toString(): String = "OnUPISetHandleSuccess(handle=$handle)"
  }
  
  /**
   * fullHandle may be null, while __typename, which the document requests, is required.
   */
  class Handle(
    val __typename: String,
    val fullHandle: String?,
  ) {
    
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Handle) return false
      if (__typename != other.__typename) return false
      if (fullHandle != other.fullHandle) return false
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + (fullHandle?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String = "Handle(__typename=$__typename, fullHandle=$fullHandle)"
  }
  
  /**
   * Each of the three error classes pairs __typename with a nullable alert. The three alert
   * classes have the same shape but are distinct types, so equals never treats a ValidationAlert
   * as equal to a ModerationAlert with the same fields.
   */
  class ValidationError(
    val __typename: String,
    val alert: ValidationAlert?,
  ) {

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ValidationError) return false
      if (__typename != other.__typename) return false
      if (alert != other.alert) return false
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + (alert?.hashCode() ?: 0)
      return result
    }

    /**
     * Prints as OnUPIHandleValidationError; the alert classes likewise print as Alert, Alert1 and
     * Alert2 rather than their class names.
     */
    override fun toString(): String = "OnUPIHandleValidationError(__typename=$__typename, alert=$alert)"
  }
  
  /**
   * alertFields is non-null, so a present alert always carries its fragment data; a missing alert
   * is expressed only by the parent's nullable alert field.
   */
  class ValidationAlert(
    val __typename: String,
    val alertFields: AlertFields,
  ) {

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ValidationAlert) return false
      if (__typename != other.__typename) return false
      if (alertFields != other.alertFields) return false
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + alertFields.hashCode()
      return result
    }

    override fun toString(): String = "Alert(__typename=$__typename, alertFields=$alertFields)"
  }

  class ModerationError(
    val __typename: String,
    val alert: ModerationAlert?,
  ) {

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ModerationError) return false
      if (__typename != other.__typename) return false
      if (alert != other.alert) return false
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + (alert?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String = "OnUPIHandleModerationError(__typename=$__typename, alert=$alert)"
  }
  
  class ModerationAlert(
    val __typename: String,
    val alertFields: AlertFields,
  ) {

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ModerationAlert) return false
      if (__typename != other.__typename) return false
      if (alertFields != other.alertFields) return false
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + alertFields.hashCode()
      return result
    }

    override fun toString(): String = "Alert1(__typename=$__typename, alertFields=$alertFields)"
  }

  class UnavailableError(
    val __typename: String,
    val alert: UnavailableAlert?,
  ) {

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is UnavailableError) return false
      if (__typename != other.__typename) return false
      if (alert != other.alert) return false
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + (alert?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String = "OnUPIHandleUnavailableError(__typename=$__typename, alert=$alert)"
  }

  class UnavailableAlert(
    val __typename: String,
    val alertFields: AlertFields,
  ) {

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is UnavailableAlert) return false
      if (__typename != other.__typename) return false
      if (alertFields != other.alertFields) return false
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + alertFields.hashCode()
      return result
    }

    override fun toString(): String = "Alert2(__typename=$__typename, alertFields=$alertFields)"
  }
  
  /**
   * Top-level result type bound to adapter(); upiSetHandle is nullable, and hashCode maps the null
   * case to 0.
   */
  class Data(
    val upiSetHandle: UpiSetHandle?,
  ) : Mutation.Data {
    
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false
      if (upiSetHandle != other.upiSetHandle) return false
      return true
    }

    override fun hashCode(): Int {
      return upiSetHandle?.hashCode() ?: 0
    }

    override fun toString(): String = "Data(upiSetHandle=$upiSetHandle)"
  }

  companion object
}
