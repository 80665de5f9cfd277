/*
 * Describes the union "NGPAchievement_UnlockOutcome" to Apollo with three members, taken from the
 * unlock-success, unknown-achievement and archived-achievement type factories.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.UnionType

public class NgpAchievementUnlockOutcome {
  public companion object {
    public val type: UnionType = UnionType("NGPAchievement_UnlockOutcome",
        NGPAchievementUnlockSuccessType.type(), NGPAchievementUnknownAchievementErrorType.type(),
        NGPAchievementArchivedAchievementErrorType.type())
  }
}
