package com.netflix.android.api.leaderboard

/** Outcome of a leaderboard call; [value] is the numeric code sent with error events. */
enum class LeaderboardStatus {
    OK,
    ERROR_ENTRY_NOT_FOUND,
    ERROR_INTERNAL,
    ERROR_NETWORK,
    ERROR_PLATFORM_NOT_INITIALIZED,
    ERROR_UNKNOWN,
    ERROR_UNKNOWN_LEADERBOARD,
    ERROR_USER_PROFILE_NOT_SELECTED,
    ERROR_VALIDATION;

    val value: Int get() = ordinal
}
