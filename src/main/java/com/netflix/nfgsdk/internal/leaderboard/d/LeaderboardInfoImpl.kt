/*
 * Immutable value holding a leaderboard's optional name and its count.
 */
package com.netflix.nfgsdk.internal.leaderboard.d

import com.netflix.android.api.leaderboard.LeaderboardInfo

data class LeaderboardInfoImpl(
    override val leaderboardName: String?,
    override val count: Int
) : LeaderboardInfo
