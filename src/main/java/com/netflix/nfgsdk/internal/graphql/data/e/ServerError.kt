/*
 * Describes a paging shape of the ngpLeaderboard field. For a leaderboard chosen by
 * leaderboardName, it reads name and a moreEntries connection. The connection's fields come from
 * the same shared list used by the top-entries and player-centric shapes in Request. The structure
 * mirrors Request and differs only in the connection field and its arguments.
 */
package com.netflix.nfgsdk.internal.graphql.data.e

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.notNull
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.netflix.nfgsdk.internal.graphql.data.c.ExtLogger
import com.netflix.nfgsdk.internal.graphql.data.c.IDType
import com.netflix.nfgsdk.internal.graphql.data.c.NGPLeaderboardEntriesConnectionType
import com.netflix.nfgsdk.internal.graphql.data.c.LeaderboardOutcome

/**
 * Compiled selections for the `ngpLeaderboard` field with paged entries.
 * Lists are declared innermost first so each is initialized before it is used.
 */
object ServerError {
    /**
     * This list is a separate property from the same-named lists in Request, so editing one does
     * not change the others.
     */
    private val entriesConnectionSelections = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = ExtLogger.AuthFailureError.AuthFailureError().notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "NGPLeaderboard_EntriesConnection",
            possibleTypes = listOf("NGPLeaderboard_EntriesConnection")
        ).selections(
            selections = com.netflix.nfgsdk.internal.graphql.data.fragment.e.Request.AuthFailureError()
        ).build(),
    )

    /**
     * moreEntries is the only connection field in these shapes that takes two arguments, after and
     * first, each bound to the variable of the same name. Its type has no notNull, so the
     * connection may be null.
     */
    private val moreEntriesSelections = listOf(
        CompiledField.Builder(
            name = "name",
            type = IDType.type().notNull()
        ).build(),
        CompiledField.Builder(
            name = "moreEntries",
            type = NGPLeaderboardEntriesConnectionType.type()
        ).arguments(
            listOf(
                CompiledArgument(
                    name = "after",
                    value = CompiledVariable("after")
                ),
                CompiledArgument(
                    name = "first",
                    value = CompiledVariable("first")
                ),
            ),
        ).selections(
            selections = entriesConnectionSelections
        ).build(),
    )

    /**
     * Gates name and moreEntries on the NGPLeaderboard type, and reads __typename alongside the
     * fragment so the branch can be chosen.
     */
    private val leaderboardFragmentSelections = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = ExtLogger.AuthFailureError.AuthFailureError().notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "NGPLeaderboard",
            possibleTypes = listOf("NGPLeaderboard")
        ).selections(
            selections = moreEntriesSelections
        ).build(),
    )

    /**
     * The root type has no notNull, so the field may be null, and nothing below it is then read.
     */
    val leaderboardSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "ngpLeaderboard",
            type = LeaderboardOutcome.type
        ).arguments(
            listOf(
                CompiledArgument(
                    name = "leaderboardName",
                    value = CompiledVariable("leaderboardName")
                ),
            ),
        ).selections(
            selections = leaderboardFragmentSelections
        ).build(),
    )
}
