/*
 * Describes the union "NGPLeaderboard_EntriesOutcome" to Apollo, whose members are
 * LeaderboardEntry.type and the type from NGPLeaderboardEntryNotFoundErrorType.type().
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.UnionType

public class NgpLeaderboardEntriesOutcome {
  public companion object {
    public val type: UnionType = UnionType("NGPLeaderboard_EntriesOutcome", LeaderboardEntry.type,
        NGPLeaderboardEntryNotFoundErrorType.type())
  }
}
