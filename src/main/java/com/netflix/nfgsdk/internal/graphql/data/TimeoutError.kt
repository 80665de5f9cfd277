/*
 * Defines the Apollo mutation NgpCreateSSOToken, which takes no arguments and asks the server for
 * a single sign-on token returned as a string. adapter() reads the response into ParseError, and
 * rootField() supplies the selection set used for it. With no constructor parameters, instances
 * carry no state.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

class TimeoutError : Mutation<TimeoutError.ParseError> {
  override fun id(): String = "e8e597a723e2acffa863bf0ae9745aea61ab55b1bcdba8642d643feb95429552"

  override fun name(): String = "NgpCreateSSOToken"

  override fun document(): String = "mutation NgpCreateSSOToken { createSSOToken }"

  override fun adapter(): Adapter<ParseError> = com.netflix.nfgsdk.internal.graphql.data.d.CreateSsoTokenAdapters.DataAdapter.obj()

  /**
   * Selections come from CreateSsoTokenSelections and are typed by the Mutation root type.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data", com.netflix.nfgsdk.internal.graphql.data.c.Mutation.type).selections(com.netflix.nfgsdk.internal.graphql.data.e.CreateSsoTokenSelections.selections()).build()

  // The mutation has no variables to write.
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit {
  }

  /**
   * Response data holding the token string from createSSOToken, typed non-null here; equality and
   * hashing use only that string.
   */
  class ParseError(
    val createSSOToken: String,
  ) : Mutation.Data {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ParseError) return false

      return createSSOToken == other.createSSOToken
    }

    override fun hashCode(): Int = createSSOToken.hashCode()

    override fun toString(): String = "Data(createSSOToken=$createSSOToken)"
  }

  companion object {}
}
