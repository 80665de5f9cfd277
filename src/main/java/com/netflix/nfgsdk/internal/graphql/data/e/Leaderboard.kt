/*
 * Builds the selection tree for the ngpLeaderboard query field, whose leaderboardName argument is
 * bound to the variable of the same name. The result is checked by __typename. For NGPLeaderboard
 * it selects the leaderboard name and currentPlayerEntry. That entry in turn selects __typename
 * and, for NGPLeaderboard_Entry, the fields given by ServerError.selections().
 */
package com.netflix.nfgsdk.internal.graphql.data.e

import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull

object Leaderboard {
    private val entrySelections: List<CompiledSelection> = listOf(
        com.apollographql.apollo3.api.CompiledField.Builder(
            name = "__typename",
            type = com.netflix.nfgsdk.internal.graphql.data.c.ExtLogger.AuthFailureError.AuthFailureError().notNull()
        )
            .build(),
        com.apollographql.apollo3.api.CompiledFragment.Builder(
            typeCondition = "NGPLeaderboard_Entry",
            possibleTypes = listOf("NGPLeaderboard_Entry")
        )
            .selections(com.netflix.nfgsdk.internal.graphql.data.fragment.e.ServerError.selections())
            .build()
    )

    /**
     * name is marked non-null but currentPlayerEntry is not, so a leaderboard may come back with
     * no entry for the current player.
     */
    private val entryFieldSelections: List<CompiledSelection> = listOf(
        com.apollographql.apollo3.api.CompiledField.Builder(
            name = "name",
            type = com.netflix.nfgsdk.internal.graphql.data.c.IDType.type().notNull()
        ).build(),
        com.apollographql.apollo3.api.CompiledField.Builder(
            name = "currentPlayerEntry",
            type = com.netflix.nfgsdk.internal.graphql.data.c.NGPLeaderboardEntryOutcomeType.type()
        )
            .selections(entrySelections)
            .build()
    )

    /**
     * Nested lists are written innermost first, since each initializer reads the list declared
     * above it.
     */
    private val leaderboardSelections: List<CompiledSelection> = listOf(
        com.apollographql.apollo3.api.CompiledField.Builder(
            name = "__typename",
            type = com.netflix.nfgsdk.internal.graphql.data.c.ExtLogger.AuthFailureError.AuthFailureError().notNull()
        )
            .build(),
        com.apollographql.apollo3.api.CompiledFragment.Builder(
            typeCondition = "NGPLeaderboard",
            possibleTypes = listOf("NGPLeaderboard")
        )
            .selections(entryFieldSelections)
            .build()
    )

    /**
     * The argument value is a variable reference resolved when the operation runs, not a fixed
     * leaderboard name.
     */
    val leaderboardField: List<CompiledSelection> = listOf(
        com.apollographql.apollo3.api.CompiledField.Builder(name = "ngpLeaderboard", type = com.netflix.nfgsdk.internal.graphql.data.c.LeaderboardOutcome.type)
            .arguments(listOf(com.apollographql.apollo3.api.CompiledArgument("leaderboardName", com.apollographql.apollo3.api.CompiledVariable("leaderboardName"))))
            .selections(leaderboardSelections)
            .build()
    )
}
