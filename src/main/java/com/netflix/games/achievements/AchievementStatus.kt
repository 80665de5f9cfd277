package com.netflix.games.achievements

/** Outcome of an achievements call; [value] is the numeric code sent with error events. */
enum class AchievementStatus {
    OK,
    ERROR_ARCHIVED_ACHIEVEMENT,
    ERROR_INTERNAL,
    ERROR_INTERRUPTED_BY_PROFILE_SWITCH,
    ERROR_NETWORK,
    ERROR_PLATFORM_NOT_INITIALIZED,
    ERROR_TIMED_OUT,
    ERROR_UNAVAILABLE,
    ERROR_UNKNOWN_ACHIEVEMENT,
    ERROR_USER_PROFILE_NOT_SELECTED;

    val value: Int get() = ordinal
}
