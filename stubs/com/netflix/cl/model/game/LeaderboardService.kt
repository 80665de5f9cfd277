// Stand-in for the client-logging library (com.netflix.cl): a leaderboard request.
package com.netflix.cl.model.game

enum class LeaderboardService { fetchAroundUser, fetchInfo, fetchMore, fetchTop, fetchUser }
