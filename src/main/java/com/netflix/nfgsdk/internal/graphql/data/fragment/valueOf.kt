/*
 * Holds an achievement status read as a GraphQL fragment: a `__typename` plus nullable `Unlocked`
 * and `Locked` branches. `Unlocked` keeps an unlock time and an optional read time, and `Locked`
 * keeps only whether the achievement is hidden. Every class compares and hashes by all fields, and
 * `toString` prints `AchievementStatus` and `OnNGPAchievement_` labels.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Fragment

class valueOf(
  val __typename: String,
  val unlocked: Unlocked?,
  val locked: Locked?
) : Fragment.Data {
  class Unlocked(
    val unlockedAt: Any,
    val markedReadAt: Any?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Unlocked) return false
      if (unlockedAt != other.unlockedAt) return false
      if (markedReadAt != other.markedReadAt) return false
      return true
    }

    override fun hashCode(): Int {
      var result = unlockedAt.hashCode()
      result = 31 * result + (markedReadAt?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String =
        "OnNGPAchievement_Unlocked(unlockedAt=$unlockedAt, markedReadAt=$markedReadAt)"
  }

  class Locked(
    val isHidden: Boolean
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Locked) return false
      if (isHidden != other.isHidden) return false
      return true
    }

    /**
     * Maps the one boolean to 1 or 0, so a hidden lock hashes to 1 and a visible one to 0.
     */
    override fun hashCode(): Int = if (isHidden) 1 else 0

    override fun toString(): String = "OnNGPAchievement_Locked(isHidden=$isHidden)"
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is valueOf) return false
    if (__typename != other.__typename) return false
    if (unlocked != other.unlocked) return false
    if (locked != other.locked) return false
    return true
  }

  override fun hashCode(): Int {
    var result = __typename.hashCode()
    // For example, with `unlocked` null and a hidden lock, result is (h*31 + 0)*31 + 1, where h is
    // the typename hash.
    result = 31 * result + (unlocked?.hashCode() ?: 0)
    result = 31 * result + (locked?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String =
      "AchievementStatus(__typename=$__typename, onNGPAchievement_Unlocked=$unlocked, onNGPAchievement_Locked=$locked)"
}
