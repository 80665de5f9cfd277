/*
 * Gives the leaderboard fetchers short names for the types they use and for the fields of the
 * GraphQL response models they read. Each extension function returns one property, so a name means
 * a different field on each receiver: NoConnectionError() is page on a LeaderboardEntriesResponse
 * but edges on LeaderboardEntries. Callers walk a response by chaining these from a query's data
 * down through ngpLeaderboard and its onNGPLeaderboard part to a LeaderboardEntries fragment,
 * whose edges lead to entries, players and handles. Changing one accessor affects only calls made
 * on that receiver type.
 */
package com.netflix.nfgsdk.internal.leaderboard.b

import com.netflix.nfgsdk.internal.graphql.data.JSONException as CurrentPlayerEntryQuery
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardMoreEntriesBackwardQuery
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardMoreEntriesForwardQuery
import com.netflix.nfgsdk.internal.graphql.data.Request as InfoQuery
import com.netflix.nfgsdk.internal.graphql.data.ServerError as TopEntriesQuery
import com.netflix.nfgsdk.internal.graphql.data.fragment.LeaderboardEntry
import com.netflix.nfgsdk.internal.graphql.data.fragment.PageInfo
import com.netflix.nfgsdk.internal.graphql.data.fragment.PublicUser
import com.netflix.nfgsdk.internal.graphql.data.fragment.LeaderboardEntries
import com.netflix.nfgsdk.internal.leaderboard.d.LeaderboardEntriesResponse

/** The fetchers under the names the repository calls them by. */
typealias InfoFetcher = ParseError
/**
 * The target valueOf is a type in this package; the typealias only gives it a second name.
 */
typealias TopEntriesFetcher = valueOf
typealias MoreEntriesFetcher = NoConnectionError
typealias AroundUserFetcher = LeaderboardEntriesFetcher
internal typealias UserEntryFetcher = CurrentPlayerEntryRequest
/**
 * The graphql JSONException is imported under another name, so JSONException here resolves to this
 * package's class, the same one LeaderboardUtils below names.
 */
internal typealias LeaderboardErrors = JSONException

/** The entries helper (class JSONException) under its readable name. */
internal typealias LeaderboardUtils = JSONException

// Names the fetchers read the response fields under.

internal fun LeaderboardEntriesResponse.NoConnectionError() = page
internal fun LeaderboardEntriesResponse.NetworkError() = status

/**
 * pageInfo is the cursor block of one entries page; its NetworkError() then yields the PageInfo
 * fragment with the cursors and the next and previous page flags.
 */
internal fun LeaderboardEntries.AuthFailureError() = pageInfo
internal fun LeaderboardEntries.NoConnectionError() = edges
internal fun LeaderboardEntries.PageInfo.NetworkError() = pageInfo
internal fun LeaderboardEntries.Edge.ParseError() = node
/**
 * __typename is GraphQL's name for the node's concrete type, which a reader can check before
 * taking leaderboardEntry.
 */
internal fun LeaderboardEntries.Node.ParseError() = __typename
internal fun LeaderboardEntries.Node.NetworkError() = leaderboardEntry
internal fun PageInfo.ParseError() = startCursor
internal fun PageInfo.NetworkError() = endCursor
internal fun PageInfo.AuthFailureError() = hasNextPage
internal fun PageInfo.JSONException() = hasPreviousPage
internal fun LeaderboardEntry.ParseError() = position
internal fun LeaderboardEntry.NoConnectionError() = rank
internal fun LeaderboardEntry.AuthFailureError() = statValue
internal fun LeaderboardEntry.NetworkError() = player
/**
 * An entry's player leads to publicUser, whose id and publicIdentity handle give the full handle
 * through two more accessors.
 */
internal fun LeaderboardEntry.Player.AuthFailureError() = publicUser
internal fun PublicUser.AuthFailureError() = id
internal fun PublicUser.NoConnectionError() = publicIdentity
internal fun PublicUser.PublicIdentity.NetworkError() = handle
internal fun PublicUser.Handle.NoConnectionError() = fullHandle

