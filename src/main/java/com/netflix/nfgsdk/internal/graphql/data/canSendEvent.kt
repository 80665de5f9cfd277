/*
 * Defines a GraphQL query that looks up public identities for a list of user ids.
 * serializeVariables passes the query to endSession.ParseError to write $userIds, and adapter()
 * supplies dumpSession.DataAdapter to parse the reply into Data. Each entry in the reply carries
 * __typename plus three slots for the possible result shapes: a found user with an optional
 * handle, a not-found error, or a lookup error. The two error shapes each carry the userId they
 * refer to and an optional localized message. Every class is a value holder whose equals checks
 * the exact class and then each field.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.c.GameSdkVersion
import com.netflix.nfgsdk.internal.graphql.data.d.dumpSession
import com.netflix.nfgsdk.internal.graphql.data.d.endSession

/**
 * Public identity lookup for the NGP.
 */
class canSendEvent(val userIds: List<String>) : Query<canSendEvent.Data> {
  /**
   * Returns the parser for the response's data object; obj() wraps the field adapter so it reads
   * and writes a whole JSON object.
   */
  override fun adapter(): Adapter<Data> {
    return dumpSession.DataAdapter.obj()
  }

  /**
   * The three inline fragments each request __typename, and this is what lets the parser tell a
   * found user from either error kind. Both error branches select userId so a failure can be
   * matched back to the id that was asked for.
   */
  override fun document(): String {
    return "query NgpPublicUsers(\$userIds: [ID!]!) { ngpPublicUsers(userIds: \$userIds) { __typename ... on NGPPublicUser { id publicIdentity { __typename handle { fullHandle } } } ... on NGPPublicUserNotFoundError { __typename userId localizedDescription { value } } ... on NGPPublicUserLookupError { __typename userId localizedDescription { value } } } }"
  }

  override fun id(): String = "7a9e16a28764fe0e86b4dd3bdb6dfc112ff0a8e464a7044dad655e330baa9514"
  override fun name(): String = "NgpPublicUsers"
  /**
   * Builds the selection tree rooted at "data" that Apollo's normalized cache walks; the
   * selections come from another class.
   */
  override fun rootField(): CompiledField {
    return CompiledField.Builder("data", GameSdkVersion.NetworkError.AuthFailureError())
        .selections(com.netflix.nfgsdk.internal.graphql.data.e.addContext.ParseError())
        .build()
  }

  /**
   * The document declares $userIds as [ID!]!, and the non-null List<String> type keeps null lists
   * and null ids out on the Kotlin side; an empty list is still written.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    endSession.ParseError(writer, customScalarAdapters, this)
  }

  /**
   * Compares the id lists in order, so ["1", "2"] and ["2", "1"] make two different queries, with
   * different hashes in most cases.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || this::class != other::class) return false

    other as canSendEvent

    if (userIds != other.userIds) return false
    return true
  }

  override fun hashCode(): Int {
    return userIds.hashCode()
  }

  override fun toString(): String {
    return "NgpPublicUsersQuery(userIds=$userIds)"
  }

  companion object

  /**
   * ngpPublicUsers is nullable, so callers must treat a null list separately from an empty one.
   */
  class Data(
    val ngpPublicUsers: List<NgpPublicUser>?,
  ) : Query.Data {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || this::class != other::class) return false

      other as Data

