/*
 * Builds the compiled selections Apollo uses for a paged list of leaderboard entries. The lists
 * are built once, the first time the object is used. The outer list names pageInfo and edges. Each
 * edge node and the page info select __typename and then an inline fragment whose fields come from
 * ServerError.selections() and ResourceLocationType.selections(). Those calls sit in property
 * initializers, so reading Request also initializes those objects, and ServerError in turn
 * initializes sendPriority.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.e

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.c.ExtLogger
import com.netflix.nfgsdk.internal.graphql.data.c.NGPLeaderboardEntriesEdgeType
import com.netflix.nfgsdk.internal.graphql.data.c.LeaderboardEntry
import com.netflix.nfgsdk.internal.graphql.data.c.PageInfo

// Selection set of a leaderboard entry connection: page info plus the entry edges.
object Request {
    /**
     * The fragment applies only when the node's __typename is NGPLeaderboard_Entry, so __typename
     * is selected as a non-null field next to it to make that match possible.
     */
    private val nodeSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = ExtLogger.AuthFailureError.AuthFailureError().notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "NGPLeaderboard_Entry",
            possibleTypes = listOf(
                "NGPLeaderboard_Entry"
            )
        ).selections(
            selections = ServerError.selections()
        ).build()

    )

    private val pageInfoSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = ExtLogger.AuthFailureError.AuthFailureError().notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "PageInfo",
            possibleTypes = listOf(
                "PageInfo"
            )
        ).selections(
            selections = ResourceLocationType.selections()
        ).build()

    )

    /**
     * This list uses nodeSelections, and connectionSelections below uses this one and
     * pageInfoSelections. Object properties initialize top to bottom, so the lists must keep this
     * declaration order.
     */
    private val entrySelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "node",
            type = LeaderboardEntry.type.notNull()
        ).selections(
            selections = nodeSelections
        ).build()

    )

    /**
     * Type wrappers read inside out: edges is NGPLeaderboardEntriesEdgeType made non-null, wrapped
     * in a list, and that list made non-null, which gives [Edge!]! in schema terms. Neither the
     * list nor any element may be null, and pageInfo is non-null as well.
     */
    private val connectionSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "pageInfo",
            type = PageInfo.type.notNull()
        ).selections(
            selections = pageInfoSelections
        ).build(),
        CompiledField.Builder(
            name = "edges",
            type = NGPLeaderboardEntriesEdgeType.type().notNull().list().notNull()
        ).selections(
            selections = entrySelections
        ).build()

    )

    /**
     * Returns the same list object on every call rather than building a new one.
     */
    fun AuthFailureError(): List<CompiledSelection> = connectionSelections
}
