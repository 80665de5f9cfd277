/*
 * Describes the fields of one leaderboard entry for Apollo's compiled selections, and nests the
 * player fields taken from sendPriority.selections(). Request reaches this list through the
 * NGPLeaderboard_Entry fragment on each edge node, so these fields apply only to nodes of that
 * type.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.e

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.c.ExtLogger
import com.netflix.nfgsdk.internal.graphql.data.c.LeaderboardEntry
import com.netflix.nfgsdk.internal.graphql.data.c.IntType
import com.netflix.nfgsdk.internal.graphql.data.c.LongScalar

// Selection set of a leaderboard entry: position, rank, stat value and player.
object ServerError {
    /**
     * Player fields are guarded by a fragment on NGPPlayer, and __typename is selected so the type
     * can be matched against possibleTypes.
     */
    private val playerSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = ExtLogger.AuthFailureError.AuthFailureError().notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "NGPPlayer",
            possibleTypes = listOf(
                "NGPPlayer"
            )
        ).selections(
            selections = sendPriority.selections()
        ).build()

    )

    /**
     * Every field here is non-null. Player is the only field with a sub-selection, so
     * playerSelections is declared above it, since object properties initialize top to bottom.
     */
    private val fieldSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "position",
            type = IntType.type().notNull()
        ).build(),
        CompiledField.Builder(
            name = "rank",
            type = IntType.type().notNull()
        ).build(),
        CompiledField.Builder(
            name = "statValue",
            type = LongScalar.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "player",
            type = LeaderboardEntry.Player.type.notNull()
        ).selections(
            selections = playerSelections
        ).build()
    )

    fun selections(): List<CompiledSelection> = fieldSelections
}
