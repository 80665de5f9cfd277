/*
 * Holds one page of leaderboard entries with the cursors that bound it. The two paging flags stay
 * private and are read only through hasMoreAfterEnd and hasMoreBeforeStart.
 */
package com.netflix.nfgsdk.internal.leaderboard.d

import com.netflix.android.api.leaderboard.LeaderboardEntry
import com.netflix.android.api.leaderboard.LeaderboardPage

data class LeaderboardPageImpl(
    override val startCursor: String?,
    override val endCursor: String?,
    private val hasNextPage: Boolean,
    private val hasPreviousPage: Boolean,
    override val leaderboardEntries: List<LeaderboardEntry>
) : LeaderboardPage {

    /**
     * Returns hasNextPage unchanged; hasMoreBeforeStart does the same with hasPreviousPage.
     */
    override fun hasMoreAfterEnd() = hasNextPage

    override fun hasMoreBeforeStart() = hasPreviousPage
}
