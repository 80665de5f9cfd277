/*
 * Contract for reporting leaderboard failures: a status with its throwable, a call that found no
 * connection (given by service, method and URL), and service data that could not be parsed.
 */
package com.netflix.nfgsdk.internal.leaderboard.e

import com.netflix.android.api.leaderboard.LeaderboardStatus
import com.netflix.cl.model.game.LeaderboardService

interface LeaderboardLogger {

    fun logError(status: LeaderboardStatus, error: Throwable)

    fun logNoConnection(service: LeaderboardService, method: String, url: String)

    fun logParseError(service: LeaderboardService, data: String)
}