/**
 * Read in order, TopEntriesQuery's NoConnectionError holds ngpLeaderboard, NetworkError holds
 * __typename and onNGPLeaderboard, AuthFailureError holds topEntries and ParseError holds
 * leaderboardEntries.
 */
internal fun TopEntriesQuery.NoConnectionError.NetworkError() = ngpLeaderboard
internal fun TopEntriesQuery.NetworkError.JSONException() = __typename
internal fun TopEntriesQuery.NetworkError.NoConnectionError() = onNGPLeaderboard
internal fun TopEntriesQuery.AuthFailureError.AuthFailureError() = topEntries
internal fun TopEntriesQuery.ParseError.AuthFailureError() = leaderboardEntries

internal fun InfoQuery.Data.NetworkError() = ngpLeaderboard
internal fun InfoQuery.NgpLeaderboard.AuthFailureError() = __typename
internal fun InfoQuery.NgpLeaderboard.NetworkError() = onNGPLeaderboard
internal fun InfoQuery.OnNGPLeaderboard.ParseError() = name
internal fun InfoQuery.OnNGPLeaderboard.NoConnectionError() = totalPlayerEntries

/**
 * The ResourceLocationType types belong to a second query nested under InfoQuery's class; its
 * chain ends at playerCentricEntries and their leaderboardEntries rather than at name and
 * totalPlayerEntries.
 */
internal fun InfoQuery.ResourceLocationType.Data.ParseError() = ngpLeaderboard
internal fun InfoQuery.ResourceLocationType.NgpLeaderboard.JSONException() = __typename
internal fun InfoQuery.ResourceLocationType.NgpLeaderboard.AuthFailureError() = onNGPLeaderboard
internal fun InfoQuery.ResourceLocationType.OnNGPLeaderboard.ParseError() = playerCentricEntries
internal fun InfoQuery.ResourceLocationType.PlayerCentricEntries.AuthFailureError() = __typename
internal fun InfoQuery.ResourceLocationType.PlayerCentricEntries.NetworkError() = leaderboardEntries

internal fun CurrentPlayerEntryQuery.Data.ParseError() = ngpLeaderboard
internal fun CurrentPlayerEntryQuery.NgpLeaderboard.NetworkError() = __typename
internal fun CurrentPlayerEntryQuery.NgpLeaderboard.AuthFailureError() = onNGPLeaderboard
internal fun CurrentPlayerEntryQuery.OnNGPLeaderboard.AuthFailureError() = currentPlayerEntry
internal fun CurrentPlayerEntryQuery.CurrentPlayerEntry.NetworkError() = __typename
internal fun CurrentPlayerEntryQuery.CurrentPlayerEntry.JSONException() = leaderboardEntry

/**
 * The forward and backward queries share one shape, ngpLeaderboard to onNGPLeaderboard to
 * moreEntries to leaderboardEntries, but each level's accessor has a different name in the two
 * queries.
 */
internal fun LeaderboardMoreEntriesForwardQuery.Data.ParseError() = ngpLeaderboard
internal fun LeaderboardMoreEntriesForwardQuery.NgpLeaderboard.ParseError() = __typename
internal fun LeaderboardMoreEntriesForwardQuery.NgpLeaderboard.AuthFailureError() = onNGPLeaderboard
internal fun LeaderboardMoreEntriesForwardQuery.OnNGPLeaderboard.AuthFailureError() = moreEntries
internal fun LeaderboardMoreEntriesForwardQuery.MoreEntries.NetworkError() = leaderboardEntries

internal fun LeaderboardMoreEntriesBackwardQuery.Data.AuthFailureError() = ngpLeaderboard
internal fun LeaderboardMoreEntriesBackwardQuery.NgpLeaderboard.NoConnectionError() = __typename
internal fun LeaderboardMoreEntriesBackwardQuery.NgpLeaderboard.NetworkError() = onNGPLeaderboard
internal fun LeaderboardMoreEntriesBackwardQuery.OnNGPLeaderboard.ParseError() = moreEntries
internal fun LeaderboardMoreEntriesBackwardQuery.MoreEntries.NetworkError() = leaderboardEntries

