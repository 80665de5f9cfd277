/*
 * Carries the two strings of an achievement-unlock input and compares by value. Two instances are
 * equal exactly when both achievementName and idempotentKey match.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

public class NGPAchievementUnlockInput(
  public val achievementName: String,
  public val idempotentKey: String,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NGPAchievementUnlockInput) return false
    return achievementName == other.achievementName &&
        idempotentKey == other.idempotentKey
  }

  override fun hashCode(): Int {
    // Combines the two field hashes as 31*h1+h2, so field hashes of 1 and 2 give 33.
    var result = achievementName.hashCode()
    result = 31 * result + idempotentKey.hashCode()
    return result
  }

  override fun toString(): String =
      "NGPAchievement_UnlockInput(achievementName=$achievementName, idempotentKey=$idempotentKey)"
}
