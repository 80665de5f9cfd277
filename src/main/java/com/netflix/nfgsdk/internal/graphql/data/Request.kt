/*
 * Defines two GraphQL query operations for the Apollo client that read a leaderboard by name. The
 * outer query fetches the leaderboard's name and total entry count, while the nested query fetches
 * entries around the player, capped by maxEntries. For each query, Apollo calls serializeVariables
 * to write the variables, document, name and id to identify the operation, and adapter to parse
 * the reply into the nested Data classes. rootField describes the same selection tree to the
 * client. Equality, hashing and toString depend on the query variables alone.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.c.GameSdkVersion
import com.netflix.nfgsdk.internal.graphql.data.d.send as LeaderboardInfoVariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.d.LeaderboardResponseAdapter as LeaderboardInfoResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.d.reinitForVppa as LeaderboardPlayerCenteredEntriesVariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.d.Logger as LeaderboardPlayerCenteredEntriesResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.e.LeaderboardSelections as LeaderboardInfoSelections
import com.netflix.nfgsdk.internal.graphql.data.e.Request.ResourceLocationType as LeaderboardPlayerCenteredEntriesSelections
import com.netflix.nfgsdk.internal.graphql.data.fragment.LeaderboardEntries

/**
 * The only variable is leaderboardName, so two instances with the same name describe the same
 * request.
 */
class Request(
        val leaderboardName: String
) : Query<Request.Data> {
    /**
     * Writing the variables is delegated to the imported variables adapter, which receives this
     * instance together with the scalar adapters.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        LeaderboardInfoVariablesAdapter.NetworkError(writer, customScalarAdapters, this)
    }

    override fun adapter(): Adapter<Data> {
        // obj() wraps the imported data adapter so that it reads and writes the whole Data object.
        return LeaderboardInfoResponseAdapter.DataAdapter.obj()
    }

    override fun rootField(): CompiledField {
        // The root is a field named data whose child selections come from the imported selections
        // list, mirroring the shape of document().
        return CompiledField.Builder(
                name = "data",
                type = GameSdkVersion.NetworkError.AuthFailureError()
        ).selections(
                selections = LeaderboardInfoSelections.selections()
        ).build()
    }

    /**
     * leaderboardName is declared ID!, so it must be non-null. When the returned __typename is not
     * NGPLeaderboard, the inline fragment does not match and onNGPLeaderboard stays null.
     */
    override fun document(): String = "query LeaderboardInfo(\$leaderboardName: ID!) { ngpLeaderboard(leaderboardName: \$leaderboardName) { __typename ... on NGPLeaderboard { name totalPlayerEntries } } }"

    override fun name(): String = "LeaderboardInfo"

    /**
     * A fixed identifier reported alongside name() for this operation.
     */
    override fun id(): String = "4c6ce26a5699e37aefe5c22b299acdbd261378f36f57da6f6b59d0ebbbc4a792"

    companion object

    /**
     * ngpLeaderboard is nullable, so callers must handle a response that has no leaderboard.
     */
    data class Data(val ngpLeaderboard: NgpLeaderboard?) : Query.Data

    /**
     * @see [OnNGPLeaderboard]
     */
    data class NgpLeaderboard(val __typename: String, val onNGPLeaderboard: OnNGPLeaderboard?)

    /**
     * @property name this is the name
     * @property totalPlayerEntries this is the total number of player entries
     * @see [Data]
     */
    data class OnNGPLeaderboard(val name: String, val totalPlayerEntries: Int?)

    /**
     * A second query that is keyed by both leaderboardName and maxEntries.
     */
    class ResourceLocationType(
            val leaderboardName: String,
            val maxEntries: Int
    ) : Query<ResourceLocationType.Data> {
        override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
            LeaderboardPlayerCenteredEntriesVariablesAdapter.JSONException(writer, customScalarAdapters, this)
        }

        override fun adapter(): Adapter<Data> {
            return LeaderboardPlayerCenteredEntriesResponseAdapter.NetworkError.NetworkError.obj()
        }

        override fun rootField(): CompiledField {
            return CompiledField.Builder(
                    name = "data",
                    type = GameSdkVersion.NetworkError.AuthFailureError()
            ).selections(
                    selections = LeaderboardPlayerCenteredEntriesSelections.resourceLocationSelections
            ).build()
        }

        /**
         * maxEntries is passed to playerCentricEntries, so it caps the number of entries returned.
         * The leaderboardEntries fragment pulls in the pageInfo, leaderboardEntry and publicUser
         * fragments, which are all sent in this one string.
         */
        override fun document(): String = "query LeaderboardPlayerCenteredEntries(\$leaderboardName: ID!, \$maxEntries: Int!) { ngpLeaderboard(leaderboardName: \$leaderboardName) { __typename ... on NGPLeaderboard { name playerCentricEntries(maxEntries: \$maxEntries) { __typename ...leaderboardEntries } } } }  fragment pageInfo on PageInfo { hasNextPage hasPreviousPage startCursor endCursor }  fragment publicUser on NGPPlayer { id publicIdentity { __typename handle { fullHandle } } }  fragment leaderboardEntry on NGPLeaderboard_Entry { position rank statValue player { __typename ...publicUser } }  fragment leaderboardEntries on NGPLeaderboard_EntriesConnection { pageInfo { __typename ...pageInfo } edges { node { __typename ...leaderboardEntry } } }"

        override fun name(): String = "LeaderboardPlayerCenteredEntries"

        override fun id(): String = "59a8d27de73b62243ee00b325c96174e2b603eb4168dba1b35bdd906c6703d1a"

        companion object

        data class Data(val ngpLeaderboard: NgpLeaderboard?) : Query.Data

        /**
         * @see [OnNGPLeaderboard]
         */
        data class NgpLeaderboard(val __typename: String, val onNGPLeaderboard: OnNGPLeaderboard?)

        /**
         * @property name this is the name
         * @see [Data]
         */
        data class OnNGPLeaderboard(val name: String, val playerCentricEntries: PlayerCentricEntries?)

        /**
         * @property leaderboardEntries the entries centered on the player
         * @see [Data]
         */
        data class PlayerCentricEntries(val __typename: String, val leaderboardEntries: LeaderboardEntries?)

        /**
         * Both variables must match, so two queries for the same leaderboard with maxEntries 10
         * and 20 are not equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true

            if (other !is ResourceLocationType) return false

            if (leaderboardName != other.leaderboardName) return false
            return maxEntries == other.maxEntries
        }

        override fun hashCode(): Int {
            // This follows the usual 31-multiplier pattern, and an Int hashes to its own value. If
            // the name hashes to h and maxEntries is 10, the result is h*31+10, which wraps on
            // overflow.
            return leaderboardName.hashCode() * 31 + maxEntries.hashCode()
        }

        override fun toString(): String {
            // The label printed here differs from the class name.
            return """LeaderboardPlayerCenteredEntriesQuery(leaderboardName=$leaderboardName, maxEntries=$maxEntries)"""
        }
    }
    /**
     * Only leaderboardName is compared, matching the single variable of the outer query.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is Request) return false

        if (leaderboardName != other.leaderboardName) return false
        return true
    }

    override fun hashCode(): Int {
        // This stays consistent with equals because it hashes the same single field.
        return leaderboardName.hashCode()
    }

    override fun toString(): String {
        return """LeaderboardInfoQuery(leaderboardName=$leaderboardName)"""
    }
}
