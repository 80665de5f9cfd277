package com.netflix.nfgsdk.internal.leaderboard.d

/** The leaderboard result types under the names the fetchers build them by. */
typealias NoConnectionError = LeaderboardEntriesResponse
typealias AuthFailureError = LeaderboardEntryImpl
typealias JSONException = LeaderboardPageImpl
typealias NetworkError = LeaderboardInfoImpl
