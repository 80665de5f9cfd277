/*
 * Builds the GraphQL mutation that unlocks a batch of achievements and models its reply for the
 * Apollo Kotlin runtime. The getSession instance carries the input list and supplies the operation
 * metadata: its text, its hashed id, variable writing through setImp.AuthFailureError, and the
 * response adapter from Platform. A reply parses into Data, which holds one NgpAchievementUnlock
 * per returned result. Each result has a __typename and three nullable fields, one for each inline
 * fragment the query text selects. Every class compares and hashes by value, field by field.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.c.NGPAchievementUnlockInput
import com.netflix.nfgsdk.internal.graphql.data.d.Platform
import com.netflix.nfgsdk.internal.graphql.data.d.setImp

class getSession(
  val input: List<NGPAchievementUnlockInput>
) : Mutation<getSession.Data> {
  /**
   * The adapter turns the response JSON into Data; obj() wraps it so it reads and writes a whole
   * JSON object.
   */
  override fun adapter(): Adapter<Data> = Platform.JSONException.AuthFailureError.obj()

  /**
   * Must match the operation name in document(), since the runtime reports and routes the
   * operation by this name.
   */
  override fun name(): String = "unlockAchievements"

  /**
   * Writes the single $input variable into the request body; the shape written must fit the
   * [NGPAchievement_UnlockInput!]! type declared in document().
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) = setImp.AuthFailureError(writer, customScalarAdapters, this)

  /**
   * Gives the root field, typed as the schema Mutation, and its selection tree so the runtime can
   * walk the response for caching.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data", com.netflix.nfgsdk.internal.graphql.data.c.Mutation.type)
      .selections(
          com.netflix.nfgsdk.internal.graphql.data.e.UnlockAchievementQuery.selections
      )
      .build()

  /**
   * Apollo can send this id in place of the full text for persisted queries. It is derived from
   * document(), so any edit to the text needs a matching new id.
   */
  override fun id(): String = "b72eed96272a5aa4da6ef9fc1085e1321ce1b2380646731a6a2154d4902cd01f"

  /**
   * The result field is a union, so __typename is always requested to tell which fragment applies.
   * A type outside the three listed brings back only __typename.
   */
  override fun document(): String = "mutation unlockAchievements(\$input: [NGPAchievement_UnlockInput!]!) { ngpAchievement_unlock(input: \$input) { __typename ... on NGPAchievement_UnlockSuccess { achievementName idempotentKey unlockedAt } ... on NGPAchievement_UnknownAchievementError { achievementName message } ... on NGPAchievement_ArchivedAchievementError { achievementName message } } }"

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is getSession) return false
    // Two operations are equal only if their input lists match element by element, in the same
    // order.
    if (input != other.input) return false
    return true
  }

  override fun hashCode(): Int = input.hashCode()

  /**
   * Log output shows the operation as UnlockAchievementsMutation, not as the class name.
   */
  override fun toString(): String = "UnlockAchievementsMutation(input=" + input + ")"

  /**
   * Holds the unlock results in the order the server returns them; an empty list is a valid reply.
   */
  class Data(val ngpAchievement_unlock: List<NgpAchievementUnlock>) : Mutation.Data {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false
      if (ngpAchievement_unlock != other.ngpAchievement_unlock) return false
      return true
    }

    override fun hashCode(): Int = ngpAchievement_unlock.hashCode()

    override fun toString(): String = "Data(ngpAchievement_unlock=" + ngpAchievement_unlock + ")"
  }

  /**
   * Only the fragment field that matches __typename carries the fields the query selected for that
   * type.
   */
  class NgpAchievementUnlock(
    val __typename: String,
    val onNGPAchievement_UnlockSuccess: UnlockSuccess?,
    val onNGPAchievement_UnknownAchievementError: UnknownAchievementError?,
    val onNGPAchievement_ArchivedAchievementError: ArchivedAchievementError?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is NgpAchievementUnlock) return false
      if (__typename != other.__typename) return false
      if (onNGPAchievement_UnlockSuccess != other.onNGPAchievement_UnlockSuccess) return false
      if (onNGPAchievement_UnknownAchievementError != other.onNGPAchievement_UnknownAchievementError) return false
      if (onNGPAchievement_ArchivedAchievementError != other.onNGPAchievement_ArchivedAchievementError) return false
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      // Each step multiplies by 31 and adds the next field's hash, with 0 for null. So a result
      // whose three fragment fields are all null hashes to 29791 times the __typename hash,
      // wrapping on Int overflow.
      result = 31 * result + (onNGPAchievement_UnlockSuccess?.hashCode() ?: 0)
      result = 31 * result + (onNGPAchievement_UnknownAchievementError?.hashCode() ?: 0)
      result = 31 * result + (onNGPAchievement_ArchivedAchievementError?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String = "NgpAchievement_unlock(__typename=" + __typename + ", onNGPAchievement_UnlockSuccess=" + onNGPAchievement_UnlockSuccess + ", onNGPAchievement_UnknownAchievementError=" + onNGPAchievement_UnknownAchievementError + ", onNGPAchievement_ArchivedAchievementError=" + onNGPAchievement_ArchivedAchievementError + ")"
  }

  /**
   * unlockedAt is typed Any because the schema scalar behind it has no mapped Kotlin type, so
   * equality relies on whatever object the adapter produced.
   */
  class UnlockSuccess(
    val achievementName: String,
    val idempotentKey: String,
    val unlockedAt: Any,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is UnlockSuccess) return false
      if (achievementName != other.achievementName) return false
      if (idempotentKey != other.idempotentKey) return false
      if (unlockedAt != other.unlockedAt) return false
      return true
    }

    override fun hashCode(): Int {
      var result = achievementName.hashCode()
      result = 31 * result + idempotentKey.hashCode()
      result = 31 * result + unlockedAt.hashCode()
      return result
    }

    override fun toString(): String = "OnNGPAchievement_UnlockSuccess(achievementName=" + achievementName + ", idempotentKey=" + idempotentKey + ", unlockedAt=" + unlockedAt + ")"
  }

  /**
   * message is nullable here while achievementName is not, matching what the reply may leave out.
   */
  class UnknownAchievementError(
    val achievementName: String,
    val message: String?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is UnknownAchievementError) return false
      if (achievementName != other.achievementName) return false
      if (message != other.message) return false
      return true
    }

    override fun hashCode(): Int {
      var result = achievementName.hashCode()
      result = 31 * result + (message?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String = "OnNGPAchievement_UnknownAchievementError(achievementName=" + achievementName + ", message=" + message + ")"
  }

  class ArchivedAchievementError(
    val achievementName: String,
    val message: String?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ArchivedAchievementError) return false
      if (achievementName != other.achievementName) return false
      if (message != other.message) return false
      return true
    }

    override fun hashCode(): Int {
      var result = achievementName.hashCode()
      result = 31 * result + (message?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String = "OnNGPAchievement_ArchivedAchievementError(achievementName=" + achievementName + ", message=" + message + ")"
  }

  /**
   * The empty companion lets other code attach static-style extensions to getSession.
   */
  companion object
}
