/*
 * Describes the union "NGPLeaderboard_Outcome" to Apollo, whose members come from
 * NGPLeaderboardType.type() and NGPLeaderboardNotFoundErrorType.type().
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.UnionType

public class LeaderboardOutcome {
  public companion object {
    public val type: UnionType = UnionType("NGPLeaderboard_Outcome", NGPLeaderboardType.type(),
        NGPLeaderboardNotFoundErrorType.type())
  }
}
