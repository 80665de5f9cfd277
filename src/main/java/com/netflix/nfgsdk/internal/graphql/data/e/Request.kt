/*
 * Describes two shapes of the ngpLeaderboard field as compiled selection trees. The outer object
 * reads a leaderboard's name plus its topEntries, and the nested ResourceLocationType object reads
 * name plus playerCentricEntries. Each shape is assembled from the inside out: the entries
 * connection, then the leaderboard fields, then the NGPLeaderboard fragment, then the root field.
 * Both shapes take the connection's own fields from the shared list in
 * fragment.e.Request.AuthFailureError(). Both select the leaderboard through the leaderboardName
 * variable and cap the entries with maxEntries.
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
 * Compiled selections for the `ngpLeaderboard` field with its top entries.
 * Lists are declared innermost first so each is initialized before it is used.
 */
object Request {
    /**
     * Selecting __typename beside the fragment lets a reader check that the connection object is
     * an NGPLeaderboard_EntriesConnection before applying the shared field list.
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
     * The operation variable maxEntries feeds the argument named first here. topEntries has a
     * nullable type, so the whole connection may be absent even when the leaderboard itself is
     * returned.
     */
    private val topEntriesSelections = listOf(
        CompiledField.Builder(
            name = "name",
            type = IDType.type().notNull()
        ).build(),
        CompiledField.Builder(
            name = "topEntries",
            type = NGPLeaderboardEntriesConnectionType.type()
        ).arguments(
            listOf(
                CompiledArgument(
                    name = "first",
                    value = CompiledVariable("maxEntries")
                ),
            ),
        ).selections(
            selections = entriesConnectionSelections
        ).build(),
    )

    /**
     * name and topEntries are read only when the returned object's type is NGPLeaderboard; any
     * other type yields just __typename.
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
            selections = topEntriesSelections
        ).build(),
    )

    /**
     * LeaderboardOutcome.type carries no notNull, so the root field may come back null and nothing
     * below it is read.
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

    /**
     * Compiled selections for the `ngpLeaderboard` field with player-centric entries.
     */
    object ResourceLocationType {
        // Kotlin initializes this nested object separately from Request, on its first access. Its
        // lists therefore keep their own innermost-first order and do not depend on the outer
        // object's private lists, which share names but are distinct properties.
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

        // Unlike topEntries, playerCentricEntries receives the same maxEntries variable through an
        // argument that is also named maxEntries, not first.
        private val playerEntrySelections = listOf(
            CompiledField.Builder(
                name = "name",
                type = IDType.type().notNull()
            ).build(),
            CompiledField.Builder(
                name = "playerCentricEntries",
                type = NGPLeaderboardEntriesConnectionType.type()
            ).arguments(
                listOf(
                    CompiledArgument(
                        name = "maxEntries",
                        value = CompiledVariable("maxEntries")
                    ),
                ),
            ).selections(
                selections = entriesConnectionSelections
            ).build(),
        )

        // This is the same type gate as in the outer shape: playerEntrySelections apply only when
        // the object's type is NGPLeaderboard.
        private val leaderboardFragmentSelections = listOf(
            CompiledField.Builder(
                name = "__typename",
                type = ExtLogger.AuthFailureError.AuthFailureError().notNull()
            ).build(),
            CompiledFragment.Builder(
                typeCondition = "NGPLeaderboard",
                possibleTypes = listOf("NGPLeaderboard")
            ).selections(
                selections = playerEntrySelections
            ).build(),
        )

        // The root field and its leaderboardName argument match Request.leaderboardSelections, so
        // the two shapes differ only below the NGPLeaderboard fragment.
        val resourceLocationSelections: List<CompiledSelection> = listOf(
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
}
