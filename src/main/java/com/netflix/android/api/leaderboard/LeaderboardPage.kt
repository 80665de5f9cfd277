package com.netflix.android.api.leaderboard

/** A run of entries, with the cursors to page before its start or after its end. */
interface LeaderboardPage {
    val startCursor: String?
    val endCursor: String?
    val leaderboardEntries: List<LeaderboardEntry>
    fun hasMoreAfterEnd(): Boolean
    fun hasMoreBeforeStart(): Boolean
}