      if (ngpPublicUsers != other.ngpPublicUsers) return false
      return true
    }

    override fun hashCode(): Int {
      return ngpPublicUsers?.hashCode() ?: 0
    }

    override fun toString(): String {
      return "Data(ngpPublicUsers=$ngpPublicUsers)"
    }
  }

  /**
   * __typename is always present. The three on* fields are the fragment slots, and callers check
   * which one is non-null, or read __typename, to learn which result shape an entry has; the slots
   * are filled by the response adapter, not here.
   */
  class NgpPublicUser(
    val __typename: String,
    val onNGPPublicUser: OnNGPPublicUser?,
    val onNGPPublicUserNotFoundError: OnNGPPublicUserNotFoundError?,
    val onNGPPublicUserLookupError: OnNGPPublicUserLookupError?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || this::class != other::class) return false

      other as NgpPublicUser

      if (__typename != other.__typename) return false
      if (onNGPPublicUser != other.onNGPPublicUser) return false
      if (onNGPPublicUserNotFoundError != other.onNGPPublicUserNotFoundError) return false
      if (onNGPPublicUserLookupError != other.onNGPPublicUserLookupError) return false
      return true
    }

    /**
     * Combines the typename and the three slots with the 31 multiplier, counting each null slot as
     * 0.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + (onNGPPublicUser?.hashCode() ?: 0)
      result = 31 * result + (onNGPPublicUserNotFoundError?.hashCode() ?: 0)
      result = 31 * result + (onNGPPublicUserLookupError?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String {
      return "NgpPublicUser(__typename=$__typename, onNGPPublicUser=$onNGPPublicUser, onNGPPublicUserNotFoundError=$onNGPPublicUserNotFoundError, onNGPPublicUserLookupError=$onNGPPublicUserLookupError)"
    }
  }

  /**
   * id is non-null for a found user. The display handle sits two nullable levels down, so it is
   * read as publicIdentity?.handle?.fullHandle, and a null at any level means no handle.
   */
  class OnNGPPublicUser(
    val id: String,
    val publicIdentity: PublicIdentity?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || this::class != other::class) return false

      other as OnNGPPublicUser

      if (id != other.id) return false
      if (publicIdentity != other.publicIdentity) return false
      return true
    }

    override fun hashCode(): Int {
      var result = id.hashCode()
      result = 31 * result + (publicIdentity?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String {
      return "OnNGPPublicUser(id=$id, publicIdentity=$publicIdentity)"
    }
  }

  /**
   * Carries its own __typename because the document selects it inside publicIdentity, and it takes
   * part in equality.
   */
  class PublicIdentity(
    val __typename: String,
    val handle: Handle?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || this::class != other::class) return false

      other as PublicIdentity

      if (__typename != other.__typename) return false
      if (handle != other.handle) return false
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + (handle?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String {
      return "PublicIdentity(__typename=$__typename, handle=$handle)"
    }
  }

  /**
   * fullHandle is nullable, so a Handle can exist without any handle text.
   */
  class Handle(
    val fullHandle: String?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || this::class != other::class) return false

      other as Handle

      if (fullHandle != other.fullHandle) return false
      return true
    }

    override fun hashCode(): Int {
      return fullHandle?.hashCode() ?: 0
    }

    override fun toString(): String {
      return "Handle(fullHandle=$fullHandle)"
    }
  }

  /**
   * userId is non-null, so a not-found result can always be matched to a requested id, while the
   * description text may be missing at either level.
   */
  class OnNGPPublicUserNotFoundError(
    val __typename: String,
    val userId: String,
    val localizedDescription: LocalizedDescription?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || this::class != other::class) return false

      other as OnNGPPublicUserNotFoundError

      if (__typename != other.__typename) return false
      if (userId != other.userId) return false
      if (localizedDescription != other.localizedDescription) return false
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + userId.hashCode()
      result = 31 * result + (localizedDescription?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String {
      return "OnNGPPublicUserNotFoundError(__typename=$__typename, userId=$userId, localizedDescription=$localizedDescription)"
    }
  }

  /**
   * Has the same fields as OnNGPPublicUserNotFoundError but is a separate class, and equals checks
   * the exact class, so the two never compare equal even when every value matches.
   */
  class OnNGPPublicUserLookupError(
    val __typename: String,
    val userId: String,
    val localizedDescription: LookupLocalizedDescription?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || this::class != other::class) return false

      other as OnNGPPublicUserLookupError

      if (__typename != other.__typename) return false
      if (userId != other.userId) return false
      if (localizedDescription != other.localizedDescription) return false
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + userId.hashCode()
      result = 31 * result + (localizedDescription?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String {
      return "OnNGPPublicUserLookupError(__typename=$__typename, userId=$userId, localizedDescription=$localizedDescription)"
    }
  }

  /**
   * value is nullable, so a description object may arrive without any text.
   */
  class LocalizedDescription(
    val value: String?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || this::class != other::class) return false

      other as LocalizedDescription

      if (value != other.value) return false
      return true
    }

    override fun hashCode(): Int {
      return value?.hashCode() ?: 0
    }

    override fun toString(): String {
      return "LocalizedDescription(value=$value)"
    }
  }

  /**
   * Kept separate from LocalizedDescription, and equals checks the exact class, so the two are
   * never equal even when they hold the same value.
   */
  class LookupLocalizedDescription(
    val value: String?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || this::class != other::class) return false

      other as LookupLocalizedDescription

      if (value != other.value) return false
      return true
    }

    override fun hashCode(): Int {
      return value?.hashCode() ?: 0
    }

    override fun toString(): String {
      return "LocalizedDescription1(value=$value)"
    }
  }
}
