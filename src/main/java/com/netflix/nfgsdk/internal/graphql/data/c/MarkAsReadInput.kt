package com.netflix.nfgsdk.internal.graphql.data.c

/**
 * Input for marking an achievement as read
 */
public data class MarkAsReadInput(
  public val achievementName: String,
  public val idempotentKey: String,
) {
  /**
   * Overrides the data-class default so the text shows the schema input name.
   */
  override fun toString(): String =
      "NGPAchievement_MarkAsReadInput(achievementName=$achievementName, idempotentKey=$idempotentKey)"
}
