/*
 * Holds one stat-submission result read as a GraphQL fragment: a `__typename` string plus three
 * nullable branches. The success branch carries the stat definition name, the submitted value and
 * the aggregated value, and the two error branches carry only their own `__typename`. Each class
 * compares and hashes by every field, so two instances built from the same response are equal. The
 * hashes use the 31-multiplier pattern, with a null branch adding 0.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Fragment

class StatOutcome(
  val __typename: String,
  val submitStatValueSuccess: SubmitStatValueSuccess?,
  val unknownStatDefinitionError: UnknownStatDefinitionError?,
  val archivedStatDefinitionError: ArchivedStatDefinitionError?
) : Fragment.Data {
  class SubmitStatValueSuccess(
    val statDefinitionName: String,
    val statValue: Any,
    val aggregatedStatValue: Any
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is SubmitStatValueSuccess) return false
      if (statDefinitionName != other.statDefinitionName) return false
      // `statValue` and `aggregatedStatValue` are typed `Any`, so equality defers to the runtime
      // object's `equals`; for example a boxed `Int` 5 and a `Long` 5 are not equal.
      if (statValue != other.statValue) return false
      if (aggregatedStatValue != other.aggregatedStatValue) return false
      return true
    }

    override fun hashCode(): Int {
      var result = statDefinitionName.hashCode()
      result = 31 * result + statValue.hashCode()
      result = 31 * result + aggregatedStatValue.hashCode()
      return result
    }

    /**
     * The printed label starts with `OnNGPStat_` rather than the class name, like the labels in
     * the outer `toString`.
     */
    override fun toString(): String =
        "OnNGPStat_SubmitStatValueSuccess(statDefinitionName=$statDefinitionName, statValue=$statValue, aggregatedStatValue=$aggregatedStatValue)"
  }

  class UnknownStatDefinitionError(
    val __typename: String
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is UnknownStatDefinitionError) return false
      if (__typename != other.__typename) return false
      return true
    }

    override fun hashCode(): Int = __typename.hashCode()

    override fun toString(): String = "OnNGPStat_UnknownStatDefinitionError(__typename=$__typename)"
  }

  class ArchivedStatDefinitionError(
    val __typename: String
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ArchivedStatDefinitionError) return false
      if (__typename != other.__typename) return false
      return true
    }

    override fun hashCode(): Int = __typename.hashCode()

    override fun toString(): String = "OnNGPStat_ArchivedStatDefinitionError(__typename=$__typename)"
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is StatOutcome) return false
    if (__typename != other.__typename) return false
    if (submitStatValueSuccess != other.submitStatValueSuccess) return false
    if (unknownStatDefinitionError != other.unknownStatDefinitionError) return false
    if (archivedStatDefinitionError != other.archivedStatDefinitionError) return false
    return true
  }

  override fun hashCode(): Int {
    var result = __typename.hashCode()
    // Worked case: with only the success branch set, result is ((h*31 + s)*31 + 0)*31 + 0, where h
    // and s are the typename and success hashes; Int overflow wraps silently.
    result = 31 * result + (submitStatValueSuccess?.hashCode() ?: 0)
    result = 31 * result + (unknownStatDefinitionError?.hashCode() ?: 0)
    result = 31 * result + (archivedStatDefinitionError?.hashCode() ?: 0)
    return result
  }

  /**
   * Log output shows `onNGPStat_` labels, not the property names.
   */
  override fun toString(): String =
      "StatOutcome(__typename=$__typename, onNGPStat_SubmitStatValueSuccess=$submitStatValueSuccess, onNGPStat_UnknownStatDefinitionError=$unknownStatDefinitionError, onNGPStat_ArchivedStatDefinitionError=$archivedStatDefinitionError)"
}
