/*
 * Defines the Apollo mutation that marks a batch of unlocked achievements as read, together with
 * the typed results it returns. serializeVariables writes the input list as the $input variable.
 * adapter() reads the response into ParseError, whose list holds one AuthFailureError per result
 * entry. Each entry's __typename tells which of its three nullable fields applies:
 * NoConnectionError for a success, values for an unknown achievement and NetworkError for a locked
 * one. Every class implements value equality over all of its fields.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.c.MarkAsReadInput

/**
 * A non-null list of non-null items, matching [NGPAchievement_MarkAsReadInput!]!; the type also
 * allows an empty list.
 */
class VolleyError(
  val input: List<MarkAsReadInput>,
) : Mutation<VolleyError.ParseError> {
  override fun id(): String = "e589f6fe91c160ec81ad5ea0a5c772feb217523ac711d0d9a4811e6ff401593e"

  override fun name(): String = "markAchievementsAsRead"

  /**
   * The result field can be several types, so the document asks for __typename plus one inline
   * fragment per expected type. In GraphQL, a type matching none of them yields only __typename.
   */
  override fun document(): String = "mutation markAchievementsAsRead(\$input: [NGPAchievement_MarkAsReadInput!]!) { ngpAchievement_unlockedMarkAsRead(input: \$input) { __typename ... on NGPAchievement_MarkAsReadSuccess { achievementName idempotentKey readAt } ... on NGPAchievement_UnknownAchievementError { achievementName message } ... on NGPAchievement_AchievementLockedError { achievementName message } } }"

  override fun adapter(): Adapter<ParseError> = com.netflix.nfgsdk.internal.graphql.data.d.canSendEvent.JSONException.obj()

  override fun rootField(): CompiledField = CompiledField.Builder("data", com.netflix.nfgsdk.internal.graphql.data.c.Mutation.type).selections(com.netflix.nfgsdk.internal.graphql.data.e.TimeoutError.NetworkError()).build()

  /**
   * Passes this to init.ParseError with the writer and adapters, so the written $input comes from
   * the input list.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) = com.netflix.nfgsdk.internal.graphql.data.d.init.ParseError(writer, customScalarAdapters, this)

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is VolleyError) return false

    // List equality compares elements in order, so the same inputs in a different order make
    // unequal mutations.
    return input == other.input
  }

  override fun hashCode(): Int = input.hashCode()

  override fun toString(): String = "MarkAchievementsAsReadMutation(input=$input)"

  /**
   * Response data of the mutation: one result per marked achievement.
   */
  class ParseError(
    val ngpAchievement_unlockedMarkAsRead: List<AuthFailureError>,
  ) : Mutation.Data {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ParseError) return false

      return ngpAchievement_unlockedMarkAsRead == other.ngpAchievement_unlockedMarkAsRead
    }

    override fun hashCode(): Int = ngpAchievement_unlockedMarkAsRead.hashCode()

    override fun toString(): String = "Data(ngpAchievement_unlockedMarkAsRead=$ngpAchievement_unlockedMarkAsRead)"
  }

  /**
   * One result entry. Its three nullable fields mirror the three inline fragments, and the types
   * allow all of them to be null. A caller therefore checks __typename or tests each field for
   * null instead of assuming one is set.
   */
  class AuthFailureError(
    val __typename: String,
    val onNGPAchievement_MarkAsReadSuccess: NoConnectionError?,
    val onNGPAchievement_UnknownAchievementError: values?,
    val onNGPAchievement_AchievementLockedError: NetworkError?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is AuthFailureError) return false

      return __typename == other.__typename &&
        onNGPAchievement_MarkAsReadSuccess == other.onNGPAchievement_MarkAsReadSuccess &&
        onNGPAchievement_UnknownAchievementError == other.onNGPAchievement_UnknownAchievementError &&
        onNGPAchievement_AchievementLockedError == other.onNGPAchievement_AchievementLockedError
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      // Null fragment fields add 0, so with only the success part set the hash is
      // ((h*31+s)*31+0)*31+0, where h and s are the typename and success hashes.
      result = 31 * result + onNGPAchievement_MarkAsReadSuccess.hashCode()
      result = 31 * result + onNGPAchievement_UnknownAchievementError.hashCode()
      result = 31 * result + onNGPAchievement_AchievementLockedError.hashCode()
      return result
    }

    override fun toString(): String =
        "NgpAchievement_unlockedMarkAsRead(__typename=$__typename, onNGPAchievement_MarkAsReadSuccess=$onNGPAchievement_MarkAsReadSuccess, onNGPAchievement_UnknownAchievementError=$onNGPAchievement_UnknownAchievementError, onNGPAchievement_AchievementLockedError=$onNGPAchievement_AchievementLockedError)"
  }

  /**
   * Fields of NGPAchievement_MarkAsReadSuccess. readAt is typed Any, so equality and hashing here
   * rely on whatever object the adapter stored for it.
   */
  class NoConnectionError(
    val achievementName: String,
    val idempotentKey: String,
    val readAt: Any,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is NoConnectionError) return false

      return achievementName == other.achievementName &&
        idempotentKey == other.idempotentKey &&
        readAt == other.readAt
    }

    override fun hashCode(): Int {
      var result = achievementName.hashCode()
      result = 31 * result + idempotentKey.hashCode()
      result = 31 * result + readAt.hashCode()
      return result
    }

    override fun toString(): String =
        "OnNGPAchievement_MarkAsReadSuccess(achievementName=$achievementName, idempotentKey=$idempotentKey, readAt=$readAt)"
  }

  /**
   * Fields of NGPAchievement_UnknownAchievementError; message may be null, and a null message
   * hashes to 0.
   */
  class values(
    val achievementName: String,
    val message: String?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is values) return false

      return achievementName == other.achievementName &&
        message == other.message
    }

    override fun hashCode(): Int {
      var result = achievementName.hashCode()
      result = 31 * result + message.hashCode()
      return result
    }

    override fun toString(): String =
        "OnNGPAchievement_UnknownAchievementError(achievementName=$achievementName, message=$message)"
  }

  /**
   * Fields of NGPAchievement_AchievementLockedError. It has the same shape as values, but its
   * equals checks `is NetworkError`, so a locked error never equals an unknown-achievement error
   * with the same fields.
   */
  class NetworkError(
    val achievementName: String,
    val message: String?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is NetworkError) return false

      return achievementName == other.achievementName &&
        message == other.message
    }

    override fun hashCode(): Int {
      var result = achievementName.hashCode()
      result = 31 * result + message.hashCode()
      return result
    }

    override fun toString(): String =
        "OnNGPAchievement_AchievementLockedError(achievementName=$achievementName, message=$message)"
  }

  /**
   * Empty companion object that lets extensions be declared on VolleyError.Companion.
   */
  companion object {}
}
