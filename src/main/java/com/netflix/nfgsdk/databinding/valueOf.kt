package com.netflix.nfgsdk.databinding

/** The binding of the leaderboard card under the name its card fragment uses. */
typealias valueOf = LeaderboardCardBinding
