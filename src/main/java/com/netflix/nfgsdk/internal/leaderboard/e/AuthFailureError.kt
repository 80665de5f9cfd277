package com.netflix.nfgsdk.internal.leaderboard.e

import com.netflix.android.api.leaderboard.LeaderboardStatus
import com.netflix.cl.model.game.LeaderboardService

/** Logs leaderboard requests, their responses and their errors. */
interface AuthFailureError {
    fun ParseError(requestType: LeaderboardService, leaderboardName: String)

    fun NoConnectionError(requestType: LeaderboardService, leaderboardName: String, responseCode: String)

    fun AuthFailureError(status: LeaderboardStatus, throwable: Throwable)

    // Names the repository calls these by.
    fun logRequest(requestType: LeaderboardService, leaderboardName: String) = ParseError(requestType, leaderboardName)
    fun logResponse(requestType: LeaderboardService, leaderboardName: String, responseCode: String) =
        NoConnectionError(requestType, leaderboardName, responseCode)
    fun reportError(status: LeaderboardStatus, throwable: Throwable) = AuthFailureError(status, throwable)
}

/** The leaderboard client the repository logs through. */
typealias LeaderboardClient = AuthFailureError
