/*
 * Declares leaderboard reads, each answered through a callback with a status and a nullable
 * payload, so callers check status before touching the payload. A first page comes from the top or
 * from around the current player. Later pages come from getMoreEntries, using the cursors of a
 * page already received.
 */
package com.netflix.android.api.leaderboard

import com.netflix.android.api.common.FetchDirection

/** Leaderboards of the game; results are delivered through the callbacks. */
interface Leaderboards {
    fun getLeaderboardInfo(leaderboardName: String, callback: LeaderboardInfoCallback)
    fun getTopEntries(leaderboardName: String, maxEntries: Int, callback: LeaderboardEntriesCallback)
    fun getEntriesAroundCurrentPlayer(leaderboardName: String, maxEntries: Int, callback: LeaderboardEntriesCallback)
    /**
     * cursor is the startCursor or endCursor of a received page; direction BEFORE or AFTER picks
     * which side of it to read, up to maxEntries entries.
     */
    fun getMoreEntries(
        leaderboardName: String,
        cursor: String,
        maxEntries: Int,
        direction: FetchDirection,
        callback: LeaderboardEntriesCallback,
    )
    fun getCurrentPlayerEntry(leaderboardName: String, entryCallback: LeaderboardEntryCallback)

    class LeaderboardInfoResult(val info: LeaderboardInfo?, val status: LeaderboardStatus)
    class LeaderboardEntriesResult(val page: LeaderboardPage?, val status: LeaderboardStatus)
    class LeaderboardEntryResult(val leaderboardEntry: LeaderboardEntry?, val status: LeaderboardStatus)

    fun interface LeaderboardInfoCallback { fun onResult(result: LeaderboardInfoResult) }
    fun interface LeaderboardEntriesCallback { fun onResult(result: LeaderboardEntriesResult) }
    fun interface LeaderboardEntryCallback { fun onResult(result: LeaderboardEntryResult) }
}
