/*
 * Describes an Apollo GraphQL query that fetches a further page of entries from a named
 * leaderboard, moving forward from a cursor. The runtime reads id(), document() and name() to send
 * it and calls serializeVariables for the variables. It parses the reply through adapter() into
 * Data, whose nested classes follow the selections from ngpLeaderboard down to the
 * leaderboardEntries fragment.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.c.GameSdkVersion
import com.netflix.nfgsdk.internal.graphql.data.d.VolleyError
import com.netflix.nfgsdk.internal.graphql.data.d.sendPriority
import com.netflix.nfgsdk.internal.graphql.data.e.ServerError
import com.netflix.nfgsdk.internal.graphql.data.fragment.LeaderboardEntries

/**
 * first and after feed the moreEntries arguments. For example, first = 20 with after set to a
 * page's endCursor asks for up to 20 entries past that cursor.
 */
data class LeaderboardMoreEntriesForwardQuery(
    val leaderboardName: String,
    val first: Int?,
    val after: String?
) : Query<LeaderboardMoreEntriesForwardQuery.Data> {
    data class Data(
        val ngpLeaderboard: NgpLeaderboard?
    ) : Query.Data

    /**
     * onNGPLeaderboard is set only when __typename is NGPLeaderboard, which matches the inline
     * fragment; otherwise it is null.
     */
    data class NgpLeaderboard(
        val __typename: String,
        val onNGPLeaderboard: OnNGPLeaderboard?
    )

    data class OnNGPLeaderboard(
        val name: String,
        val moreEntries: MoreEntries?
    )

    data class MoreEntries(
        val __typename: String,
        val leaderboardEntries: LeaderboardEntries
    )

    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // Hands the writer, the scalar adapters and this query to VolleyError.AuthFailureError;
        // nothing is written here directly.
        VolleyError.AuthFailureError(writer, customScalarAdapters, this)
    }

    override fun adapter(): Adapter<Data> = sendPriority.DataAdapter.obj()

    override fun rootField(): CompiledField =
        CompiledField.Builder("data", GameSdkVersion.NetworkError.AuthFailureError())
            .selections(ServerError.leaderboardSelections).build()

    companion object {
        const val OPERATION_ID: String =
            "2ca1430e06805d437af895cac5cede54e8de288d9e8971645afec7dc5f7c5281"

        // Dollar signs are written as ${'$'} so the GraphQL variables are not read as Kotlin
        // templates. The trailing fragments are all pulled in by ...leaderboardEntries, either
        // directly or through another fragment.
        const val OPERATION_DOCUMENT: String =
            "query LeaderboardMoreEntriesForward(${'$'}leaderboardName: ID!, ${'$'}first: Int, ${'$'}after: String) { ngpLeaderboard(leaderboardName: ${'$'}leaderboardName) { __typename ... on NGPLeaderboard { name moreEntries(first: ${'$'}first, after: ${'$'}after) { __typename ...leaderboardEntries } } } }  fragment pageInfo on PageInfo { hasNextPage hasPreviousPage startCursor endCursor }  fragment publicUser on NGPPlayer { id publicIdentity { __typename handle { fullHandle } } }  fragment leaderboardEntry on NGPLeaderboard_Entry { position rank statValue player { __typename ...publicUser } }  fragment leaderboardEntries on NGPLeaderboard_EntriesConnection { pageInfo { __typename ...pageInfo } edges { node { __typename ...leaderboardEntry } } }"

        const val OPERATION_NAME: String = "LeaderboardMoreEntriesForward"
    }
}
