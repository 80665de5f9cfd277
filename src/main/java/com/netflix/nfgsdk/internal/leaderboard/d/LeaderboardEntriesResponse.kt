/*
 * Pairs a leaderboard status with a page, which is null unless one is supplied.
 */
package com.netflix.nfgsdk.internal.leaderboard.d

import com.netflix.android.api.leaderboard.LeaderboardStatus

data class LeaderboardEntriesResponse(val status: LeaderboardStatus, val page: LeaderboardPageImpl? = null)
